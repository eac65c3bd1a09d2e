/*
 * Checks the album screen against real files written into the app's Album folder. Each test writes
 * files with chosen modification times, starts AlbumActivity on tab index 0, and reads the photo
 * page (type 1) and video page (type 2) back through their adapters and views. Rows and the cells
 * nested in them are reached by adapter position. IO work runs inline on the trampoline scheduler,
 * and the main looper is advanced 600 ms after each step, so loading and UI updates finish before
 * the asserts. The test object is registered on EventBus and records the type of every MsgEvent
 * posted.
 */
package com.dc.tc101_ancel.mvp.view.album.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.ExpandBean
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.album.activity.AlbumActivity
import com.dc.tc101_ancel.util.DateFormatter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlbumFragmentTest {
    private val day1 = 1709290800000L // 2024-03-01 11:00 UTC
    /**
     * Exactly one day later in milliseconds, so files stamped day2 form a separate group that
     * sorts ahead of day1.
     */
    private val day2 = day1 + 24 * 3600 * 1000L
    private lateinit var dir: File
    /**
     * Starts empty in every test because JUnit makes a new instance for each test method.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onMsgEvent(msg: MsgEvent<Any?>) {
        events.add(msg.type)
    }

    @Before
    fun setUp() {
        // The trampoline runs IO work on the calling thread, so the album's file scan has finished
        // before idle() returns. tearDown resets it so later tests get the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // mkdirs makes sure the folder the album lists exists in a fresh sandbox before any file
        // is written.
        dir = File(MyApp.imageDir, "Album").apply { mkdirs() }
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        RxJavaPlugins.reset()
    }

    /**
     * The three bytes keep the file from being empty, and setLastModified gives it the time the
     * day grouping is checked against.
     */
    private fun file(name: String, modified: Long) =
        File(dir, name).apply { writeBytes(byteArrayOf(1, 2, 3)); setLastModified(modified) }

    /**
     * Advancing 600 ms of looper time also runs delayed posts, not only work that is already
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * The "index" extra picks the tab AlbumActivity opens. The album fragment is then looked up by
     * its container id.
     */
    private fun startAlbum(index: Int): AlbumFragment {
        val activity = Robolectric.buildActivity(
            AlbumActivity::class.java, Intent().putExtra("index", index)
        ).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.N0) as AlbumFragment
    }

    /**
     * Pages are told apart by their "type" argument. first() throws if no child page has that
     * type.
     */
    private fun page(album: AlbumFragment, type: Int) = album.childFragmentManager.fragments
        .filterIsInstance<LooksFragment>().first { it.requireArguments().getInt("type") == type }

    @Suppress("UNCHECKED_CAST")
    private fun groups(page: LooksFragment) =
        (page.binding.recyclerView.adapter as BaseQuickAdapter<ExpandBean, *>).data

    /**
     * The !! fails the test if the row at that position has not been laid out.
     */
    private fun row(page: LooksFragment, position: Int): View =
        page.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Each day row holds a nested RecyclerView of file cells, so position counts within that day.
     */
    private fun cell(row: View, position: Int): View =
        row.findViewById<RecyclerView>(R.id.m4).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun listsAlbumPhotosAndVideosGroupedByDayNewestFirst() {
        file("1709290800000.jpg", day1)
        file("1709290900000.jpg", day1)
        file("1709377200000.jpg", day2)
        file("1709290950000.mp4", day1)
        // A temp-suffixed video and a text file are written too, and neither may appear in either
        // list.
        file("1709290990000_temp.mp4", day1)
        file("notes.txt", day1)

        val album = startAlbum(0)

        val photos = groups(page(album, 1))
        // Groups run newest day first, each headed by DateFormatter's text for that day.
        assertEquals(listOf(DateFormatter.formatDate(day2), DateFormatter.formatDate(day1)), photos.map { it.date })
        assertEquals(listOf("1709377200000.jpg"), photos[0].fileList.map { it.name })
        assertEquals(listOf("1709290900000.jpg", "1709290800000.jpg"), photos[1].fileList.map { it.name })
        val videos = groups(page(album, 2))
        // Only the plain mp4 remains, in a single day1 group.
        assertEquals(listOf(listOf("1709290950000.mp4")), videos.map { g -> g.fileList.map { it.name } })
        assertTrue(album.binding.headerContainer.visibility == View.VISIBLE)
    }

    @Test
    fun selectedPhotosAreDeletedAfterConfirmAndTheChangeIsPosted() {
        val a = file("1709290800000.jpg", day1)
        val b = file("1709290900000.jpg", day1)
        val c = file("1709377200000.jpg", day2)
        val album = startAlbum(0)
        val photos = page(album, 1)

        // The edit button puts the pages into selection mode, which shows the bottom bar
        // (linearLayout).
        album.binding.editImg.performClick()
        idle()
        assertEquals(View.VISIBLE, photos.binding.linearLayout.visibility)
        cell(row(photos, 1), 0).performClick() // b, the newer file of day 1
        row(photos, 0).findViewById<View>(R.id.L).performClick() // the whole of day 2
        idle()
        // In edit mode, textView on the bar acts on the selection by opening the confirm dialog.
        photos.binding.textView.performClick()
        photos.getTipDialog().findViewById<View>(R.id.confirm_button).performClick()
        idle()

        assertTrue(a.exists())
        assertFalse(b.exists())
        assertFalse(c.exists())
        // One event of type 1 covers the whole delete, not one event per file.
        assertEquals(listOf(1), events)
        // Day2's group disappears once it is empty, and day1 keeps only a.
        assertEquals(listOf(listOf(a.name)), groups(photos).map { g -> g.fileList.map { it.name } })
        // After the delete, edit mode ends: the button is deselected and the bar is gone.
        assertFalse(album.binding.editImg.isSelected)
        assertEquals(View.GONE, photos.binding.linearLayout.visibility)
    }

    @Test
    fun shareModeSharesTheSelectedPhotosWithoutDeleting() {
        val a = file("1709290800000.jpg", day1)
        val album = startAlbum(0)
        val photos = page(album, 1)

        album.binding.shareImg.performClick()
        idle()
        cell(row(photos, 0), 0).performClick()
        photos.binding.textView.performClick()

        // Sharing goes out as a chooser that wraps an ACTION_SEND intent with an image MIME type.
        val chooser = shadowOf(album.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // Sharing leaves the file in place and posts no event.
        assertTrue(a.exists())
        assertTrue(events.isEmpty())
    }
}
