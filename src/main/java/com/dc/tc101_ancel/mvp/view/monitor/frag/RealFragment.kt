/*
 * Shows a looping two-image animation while no USB device is attached, hides it when one attaches,
 * and opens a monitoring-type dialog when the title is tapped. onViewInitialized registers a
 * USBMonitor whose attach and detach callbacks switch between stopAnimations and startAnimations,
 * then starts the animation if no device is present yet. The animation is a cycle: the drop on
 * firstImage ends by showing secondImage and starting the bounce, and the bounce ends by hiding
 * secondImage and restarting the drop. The dialog's label launches RealTempActivity with a type
 * extra taken from the checked radio button. onDestroyView stops the animations, unregisters the
 * monitor and dismisses the dialog before calling super.
 */
package com.dc.tc101_ancel.mvp.view.monitor.frag

import android.app.Dialog
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentRealBinding
import com.dc.tc101_ancel.databinding.MonitorTypeLayoutBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.view.monitor.activity.RealTempActivity
import com.gartelor.iruvc.usb.USBMonitor
import com.gartelor.iruvc.usb.USBMonitor.OnDeviceConnectListener
import com.gartelor.iruvc.usb.USBMonitor.UsbControlBlock

class RealFragment : BaseFragment<FragmentRealBinding>(), View.OnClickListener {

    /**
     * Set in onViewInitialized and unregistered in onDestroyView, so it relies on
     * onViewInitialized having run first.
     */
    private lateinit var usbMonitor:USBMonitor
    /**
     * Holds only the most recent dialog, because each showTypeDialog call replaces it;
     * onDestroyView dismisses just that one.
     */
    private var dialog:Dialog? = null
    override fun onViewInitialized() {
        binding.titleText.setOnClickListener(this)
        usbMonitor = USBMonitor(context,object :OnDeviceConnectListener{
            override fun onAttach(device: UsbDevice?) {
                // Posting onto the content layout runs the view change on the UI thread, whichever
                // thread delivers the USB callback.
                binding.contentLayout.post {  stopAnimations() }
            }

            override fun onDettach(device: UsbDevice?) {
                binding.contentLayout.post {  startAnimations() }
            }

            override fun onCancel(device: UsbDevice?) {

            }

            override fun onConnect(
                device: UsbDevice?,
                block: UsbControlBlock?,
                createNew: Boolean
            ) {

            }

            override fun onDisconnect(device: UsbDevice?, block: UsbControlBlock?) {
            }

            override fun onGranted(device: UsbDevice?, granted: Boolean) {
            }

        })
        // Registering comes before reading deviceCount below.
        usbMonitor.register()
        // The animation starts here only when zero devices are found; otherwise it waits for a
        // detach callback.
        if (usbMonitor.deviceCount == 0){
            startAnimations()
        }
    }

    override fun onClick(v: View) {
        showTypeDialog()
    }


    override fun onDestroyView() {
        stopAnimations()
        usbMonitor.unregister()
        dialog?.dismiss()
        super.onDestroyView()
    }
    /**
     * Hides the content layout and clears the animations on both images; thirdImage and its Glide
     * image are left as they are.
     */
    fun stopAnimations(){
        binding.contentLayout.visibility = View.GONE
        binding.firstImage.clearAnimation()
        binding.secondImage.clearAnimation()
    }
    //region 动画相关
    override fun inflateBinding(): FragmentRealBinding {
       return FragmentRealBinding.inflate(layoutInflater)
    }
    /**
     * The drop and bounce listeners read these fields when an animation ends, so each call to
     * startAnimations replaces both halves of the cycle.
     */
    private var bounceAnimation :TranslateAnimation? = null
    private var dropAnimation :TranslateAnimation? = null
    fun startAnimations(){
        binding.contentLayout.visibility = View.VISIBLE
        // secondImage stays hidden until the first drop ends.
        binding.secondImage.visibility = View.GONE
        Glide.with(context).load(R.mipmap.j).into(binding.thirdImage)
        // Moves secondImage up 15dp and back; with REVERSE and repeatCount 7 it plays 8 passes of
        // 300 ms, 2400 ms in all, and its even pass count brings it back to its starting position.
        val animation = TranslateAnimation(0F,0F,0F,-SizeUtils.dp2px(15F).toFloat())
        animation.duration = 300
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = 7
        animation.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // An animation can end after the view is destroyed, so the listener checks
                // binding and does nothing once it is gone.
                if (binding == null) return
                binding.secondImage.visibility = View.GONE
                binding.firstImage.startAnimation(dropAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }


        })
        bounceAnimation = animation
        // Moves firstImage up 50dp over 200 ms after an 80 ms delay; fillAfter keeps it at -50dp
        // once this single run ends.
        val drop = TranslateAnimation(0F, 0F,0F,-SizeUtils.dp2px(50F).toFloat())
        drop.duration = 200
        drop.startOffset = 80
        drop.fillBefore = false
        drop.fillAfter = true
        drop.interpolator = LinearInterpolator()
        drop.repeatCount = 0
        drop.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (binding == null) return
                binding.secondImage.visibility = View.VISIBLE
                binding.secondImage.startAnimation(bounceAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        dropAnimation = drop
        // The cycle starts with the drop, not the bounce.
        binding.firstImage.startAnimation(drop)



    }
    //endregion

    //region 对话框
    fun showTypeDialog() {
        // A new Dialog is built on every click.
        dialog = Dialog(context,R.style.a)
        dialog?.run {
            // The dialog cannot be cancelled, so only the icon or the label closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val dialogBinding = MonitorTypeLayoutBinding.inflate(this@RealFragment.layoutInflater)
            dialogBinding.icon.setOnClickListener {
                dismiss()
            }
            dialogBinding.label.setOnClickListener {
                val intent = Intent(this@RealFragment.context, RealTempActivity::class.java)
                // radioButton3 gives type 1 and radioButton2 gives type 2; when neither is checked
                // the type is 3.
                intent.putExtra("type", if (dialogBinding.radioButton3.isChecked) 1 else if (dialogBinding.radioButton2.isChecked) 2 else 3)
                ActivityUtils.startActivity(intent)
                dismiss()
            }
            setContentView(dialogBinding.root)
            create()
            show()
            // Size and gravity are set after show(); if there is no window, the dialog keeps its
            // default size.
            val dialogWindow = this.window ?: return
            val lp = dialogWindow.attributes
            // Width is 90% of the screen width. For example, 1080 gives 972.
            lp.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            dialogWindow.setAttributes(lp)
        }
    }
    //endregion



}
