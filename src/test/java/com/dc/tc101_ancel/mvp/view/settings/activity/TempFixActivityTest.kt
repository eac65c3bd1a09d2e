/*
 * Checks the TempFixActivity screen against the Gson JSON it stores in SPUtils: the default
 * profile under temp_fix_default and the custom profiles as a list under temp_fix_custom. One test
 * edits the default temperature through an input dialog, accepting 30 and refusing 60 and a lone
 * minus sign. The other adds two custom profiles and selects the second. This moves defaultMode
 * from the default profile onto that custom one.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.mvp.model.TempFixBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TempFixActivityTest {

    /**
     * The TypeToken keeps the List element type, which a plain class literal would lose to
     * erasure.
     */
    private fun custom(): List<TempFixBean> = Gson().fromJson(
        SPUtils.getInstance().getString("temp_fix_custom"),
        object : TypeToken<List<TempFixBean>>() {}.type
    )

    private fun default(): TempFixBean =
        Gson().fromJson(SPUtils.getInstance().getString("temp_fix_default"), TempFixBean::class.java)

    /**
     * Opens the edit dialog from the default row's temperature text, types the value and presses
     * OK. The dialog is taken as the latest one shown.
     */
    private fun editDefaultTemp(activity: TempFixActivity, value: String) {
        activity.binding.defaultLayout.tempText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText(value)
        dialog.findViewById<TextView>(R.id.edit_ok).performClick()
    }

    @Test
    fun defaultTemperatureEditIsSavedAndOutOfRangeIsRefused() {
        val activity = Robolectric.buildActivity(TempFixActivity::class.java).setup().get()

        editDefaultTemp(activity, "30")
        assertEquals(30f, default().temp)
        assertTrue(default().defaultMode)
        assertEquals("30.0", activity.binding.defaultLayout.tempText.text.toString())

        editDefaultTemp(activity, "60")
        // A refused value leaves the stored 30 unchanged and keeps the dialog open.
        assertEquals(30f, default().temp)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        editDefaultTemp(activity, "-")
        assertEquals(30f, default().temp)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun addedCustomProfileIsSavedAndSelectingItMovesTheSelection() {
        val activity = Robolectric.buildActivity(TempFixActivity::class.java).setup().get()

        // Each press appends a profile, and ids count up from 1 in the order the profiles are
        // added.
        activity.binding.addButton.performClick()
        activity.binding.addButton.performClick()
        assertEquals(listOf(1, 2), custom().map { it.id })
        assertEquals(TempFixBean(2, 25f, 0.25f, 0.95f, false), custom()[1])

        val recycler = activity.binding.customRecycler
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(1).findViewById<android.view.View>(R.id.A1).performClick()

        // Selection is exclusive: only the chosen custom profile keeps defaultMode true, and both
        // the stored default and the default row's selected state are cleared.
        assertEquals(listOf(false, true), custom().map { it.defaultMode })
        assertFalse(default().defaultMode)
        assertFalse(activity.binding.defaultSelect.isSelected)
    }
}
