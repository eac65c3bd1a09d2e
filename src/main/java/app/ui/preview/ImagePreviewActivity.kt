/*
 * Shows the paths from ImagePreview in a ViewPager2 built in code, with one page per path. Each
 * page is a full-size BigImageView. At bind time the path becomes a Uri: content URIs are parsed,
 * and any other string is taken as a file path. The pager then jumps to the index extra without
 * animation.
 */
package app.ui.preview

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dc.tc101_ancel.util.Utils
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.BigImageView
import java.io.File

/**
 * Full-screen pager of zoomable images (paths or content URIs), opened by [ImagePreview].
 */
class ImagePreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BigImageViewer is initialised with Glide before any page is created, as
        // MyApp.initLibraries also does, because each BigImageView loads through it.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        // A missing extra gives an empty list, so the pager has no pages.
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: arrayListOf()
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = BigImageView(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val path = images[position]
                val uri = if (Utils.isContentUri(path)) Uri.parse(path) else Uri.fromFile(File(path))
                (holder.itemView as BigImageView).showImage(uri)
            }

            override fun getItemCount(): Int = images.size
        }
        setContentView(pager)
        // Set after the adapter so the jump has pages to land on. ViewPager2 clamps an index
        // outside the list to the nearest page.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0), false)
    }

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_INDEX = "index"
    }
}
