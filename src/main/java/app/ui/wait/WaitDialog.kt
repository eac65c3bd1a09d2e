/*
 * Shows a message beside an image that spins endlessly while the dialog is visible. onCreate
 * builds the views and the rotation animator, show starts the spin and dismiss stops it.
 * setMessage needs onCreate to have run first, since it writes to a view that only exists from
 * then on.
 */
package app.ui.wait

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.DialogWaitBinding

class WaitDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    constructor(context: Context) : this(context, R.style.WaitDialog)

    private lateinit var messageTv: TextView

    private lateinit var mAnim: ObjectAnimator

    fun setMessage(str: String?) {
        // A null message leaves the current text unchanged.
        if (str != null) messageTv.text = str
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogWaitBinding.inflate(layoutInflater)
        setContentView(binding.root)


        messageTv = binding.message

        mAnim = ObjectAnimator.ofFloat(binding.progressImage, "rotation", 0.0f, 359.0f)
        mAnim.duration = 1000
        mAnim.interpolator = LinearInterpolator()
        mAnim.repeatCount = -1
    }

    override fun show() {
        // super.show() runs onCreate on first display, so the animator exists before it is
        // started.
        super.show()
        mAnim.start()
    }

    override fun dismiss() {
        super.dismiss()
        // dismiss can run before the dialog was ever created, when the animator is still unset.
        if (::mAnim.isInitialized) mAnim.cancel()
    }

}
