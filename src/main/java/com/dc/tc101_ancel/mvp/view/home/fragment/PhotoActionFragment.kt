/*
 * Runs the capture controls under a parent IRDisplayFragment: a photo/video tab pair, a shutter
 * button, a thumbnail of the newest album file and a toggle for the parent's settings panel. The
 * parent is reached by casting parentFragment, so this fragment works only when hosted there. A
 * shutter tap may first run a delay countdown, then takes one photo, a timed burst or starts
 * recording. Each photo is written as a JPEG into the Album directory with a report row, and a
 * type 1 event is posted that brings the thumbnail refresh back here. Every countdown and burst
 * lives in one CompositeDisposable; while it is non-empty, further shutter taps are ignored, and
 * clearing it cancels the capture.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.app.MyApp
import com.dc.tc101_ancel.databinding.FragmentIrDisplayBinding
import com.dc.tc101_ancel.databinding.FragmentPhotoActionBinding
import com.dc.tc101_ancel.databinding.PhotosSelectItemBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.bean.ImageReportBean
import com.dc.tc101_ancel.mvp.view.album.activity.AlbumActivity
import com.dc.tc101_ancel.util.Utils
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ImageReportRepository
import java.io.File
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoActionFragment : BaseFragment<FragmentPhotoActionBinding>(),
    View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Holds at most the one running countdown or burst subscription; onClick treats a non-empty
     * set as busy, and every stop path clears it.
     */
    private val disposables by lazy { CompositeDisposable() }
   /**
    * Set by refreshLatestThumb from the newest album file (false when it is an mp4); chooses which
    * album tab opens from the thumbnail.
    */
   var  isPhoto=true

    override fun onViewInitialized() {
        binding.imageView2.isSelected = AppSettings.getInstance().isPhotoSetExpand
        // Tab order matters: position 0 is photo and position 1 is video, and every position check
        // in this class relies on it.
        setupTabs(
            binding.tabLayout,
            arrayOf(getString(R.string.photo), getString(R.string.video))
        )
        binding.imageView3.setOnClickListener(this)
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        // The tab listener is added before this, so selectTab below also switches the shutter icon
        // to the video drawable.
        refreshLatestThumb()

        val irDisplayFragment = parentFragment as IRDisplayFragment
        // If the parent is already recording when the view is rebuilt, lock the UI into the video
        // tab with tabs hidden and the shutter selected, so the next tap stops recording.
        if (irDisplayFragment.isRecording) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            binding.tabLayout.visibility = View.GONE
            binding.imageView3.isSelected = true
        }

        // Registered on the first view creation and unregistered only in onDestroy, so a view
        // made again for the same fragment does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun inflateBinding(): FragmentPhotoActionBinding {
        return FragmentPhotoActionBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the isRegistered guard in onViewInitialized; events keep arriving between
        // onDestroyView and here.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        when (msg.type) {
            1 -> refreshLatestThumb()

            2 -> if (msg.data as Int > 0) {
                val irDisplayFragment = parentFragment as IRDisplayFragment
                if (binding.tabLayout.selectedTabPosition == 0) {
                    stopCapture()
                } else if (binding.tabLayout.selectedTabPosition == 1 && irDisplayFragment.isRecording) {
                    exitPreview()
                }
            }

            3 -> {
                val irDisplayFragment = parentFragment as IRDisplayFragment
                if (binding.tabLayout.selectedTabPosition == 0) {
                    stopCapture()
                } else if (binding.tabLayout.selectedTabPosition == 1 && irDisplayFragment.isRecording) {
                    exitPreview()
                }
            }
        }
    }

    private fun refreshLatestThumb() {
        // Shows the newest album entry, or the empty placeholder when the directory is missing,
        // empty or holds only "_temp" files.
        val fileArray = File("${MyApp.imageDir}/Album").listFiles()
        if (fileArray.isNullOrEmpty()) {
            binding.imageView4.visibility = View.GONE
            binding.imageView1.setImageResource(R.mipmap.ic_album_empty)
            isPhoto=true
        } else {
            val list = arrayListOf<File>()
            // Sorts names descending after dropping the last four characters (the extension),
            // compared as strings. Saved names are millisecond timestamps, so for example
            // "1700000000456.mp4" sorts before "1700000000123.jpg" and the newest file comes
            // first.
            val files = fileArray.sortedWith { o1, o2 ->
                compareValues(
                    o2.name.substring(0, o2.name.length - 4),
                    o1.name.substring(0, o1.name.length - 4)
                )
            }
            files.forEach {
                // Files whose name contains "_temp" are never shown as the latest thumbnail.
                if (!it.name.contains("_temp")) {
                    list.add(it)
                }
            }
            if (list.isEmpty()) {
                binding.imageView4.visibility = View.GONE
                binding.imageView1.setImageResource(R.mipmap.ic_album_empty)
                isPhoto=true
            } else {
                val file = list[0]
                // An mp4 shows the video marker overlay and makes the album open on its second
                // tab.
                binding.imageView4.visibility = if (file.name.endsWith("mp4")) {
                    isPhoto=false
                    View.VISIBLE
                } else {
                    isPhoto=true
                    View.GONE
                }
                Glide.with(context).load(file).placeholder(R.mipmap.ic_album_empty).into(binding.imageView1)
            }
        }
    }

    /**
     * Inflates a custom PhotosSelectItemBinding view per label, so tabs are added in array order.
     */
    private fun setupTabs(tabLayout: TabLayout, name: Array<String>){
        name.forEach {
            val tab = tabLayout.newTab()
            val binding = PhotosSelectItemBinding.inflate(layoutInflater)
            tab.customView = binding.root
            binding.text.text = it
            tabLayout.addTab(tab)
        }
    }

    /**
     * Tabs are hidden so the mode cannot change mid-recording; the selected shutter is what
     * onClick checks to treat the next tap as stop.
     */
    private fun showRecordPreview() {
        binding.tabLayout.visibility = View.GONE
        binding.imageView3.isSelected = true
        val irDisplayFragment = parentFragment as IRDisplayFragment
        irDisplayFragment.startRecording()
    }

    private fun exitPreview() {
        val irDisplayFragment = parentFragment as IRDisplayFragment
        // Also clears the disposables, so a pending countdown cannot start anything after
        // recording ends.
        irDisplayFragment.stopRecordingDelayed()
        binding.tabLayout.visibility = View.VISIBLE
        binding.imageView3.isSelected = false
        disposables.clear()
    }

    fun stopCapture() {
        // Cancels any countdown or burst first, then resets both of the parent's overlays to zero.
        disposables.clear()
        val irDisplayFragment = parentFragment as IRDisplayFragment
        irDisplayFragment.showCountdown(0)
        irDisplayFragment.showCaptureCount(0, 0)
    }

    // Saves the current frame to the album and stores its report data
    private fun saveAndReport() {
        val irDisplayFragment = parentFragment as IRDisplayFragment
        val dir = "${MyApp.imageDir}/Album"
        // The millisecond-timestamp name is what refreshLatestThumb sorts on; the same name links
        // the report row to the image file.
        val name = "${System.currentTimeMillis()}.jpg"
        val outFile = File(dir, name)
        ImageUtils.save(
            irDisplayFragment.composeFrameBitmap(),
            outFile,
            Bitmap.CompressFormat.JPEG,
            100
        )

        // The report stores the raw frame bytes, the paused temperature data, the alarm and
        // selected temperature ranges, the frame size, the rotation and palette settings, and the
        // default correction values as strings.
        val defaultTempFix = Utils.getDefaultTempFix()
        ImageReportRepository(context).insert(
            ImageReportBean(
                ImageUtils.bitmap2Bytes(irDisplayFragment.bitmap),
                (irDisplayFragment.binding as FragmentIrDisplayBinding).temperatureView.pauseImgSrc,
                (irDisplayFragment.binding as FragmentIrDisplayBinding).temperatureView.pauseTemp,
                irDisplayFragment.watermarkBytes, name,
                irDisplayFragment.alarmMinTemp,
                irDisplayFragment.alarmMaxTemp,
                irDisplayFragment.frameWidth,
                irDisplayFragment.frameHeight,
                irDisplayFragment.selectedMinTemp,
                irDisplayFragment.selectedMaxTemp,
                AppSettings.getInstance().currentRotateDegree,
                AppSettings.getInstance().pseudoColor(),
                AppSettings.getInstance().getCustomPseudoBean(),
                defaultTempFix.temp.toString(),
                defaultTempFix.distance.toString(),
                defaultTempFix.emissivity.toString(),
            )
        )
        // Received by onMsgEvent type 1 in this or any other registered instance, which refreshes
        // the thumbnail.
        EventBus.getDefault().post(MsgEvent<Any>(1))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imageView3 -> {
                // In video mode a selected shutter means recording is running, so this tap only
                // stops it.
                if (isSecondTabSelected() && binding.imageView3.isSelected) {
                    exitPreview()
                    return
                }
                // Ignores taps while a countdown or burst is still subscribed.
                if (disposables.size() > 0) {
                    return
                }

                var countdown = 0L
                // Delay setting 1 gives 3 seconds and 2 gives 6; any other value takes the shot at
                // once.
                when (AppSettings.getInstance().delay()) {
                    1 -> countdown = 3L
                    2 -> countdown = 6L
                }
                val autoPhoto =
                    SPUtils.getInstance().getBoolean("auto_photo")
                val interval =
                    SPUtils.getInstance().getFloat("auto_photo_interval", 1.2F)
                val count =
                    SPUtils.getInstance().getInt("auto_photo_count", 6)
                val irDisplayFragment = parentFragment as IRDisplayFragment

                if (countdown > 0) {
                    irDisplayFragment.showCountdown(countdown.toInt())
                    binding.tabLayout.visibility = View.GONE
                    // intervalRange emits 0..countdown once per second starting immediately; with
                    // countdown 3 it emits 0,1,2,3, the overlay shows 3,2,1,0, and on completion
                    // startCountdown picks photo, burst or recording.
                    disposables.add(
                        Observable.intervalRange(0, countdown + 1, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                startCountdown(
                                    autoPhoto,
                                    irDisplayFragment,
                                    count,
                                    interval,
                                )
                            }
                            .subscribe { second ->
                                if (second != null) {
                                    irDisplayFragment.showCountdown(countdown.toInt() - second.toInt())
                                }
                            }
                    )
                } else {
                    if (isSecondTabSelected()) {
                        showRecordPreview()
                    } else if (autoPhoto) {
                        irDisplayFragment.showCaptureCount(1, count)
                        // The interval is truncated by toLong, so 1.2 seconds becomes a 1-second
                        // period; with 6 shots, captures fire at 0,1,2,3,4,5 seconds. The overlay
                        // starts at 1 of count and each emission n shows n+1.
                        disposables.add(
                            Observable.intervalRange(
                                0,
                                count.toLong(),
                                0,
                                interval.toLong(),
                                TimeUnit.SECONDS
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete { onAutoCaptureComplete(irDisplayFragment, count) }
                                .subscribe { second ->
                                    irDisplayFragment.showCaptureCount(
                                        second.toInt() + 1,
                                        count
                                    )
                                    saveAndReport()
                                    // Flashes the pressed shutter image for 100 ms as feedback for
                                    // each burst shot.
                                    binding.imageView3.setImageResource(R.mipmap.ic_shutter_pressed)
                                    binding.imageView3.postDelayed({
                                        requireActivity().runOnUiThread {
                                            binding.imageView3.setImageResource(R.drawable.ic_shutter_photo)
                                        }
                                    }, 100L)
                                }
                        )
                    } else {
                        saveAndReport()
                    }
                }
            }

            R.id.imageView1 -> {
                val intent = Intent(context, AlbumActivity::class.java)
                // Opens the album on index 0 for photos or 1 for videos, matching the newest file.
                intent.putExtra("index", if (isPhoto) 0 else 1)
                ActivityUtils.startActivity(intent)
            }

            R.id.imageView2 -> {
                // Toggles and persists the expanded state, then shows or hides the parent's
                // settings panel; opening it also hides the parent's floating views.
                binding.imageView2.isSelected = !binding.imageView2.isSelected
                AppSettings.getInstance().setPhotoSetExpand(binding.imageView2.isSelected)
                val irDisplayFragment = parentFragment as IRDisplayFragment
                (irDisplayFragment.binding as FragmentIrDisplayBinding).photoSetLayout.panel.visibility =
                    if (binding.imageView2.isSelected) {
                        irDisplayFragment.hideFloatingViews()
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Runs from the countdown's completion, with the same mode choice as the no-delay branch of
     * onClick. It clears the finished countdown subscription first, so the composite holds only
     * the burst that may follow. Tabs come back for photos but stay hidden for recording.
     */
    private fun startCountdown(
        autoPhoto: Boolean,
        irDisplayFragment: IRDisplayFragment,
        count: Int,
        interval: Float,
    ) {
        disposables.clear()
        if (isSecondTabSelected()) {
            showRecordPreview()
        } else {
            binding.tabLayout.visibility = View.VISIBLE
            if (autoPhoto) {
                irDisplayFragment.showCaptureCount(1, count)
                disposables.add(
                    Observable.intervalRange(
                        0,
                        count.toLong(),
                        0,
                        interval.toLong(),
                        TimeUnit.SECONDS
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { onCountdownComplete(irDisplayFragment, count) }
                        .subscribe { second ->
                            saveAndReport()
                            irDisplayFragment.showCaptureCount(second.toInt() + 1, count)
                            binding.imageView3.setImageResource(R.mipmap.ic_shutter_pressed)
                            binding.imageView3.postDelayed({
                                requireActivity().runOnUiThread {
                                    binding.imageView3.setImageResource(R.drawable.ic_shutter_photo)
                                }
                            }, 100L)
                        }
                )
            } else {
                saveAndReport()
            }
        }
    }

    /**
     * Shows the final count of count and empties the composite, which lets the next shutter tap
     * through.
     */
    private fun onCountdownComplete(
        irDisplayFragment: IRDisplayFragment,
        count: Int,
    ) {
        disposables.clear()
        irDisplayFragment.showCaptureCount(count, count)
    }

    /**
     * Same completion handling as onCountdownComplete, used for a burst started without a delay.
     */
    private fun onAutoCaptureComplete(
        irDisplayFragment: IRDisplayFragment,
        count: Int,
    ) {
        disposables.clear()
        irDisplayFragment.showCaptureCount(count, count)
    }

    override fun onDestroyView() {
       // Stops any running capture or recording while the binding is still valid, because the view
       // and its tab state are about to go away.
       val  irDisplayFragment = parentFragment as IRDisplayFragment
        if(binding.tabLayout.selectedTabPosition==0){
            stopCapture()
        }else if (binding.tabLayout.selectedTabPosition==1&&irDisplayFragment.isRecording){
            exitPreview()
        }
        binding.tabLayout.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

    /**
     * True when the video tab is selected.
     */
    fun isSecondTabSelected() = binding.tabLayout.selectedTabPosition == 1

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the shutter icon in step with the mode: photo drawable for position 0, video
        // drawable otherwise.
        binding.imageView3.setImageResource(if (tab.position == 0) R.drawable.ic_shutter_photo else R.drawable.ic_shutter_video)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
