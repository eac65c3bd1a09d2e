package app.ui.wait

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.DialogConfirmBinding

/**
 * Confirmation dialog: an optional title, a content text with an optional icon, and cancel and
 * confirm buttons. Either button dismisses the dialog, then tells the listener. The views exist
 * from construction, so the setters may be called before or after show(); one dialog is reused by
 * the base classes, so each setting stays until it is set again.
 */
class ConfirmDialog(context: Context) : Dialog(context, R.style.ConfirmDialog) {

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    private val binding = DialogConfirmBinding.inflate(layoutInflater)
    private var listener: ConfirmListener? = null

    init {
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener {
            // Dismissed before the listener runs, so the listener may show this dialog again with
            // new content.
            dismiss()
            listener?.onCancel()
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
    }

    override fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
        // A null or empty title hides the title row rather than leaving a blank line.
        binding.titleText.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Content text; a null icon hides the icon. */
    fun setContent(text: String, icon: Drawable?) {
        binding.contentText.text = text
        binding.contentIcon.setImageDrawable(icon)
        binding.contentIcon.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    /** Confirm button text and, when not 0, its background drawable. */
    @JvmOverloads
    fun setConfirmButton(text: String, backgroundRes: Int = 0) {
        binding.confirmButton.text = text
        // 0 keeps whatever background was set before, which on the reused dialog may be an earlier
        // caller's.
        if (backgroundRes != 0) binding.confirmButton.setBackgroundResource(backgroundRes)
    }

    fun setConfirmTextColor(color: Int) {
        binding.confirmButton.setTextColor(color)
    }

    fun setCancelText(text: String) {
        binding.cancelButton.text = text
    }

    fun setCancelTextColor(color: Int) {
        binding.cancelButton.setTextColor(color)
    }

    fun setOnConfirmListener(listener: ConfirmListener?) {
        // null removes the listener; both buttons still dismiss.
        this.listener = listener
    }
}
