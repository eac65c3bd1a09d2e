/*
 * Second instruction step: the "2/3" label opens ImageFixActivity3 and is enabled only while a USB
 * device is present. A USBMonitor registered in onBindingReady toggles the label on attach and
 * detach, and it is unregistered in onDestroy.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.hardware.usb.UsbDevice
import com.blankj.utilcode.util.ActivityUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityImageFix2Binding
import com.dc.tc101_ancel.mvp.base.BaseActivity
import com.gartelor.iruvc.usb.USBMonitor

class ImageFixActivity2 : BaseActivity<ActivityImageFix2Binding>() {
    private lateinit var usbMonitor: USBMonitor

    override fun onBindingReady() {
        setTitleText(getString(R.string.image_fix_title))
        binding.textView.text = getString(R.string.next_step_format, "2/3")
        binding.textView.setOnClickListener {
            ActivityUtils.startActivity(ImageFixActivity3::class.java)
        }

        // Attach and detach only post an enable change through the label's queue so that it is
        // applied on the UI thread. The connect, disconnect, cancel and grant callbacks do
        // nothing.
        usbMonitor = USBMonitor(this, object : USBMonitor.OnDeviceConnectListener {
            override fun onAttach(device: UsbDevice?) {
                binding.textView.post {
                    binding.textView.isEnabled = true
                }
            }

            override fun onDettach(device: UsbDevice?) {
                binding.textView.post {
                    binding.textView.isEnabled = false
                }
            }

            override fun onConnect(device: UsbDevice?, ctrlBlock: USBMonitor.UsbControlBlock?, createNew: Boolean) {

            }

            override fun onDisconnect(device: UsbDevice?, ctrlBlock: USBMonitor.UsbControlBlock?) {

            }

            override fun onCancel(device: UsbDevice?) {

            }

            override fun onGranted(usbDevice: UsbDevice?, granted: Boolean) {

            }
        })
        usbMonitor.register()

        // The initial state is read after register: a device count of 0 leaves the label disabled
        // until onAttach arrives.
        binding.textView.isEnabled = usbMonitor.deviceCount != 0
    }

    override fun inflateBinding(): ActivityImageFix2Binding {
        return ActivityImageFix2Binding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        usbMonitor.unregister()
        super.onDestroy()
    }
}
