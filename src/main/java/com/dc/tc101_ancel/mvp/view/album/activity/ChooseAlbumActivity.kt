/*
 * Lets the user pick one image from grouped albums and returns its name to the caller. The
 * presenter loads the groups and calls onGroupsLoaded, and each group becomes a row with its date
 * and a nested grid of thumbnails. Tapping a thumbnail puts its name in the "name" extra, sets
 * RESULT_OK and finishes. The grid's column count follows the orientation and is reapplied by
 * rebinding every row.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityChooseAlbumBinding
import com.dc.tc101_ancel.mvp.base.MvpActivity
import com.dc.tc101_ancel.mvp.model.ExpandBean
import com.dc.tc101_ancel.mvp.model.MyFile
import com.dc.tc101_ancel.mvp.view.album.presenter.ExpandAlbumPresenter
import contract.AlbumListView

class ChooseAlbumActivity : MvpActivity<ExpandAlbumPresenter, ActivityChooseAlbumBinding>(), AlbumListView {

    override fun createPresenter() = ExpandAlbumPresenter(this)

    private lateinit var parentAdapt: ParentAdapt
    override fun inflateBinding(): ActivityChooseAlbumBinding {
        return ActivityChooseAlbumBinding.inflate(layoutInflater)
    }
    /**
     * Inflated once in onBindingReady before loadGroups runs, so it exists when an empty result
     * arrives.
     */
    @SuppressLint("InflateParams")
    private lateinit var emptyView: View
    override fun onGroupsLoaded(expandBean: List<ExpandBean>) {
        parentAdapt.apply {
            setNewData(expandBean)
            // An empty group list is replaced with null and the empty view is attached in its
            // place.
            if (data.size == 0) {
                setNewData(null)
                setEmptyView(this@ChooseAlbumActivity.emptyView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindingReady() {
        setTitleText(getString(R.string.w0))
        emptyView = LayoutInflater.from(this)
            .inflate(R.layout.i0, null)
        // Three columns in portrait and six otherwise; this is set before the adapter exists, so
        // the first rows use it.
        spanCount = if (resources.configuration.orientation== ORIENTATION_PORTRAIT)
            3
        else
            6
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        parentAdapt = ParentAdapt(null)
        binding.recyclerView.adapter = parentAdapt
        presenter.loadGroups(1)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        spanCount = if (newConfig.orientation== ORIENTATION_PORTRAIT)
            3
        else
            6
        // Rebinding every row makes convert build a new GridLayoutManager with the updated
        // spanCount, since no existing layout manager is changed here.
        parentAdapt.notifyDataSetChanged()
    }

    inner class ParentAdapt(list: MutableList<ExpandBean>?) :
        BaseQuickAdapter<ExpandBean, BaseViewHolder>(R.layout.c0, list) {
        override fun convert(helper: BaseViewHolder, item: ExpandBean) {
            helper.setText(R.id.x6, item.date)
                .setGone(R.id.L,false)
            // A fresh grid and adapter are made on each bind, so a recycled row never keeps
            // another group's files or an old column count.
            val recyclerView = helper.getView<RecyclerView>(R.id.m4)
            recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
            val fileList = item.fileList
            val myAdapt = MyAdapt(fileList)
            recyclerView.adapter = myAdapt
            // The tapped file is looked up by position in this row's own adapter, so the returned
            // name comes from the right group.
            myAdapt.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View?, position1: Int ->
                val intent=Intent()
                intent.putExtra("name",myAdapt.data[position1].name)
                setResult(RESULT_OK,intent)
                finish()
            }

        }

    }

    inner class MyAdapt(data: MutableList<MyFile>) :
        BaseQuickAdapter<MyFile, BaseViewHolder>(R.layout.b0, data) {
        override fun convert(helper: BaseViewHolder, item: MyFile) {
            helper.setGone(R.id.s2, false)
                .setGone(R.id.Q2, false)
                .setGone(R.id.M, false)
            val imageView = helper.getView<ImageView>(R.id.w1)
            // The MyFile itself is passed to Glide as the model.
            Glide.with(mContext).load(item).into(imageView)
        }

    }

    /**
     * The value 0 is replaced in onBindingReady before any row binds, since the adapter starts empty.
     */
    private var spanCount = 0

}
