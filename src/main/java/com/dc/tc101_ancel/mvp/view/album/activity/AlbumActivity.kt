/*
 * Hosts a single AlbumFragment without a title bar, handing it the "index" int extra from the
 * launching intent as a fragment argument under the same key.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityAlbumBinding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.dc.tc101_ancel.mvp.view.album.fragment.AlbumFragment

class AlbumActivity : BaseActivity<ActivityAlbumBinding>() {


    override fun onBindingReady() {
        showTitleBar(false)
        val fragment: Fragment = AlbumFragment()
        intent.also {
            val bundle = Bundle()
            // An intent without "index" passes 0, so the fragment always gets an argument, and an
            // extra of another type also yields 0.
            bundle.putInt("index",it.getIntExtra("index",0))
            fragment.arguments = bundle
        }
        // Uses replace rather than add, so re-running onBindingReady leaves one AlbumFragment in the
        // container instead of stacking them.
        supportFragmentManager.beginTransaction()
            .replace(R.id.N0, fragment)
            .commit()
    }

    override fun inflateBinding(): ActivityAlbumBinding {
        return ActivityAlbumBinding.inflate(layoutInflater)
    }
    
}
