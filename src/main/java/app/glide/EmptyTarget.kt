/*
 * A Glide Target whose callbacks all do nothing, except that a successful load is cast to File and
 * passed to an overridable onResourceReady(File). Subclasses override that method to receive the
 * file; placeholder, lifecycle and request calls are ignored.
 */
package app.glide

import android.graphics.drawable.Drawable
import java.io.File
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

abstract class EmptyTarget : Target<Any?> {
    open fun onResourceReady(resource: File, transition: Transition<in File>?) {}

    override fun onLoadStarted(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: Transition<in Any?>?) {
        // If a load delivers anything other than a File, this cast throws ClassCastException.
        onResourceReady(resource as File, transition as Transition<in File>?)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun getSize(cb: SizeReadyCallback) {
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the resource is requested at its original
        // size without waiting for any view to be measured.
        cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    override fun removeCallback(cb: SizeReadyCallback) {}
    /**
     * The request is discarded and getRequest returns null, so this target never reports a running
     * request back to Glide.
     */
    override fun setRequest(request: Request?) {}
    override fun getRequest(): Request? {
        return null
    }

    override fun onStart() {}
    override fun onDestroy() {}
    override fun onStop() {}
}
