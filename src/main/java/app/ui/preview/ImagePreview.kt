/*
 * Collects a context, a start index and image paths, then start passes them to
 * ImagePreviewActivity as intent extras. getInstance returns a fresh builder each time, so no
 * setting carries over between previews. Without a context, start does nothing.
 */
package app.ui.preview

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Builder that opens [ImagePreviewActivity] on a list of image paths at a given index.
 */
class ImagePreview private constructor() {
    private var context: Context? = null
    private var index = 0
    private var imageList: List<String> = emptyList()

    fun setContext(context: Context): ImagePreview = apply { this.context = context }

    fun setIndex(index: Int): ImagePreview = apply { this.index = index }

    fun setImageList(imageList: List<String>): ImagePreview = apply { this.imageList = imageList }

    fun start() {
        val ctx = context ?: return
        // The paths are copied into an ArrayList because that is the type the extra takes.
        val intent = Intent(ctx, ImagePreviewActivity::class.java)
            .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, ArrayList(imageList))
            .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun getInstance(): ImagePreview = ImagePreview()
    }
}
