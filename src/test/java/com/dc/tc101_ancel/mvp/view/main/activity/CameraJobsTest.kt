/*
 * Runs whole user journeys on MainActivity with a simulated USB camera. plugIn registers a device
 * with the shadow UsbManager, broadcasts the attach and waits until CameraController has its
 * ircmd. Each test starts from a cleared controller singleton and cleared SPUtils, taps past the
 * first dialog, and tears down every screen it opened. follow and close build the activity stack
 * by hand: the first screen opened on top pauses and stops MainActivity, and closing the last one
 * restarts and resumes it, so the camera code sees that lifecycle. Waiting goes through until,
 * which polls a condition for up to ten seconds while running the main looper.
 */
package com.dc.tc101_ancel.mvp.view.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.thermal.CameraController
import com.blankj.utilcode.util.SPUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.view.home.activity.AlarmActivity
import com.dc.tc101_ancel.mvp.view.home.fragment.IRDisplayFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.IRMoreFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.PaletteFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.PhotoActionFragment
import com.dc.tc101_ancel.mvp.view.home.fragment.PointLineFragment
import com.dc.tc101_ancel.mvp.view.monitor.activity.RealTempActivity
import com.dc.tc101_ancel.mvp.view.monitor.activity.RealTempDetailActivity
import com.dc.tc101_ancel.mvp.view.monitor.frag.RealFragment
import com.dc.tc101_ancel.mvp.view.settings.activity.ImageFixActivity
import com.dc.tc101_ancel.mvp.view.settings.activity.TempFixActivity
import com.dc.tc101_ancel.mvp.view.settings.frag.SettingsFragment
import com.dc.tc101_ancel.util.AlarmMonitor
import com.gartelor.iruvc.utils.CommonParams
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import repository.ImageReportRepository
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The camera's jobs as a user runs them from MainActivity, with the stand-in camera plugged in:
 * photos, the camera page behind other tabs and screens, and the picture on the screen that shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraJobsTest {
    /**
     * The controller is kept rather than the activity so the test can drive MainActivity's
     * lifecycle.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Screens started over MainActivity, oldest first. MainActivity stays stopped while this list
     * is non-empty.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    private fun idle(times: Int = 1) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Polls ok with idle() rounds of about 20 ms each until it holds or 10 s pass. It then asserts
     * once more so the failure message names what never happened.
     */
    private fun until(what: String, ok: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!ok() && System.currentTimeMillis() < deadline) idle()
        assertTrue(what, ok())
    }

    private fun display() = main.get().supportFragmentManager.findFragmentByTag("f0") as IRDisplayFragment

    /**
     * single() fails unless the host holds exactly one child page of that type.
     */
    private inline fun <reified T : Fragment> page(host: Fragment) =
        host.childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun plugIn() {
        val usbManager = main.get().getSystemService(Context.USB_SERVICE) as UsbManager
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
        main.get().sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        // A non-null ircmd is the condition waited for. The controller is looked up with
        // MainActivity's context.
        until("camera on") { CameraController.getInstance(main.get()).ircmd != null }
    }

    /** The screen the app started last, over MainActivity (which is then paused and stopped). */
    private inline fun <reified T : Activity> follow(): T {
        // Takes the next start from the application's queue, so starts made from any screen are
        // seen. The class name must match T.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Runs only when nothing is open yet, so a second screen on top does not stop MainActivity
        // again.
        if (opened.isEmpty()) main.pause().stop()
        // The screen is built from the started intent so it receives its extras.
        val next = Robolectric.buildActivity(T::class.java, intent).setup()
        opened.add(next)
        return next.get()
    }

    private fun close(screen: Activity) {
        // Matched by identity. first() throws if the screen was not opened through follow.
        val controller = opened.first { it.get() === screen }
        controller.pause().stop().destroy()
        opened.remove(controller)
        // MainActivity comes back only when the last screen on top closes. restart and then resume
        // mirror returning to it.
        if (opened.isEmpty()) main.restart().resume()
        idle()
    }

    /**
     * The tests compare these bitmaps by identity and treat an unchanged object as a view that has
     * drawn nothing new.
     */
    private fun shown(view: com.dc.tc101_ancel.mvp.view.main.camera.CameraView): Bitmap? = view.bitmap

    /**
     * Samples every 8th pixel both ways and calls it a picture when more than 20 distinct colours
     * appear, so a blank or flat fill fails. A null bitmap means nothing has been shown yet.
     */
    private fun isPicture(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val colours = HashSet<Int>()
        for (y in 0 until bitmap.height step 8) for (x in 0 until bitmap.width step 8) colours.add(bitmap.getPixel(x, y))
        return colours.size > 20
    }

    /**
     * Selecting a tab switches pages. Three idle rounds let the fragments settle.
     */
    private fun tab(index: Int) {
        main.get().binding.tabLayout.getTabAt(index)!!.select()
        idle(3)
    }

    @Before
    fun start() {
        // a new app per test: the controller keeps the context it was made with, the settings stay
        CameraController.instance = null
        SPUtils.getInstance().clear()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Taps the view with id i6 in the latest dialog before any test step runs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.i6).performClick()
        idle(2)
    }

    @After
    fun stop() {
        // One second of looper time flushes delayed posts first. Then the screens opened on top
        // are destroyed, and MainActivity last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        opened.forEach { it.pause().stop().destroy() }
        main.pause().stop().destroy()
        idle()
        // Undoes the scheduler overrides that some tests install.
        RxJavaPlugins.reset()
    }

    @Test
    fun shutterStoresEachPhotoWithItsPlanesAndTheThumbnailShowsTheLast() {
        plugIn()
        val photo = page<PhotoActionFragment>(display())
        val shutter = photo.binding!!.imageView3
        val album = File("${MyApp.imageDir}/Album")
        // Lists the repository rows for the files present. A file without a row is dropped, so
        // files and rows are counted separately.
        fun rows() = album.listFiles().orEmpty().mapNotNull { ImageReportRepository(main.get()).findByName(it.name) }

        shutter.performClick()
        Thread.sleep(5)
        shutter.performClick()
        idle()
        assertEquals(2, album.listFiles()!!.size)
        assertEquals(2, rows().size)
        rows().forEach {
            // Each plane is 256 x 192 pixels at two bytes each, which is 98304 bytes.
            assertEquals(192 * 256 * 2, it.imageSrc.size)
            assertEquals(192 * 256 * 2, it.temp.size)
            assertEquals(AppSettings.getInstance().pseudoColor(), it.pseudoMode)
        }

        // Auto photo is set to 3 shots, 0.5 s apart, per tap, so after the earlier 2 the rows
        // should reach 5.
        SPUtils.getInstance().put("auto_photo", true)
        SPUtils.getInstance().put("auto_photo_count", 3)
        SPUtils.getInstance().put("auto_photo_interval", 0.5f)
        shutter.performClick()
        until("burst of 3") { rows().size == 5 }
        assertEquals(5, album.listFiles()!!.size)
        // A second burst must also work once the first has finished: 5 + 3 = 8 rows.
        shutter.performClick()
        until("shutter free again") { rows().size == 8 }

        // The thumbnail must end up as a BitmapDrawable once photos exist.
        until("thumbnail") { photo.binding!!.imageView1.drawable is BitmapDrawable }
    }

    @Test
    fun cameraPageStaysAliveBehindOtherTabsAndScreens() {
        plugIn()
        // A round trip to tab 3 and back must leave the live tab's pages usable.
        tab(3)
        tab(0)
        display().binding!!.fifthRadioButton.performClick()
        idle(2)
        val more = page<IRMoreFragment>(display())
        // Row 2 of the more page starts AlarmActivity for a result.
        more.binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val request = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(AlarmActivity::class.java.name, request.intent.component!!.className)

        // the temperature correction chosen in Settings reaches the camera when its screen closes
        tab(3)
        val settings = main.get().supportFragmentManager.findFragmentByTag("f3") as SettingsFragment
        settings.binding!!.root.findViewById<View>(R.id.temp_fix_item).performClick()
        val tempFix = follow<TempFixActivity>()
        tempFix.binding.defaultLayout.tempText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // 30 is entered and confirmed, and closing the screen then resumes MainActivity.
        dialog.findViewById<EditText>(R.id.edit_input).setText("30")
        dialog.findViewById<TextView>(R.id.edit_ok).performClick()
        close(tempFix)
        val ta = IntArray(1)
        // The value is read back from the camera through ircmd into the one-slot array.
        CameraController.getInstance(main.get()).ircmd!!.getPropTPDParams(CommonParams.PropTPDParams.TPD_PROP_TA, ta)
        assertEquals(303, ta[0])
    }

    @Test
    fun imageFixWizardShowsThePictureAndItsCommandsReachTheCamera() {
        val clock = TestScheduler()
        // The TestScheduler stands in for the computation scheduler, so the wizard's timers move
        // only when the test advances the clock. IO runs inline.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Set to true so the wait labelled "commands sent" can watch it turn false.
        AppSettings.getInstance().isAuto = true
        tab(3)
        val settings = main.get().supportFragmentManager.findFragmentByTag("f3") as SettingsFragment
        settings.binding!!.root.findViewById<View>(R.id.image_fix_item).performClick()
        follow<com.dc.tc101_ancel.mvp.view.settings.activity.ImageFixActivity1>().binding.textView.performClick()
        val second = follow<com.dc.tc101_ancel.mvp.view.settings.activity.ImageFixActivity2>()
        // The camera is plugged in partway through the wizard, after pages 1 and 2 are already up.
        plugIn()
        second.binding.textView.performClick()
        val third = follow<com.dc.tc101_ancel.mvp.view.settings.activity.ImageFixActivity3>()
        until("page 3 shows the picture") { isPicture(shown(third.binding.cameraView)) }
        third.binding.textView.performClick()
        val last = follow<ImageFixActivity>()
        until("page 4 shows the picture") { isPicture(shown(last.binding.cameraView)) }

        // Timer time advances in two steps, 11 s and then 50 s. Only these steps move the
        // computation timers.
        clock.advanceTimeBy(11, TimeUnit.SECONDS)
        until("commands sent") { !AppSettings.getInstance().isAuto }
        clock.advanceTimeBy(50, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, last.binding.centerTextView.visibility)
    }

    @Test
    fun measurementsStayWhenTheCameraTabIsShownAgainAndGoWithARotation() {
        plugIn()
        // The third radio button brings up the PointLineFragment page used below.
        display().binding!!.thirdRadioButton.performClick()
        idle(2)
        val measure = page<PointLineFragment>(display()).binding!!
        val area = display().binding!!.temperatureView
        // Sends three touch events: down at from, then move and up at to, as fractions of the
        // view's width and height. For example, drag(0.2f, 0.2f) is a tap at 20%.
        fun drag(from: Float, to: Float) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
            .forEach { (action, at) -> area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, area.width * at, area.height * at, 0)) }
        // Two taps in point mode, then one drag each in line and rectangle mode, give the 2, 1 and
        // 1 shapes that placed() expects.
        measure.radioButton4.performClick()
        drag(0.2f, 0.2f)
        drag(0.4f, 0.4f)
        measure.radioButton3.performClick()
        drag(0.3f, 0.6f)
        measure.radioButton5.performClick()
        drag(0.5f, 0.8f)
        fun placed() = area.points.size == 2 && area.lines.size == 1 && area.rectangles.size == 1
        assertTrue(placed())

        tab(1)
        // Keeps the list object itself. A different object after returning shows the shapes were
        // measured again rather than kept.
        val before = area.points
        tab(0)
        until("all four, measured again") { area.points !== before && placed() }

        display().binding!!.fifthRadioButton.performClick()
        idle(2)
        // Row 4 of the more page rotates the picture, after which every measurement must be
        // cleared.
        page<IRMoreFragment>(display()).binding!!.recyclerView.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        until("gone with the rotation") { area.points.isEmpty() && area.lines.isEmpty() && area.rectangles.isEmpty() }
    }

    @Test
    fun monitorScreensHaveThePictureWhileTheLiveTabRestsAndPaletteChangesShow() {
        plugIn()
        val live = display().binding!!.cameraView
        until("live picture") { isPicture(shown(live)) }
        val before = shown(live)!!
        display().binding!!.secondRadioButton.performClick()
        idle(2)
        page<PaletteFragment>(display()).binding!!.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Pixel (8, 8) must differ from the frame captured before the palette pick.
        until("new colours") { shown(live)!!.getPixel(8, 8) != before.getPixel(8, 8) }

        tab(2)
        // RealFragment sits inside the tab-2 fragment tagged "f2".
        val real = page<RealFragment>(main.get().supportFragmentManager.findFragmentByTag("f2")!!)
        real.binding!!.titleText.performClick()
        // Tapping type_start starts the monitor, which follow then builds.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.type_start).performClick()
        val monitor = follow<RealTempActivity>()
        until("monitor picture") { isPicture(shown(monitor.binding.cameraView)) }
        // The same bitmap object after 300 ms shows the stopped live tab drew no new frame while
        // the monitor was running.
        val rested = shown(live)
        Thread.sleep(300)
        assertSame("live tab rests", rested, shown(live))

        // a rectangle dragged on the picture
        val area = monitor.binding.temperatureView
        // Down at 30%, a move to 50% and up at 70% of the view's size drag out a rectangle.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0.3f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.7f)) {
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, area.width * at, area.height * at, 0))
        }
        // textView stays disabled until the monitor has a reading.
        until("a reading") { monitor.binding.textView.isEnabled }
        monitor.binding.textView.performClick()
        val detail = follow<RealTempDetailActivity>()
        // The monitor closes after the detail screen is open, so MainActivity stays stopped
        // throughout.
        close(monitor)
        until("detail picture") { isPicture(shown(detail.binding.cameraView)) }
        close(detail)
        tab(0)
        // Back on the live tab, a new bitmap object shows it is drawing again.
        until("live tab again") { shown(live) !== rested }
    }

    @Test
    fun ringtoneChosenOnTheAlarmScreenSoundsWithTheAlarm() {
        // Every media source gets an empty MediaInfo, so ShadowMediaPlayer can prepare and play
        // any ringtone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        plugIn()
        display().binding!!.fifthRadioButton.performClick()
        idle(2)
        page<IRMoreFragment>(display()).binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val request = shadowOf(main.get()).nextStartedActivityForResult
        val alarm = Robolectric.buildActivity(AlarmActivity::class.java, request.intent).setup().get()
        // Measured and laid out by hand at 1000 x 1000 so its first row exists.
        alarm.binding.thirdRecyclerView.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        assertEquals("Ringtone 1", alarm.binding.thirdRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.j6).text)
        alarm.binding.firstSwitch.isChecked = true
        alarm.binding.firstEditText.setText("50")
        alarm.binding.thirdSwitch.isChecked = true
        alarm.binding.firstLabel.performClick()
        // Hands the alarm screen's result back to MainActivity as if the screen had returned.
        shadowOf(main.get()).receiveResult(request.intent, shadowOf(alarm).resultCode, shadowOf(alarm).resultIntent)
        until("ringtone plays") {
            // Reads the player field of the AlarmMonitor singleton by reflection. Null means
            // nothing has sounded yet.
            ReflectionHelpers.getField<MediaPlayer?>(AlarmMonitor.getInstance(main.get()), "player")?.isPlaying == true
        }
    }
}
