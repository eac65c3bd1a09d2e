/*
 * Opens ChooseAlbumActivity over an album folder holding two .jpg files and one .mp4. It checks
 * that tapping a photo finishes the activity with RESULT_OK and the photo's file name in the
 * "name" extra.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChooseAlbumActivityTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun pickingAPhotoReturnsItsNameWithResultOk() {
        // With RxJava's io scheduler run in place, the album scan completes within the looper idle
        // below.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val dir = File(MyApp.imageDir, "Album").apply { mkdirs() }
        listOf("1709290800000.jpg", "1709290900000.jpg", "1709290950000.mp4")
            .forEach { File(dir, it).writeBytes(byteArrayOf(1)) }
        val activity = Robolectric.buildActivity(ChooseAlbumActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // Position 0 is the first group row, and its nested RecyclerView m4 holds the cells.
        val day = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val cells = day.findViewById<RecyclerView>(R.id.m4)
        // The .mp4 file is left out of the count.
        assertEquals(2, cells.adapter!!.itemCount) // photos only
        // In newest-first order, position 1 is the older photo, which the result name confirms.
        cells.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1709290800000.jpg", shadowOf(activity).resultIntent.getStringExtra("name"))
        assertTrue(activity.isFinishing)
    }
}
