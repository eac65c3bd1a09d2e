/*
 * Lets the user toggle a double-light mode and a fusion mode, and sets how strongly the floating
 * texture view in the parent IRDisplayFragment is blended. onViewInitialized restores both toggles
 * and the fusion percentage from AppSettings. It then sends clicks on its own views and on the
 * parent's toggle and seek bar back into this fragment. Each click flips a selected state, writes
 * it to AppSettings and shows or hides panels in the parent. A type-3 EventBus event hides the
 * floating view.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.view.View
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentLightCompareBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.TickSeekBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LightCompareFragment: BaseFragment<FragmentLightCompareBinding>(), View.OnClickListener {

    override fun inflateBinding(): FragmentLightCompareBinding {
        return FragmentLightCompareBinding.inflate(layoutInflater)
    }

    override fun onViewInitialized() {
        // The selected state of the two text views is the on/off flag for each mode; onClick reads
        // it back rather than keeping a separate field.
        binding.textView1.isSelected = AppSettings.getInstance().lightDouble()
        binding.textView2.isSelected = AppSettings.getInstance().fusion()
        binding.textView1.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        // The cast throws ClassCastException unless the parent is an IRDisplayFragment.
        val irDisplayFragment = parentFragment as IRDisplayFragment
        irDisplayFragment.binding.lightDoubleLayout.fusionToggle.setOnClickListener(this)
        val fusionValue = AppSettings.getInstance().fusionValue()
        irDisplayFragment.binding.lightDoubleLayout.fusionSeekBar.setProgress(fusionValue.toFloat())
        // Alpha is the inverse of the fusion percentage: a stored value of 30 gives (100 - 30) /
        // 100 = 0.7.
        irDisplayFragment.binding.moveTextureView.alpha = (100.0f - fusionValue.toFloat()) / 100.0f
        irDisplayFragment.binding.lightDoubleLayout.fusionSeekBar.setOnSeekChangeListener(object: OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams?) {
                seekParams?.let {
                    // Updates the blend live while dragging but does not save it; the value is
                    // stored only when the touch ends.
                    irDisplayFragment.binding.moveTextureView.alpha = (100.0f - it.progressFloat) / 100.0f
                }
            }

            override fun onStartTrackingTouch(seekBar: TickSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: TickSeekBar?) {
                seekBar?.let {
                    // Stores the integer progress, so any fraction used for the live alpha is
                    // dropped when saved.
                    AppSettings.getInstance().setFusionValue(it.progress)
                }
            }

        })
        // The guard avoids a second registration, which EventBus rejects with an exception, if the
        // view is initialized again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 隐藏画中画
     */
    fun hideParentPanel(){
        val irDisplayFragment = parentFragment as IRDisplayFragment
        irDisplayFragment.hideMoveTextureView()
    }

    /**
     * 显示画中画
     */
    fun showParentPanel(){
        val irDisplayFragment = parentFragment as IRDisplayFragment
        irDisplayFragment.showMoveTextureView()
    }

    override fun onClick(v: View) {
        val irDisplayFragment = parentFragment as IRDisplayFragment
        when (v.id) {
            // Turning double light off also turns fusion off and hides the fusion controls, so
            // fusion is never left on without double light.
            R.id.Y1 -> {
                binding.textView1.isSelected = !binding.textView1.isSelected
                AppSettings.getInstance().setLightDouble(binding.textView1.isSelected)
                if (!binding.textView1.isSelected) {
                    irDisplayFragment.binding.lightDoubleLayout.fusionLayout.visibility = View.GONE
                    binding.textView2.isSelected = binding.textView1.isSelected
                    AppSettings.getInstance().setFusion(binding.textView1.isSelected)
                    hideParentPanel()
                }else{
                    showParentPanel()
                }
            }

            R.id.t2 -> {
                // Turning fusion on first switches double light on if needed, keeping the same
                // rule from the other side.
                if (!binding.textView1.isSelected){
                    binding.textView1.isSelected = true
                    AppSettings.getInstance().setLightDouble(true)
                    showParentPanel()
                }
                binding.textView2.isSelected = !binding.textView2.isSelected
                AppSettings.getInstance().setFusion(binding.textView2.isSelected)
                irDisplayFragment.binding.lightDoubleLayout.fusionLayout.visibility =
                    if (binding.textView2.isSelected) {
                        // Floating views are hidden only when the fusion panel is about to be
                        // shown.
                        irDisplayFragment.hideFloatingViews()
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
            }

            R.id.g0 -> {
                // Resets the blend to the midpoint and saves it here, because onStopTrackingTouch,
                // the only other place the value is stored, runs only after a drag.
                irDisplayFragment.binding.lightDoubleLayout.fusionSeekBar.setProgress(50F)
                AppSettings.getInstance().setFusionValue(50)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewInitialized.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        // Only type 3 is handled; every other type is ignored.
        when (msg.type) {
            3 -> {
                hideParentPanel()
            }

            else -> {

            }
        }
    }
}
