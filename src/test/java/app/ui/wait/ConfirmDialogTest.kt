/*
 * Shows a ConfirmDialog, clicks one of its two buttons, and checks that only the matching listener
 * method ran, once, and that the dialog is no longer showing.
 */
package app.ui.wait

import org.robolectric.RuntimeEnvironment
import android.view.View
import com.dc.tc101_ancel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    /**
     * Comparing the whole list also catches a second call or a call to the other method.
     */
    private val calls = mutableListOf<String>()
    private val dialog = ConfirmDialog(RuntimeEnvironment.getApplication()).apply {
        setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                calls.add("confirm")
            }

            override fun onCancel() {
                calls.add("cancel")
            }
        })
    }

    private fun button(id: Int): View = dialog.findViewById(id)

    @Test
    fun confirmButtonCallsOnConfirmAndCloses() {
        dialog.show()
        button(R.id.confirm_button).performClick()

        assertEquals(listOf("confirm"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelButtonCallsOnCancelAndCloses() {
        dialog.show()
        button(R.id.cancel_button).performClick()

        assertEquals(listOf("cancel"), calls)
        assertFalse(dialog.isShowing)
    }

}
