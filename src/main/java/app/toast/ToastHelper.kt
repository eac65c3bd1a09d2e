/*
 * Shows short toasts through one shared helper whose showToast may be called from any thread,
 * since each request is wrapped in a runnable and posted to a handler bound to the main looper.
 */
package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastHelper {

    class ToastRunnable(private val context: Context, private val msg: String?) : Runnable {


        override fun run() {
            Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    // Posts to the main thread so toasts can be requested from any thread
    fun showToast(context: Context, msg: String?) {
        mainHandler.post(ToastRunnable(context, msg))
    }

    /**
     * Holds the single instance that getInstance returns.
     */
    object Holder {
        private val toast = ToastHelper()
        fun getToast() = toast
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        fun getInstance() = Holder.getToast()
    }
}
