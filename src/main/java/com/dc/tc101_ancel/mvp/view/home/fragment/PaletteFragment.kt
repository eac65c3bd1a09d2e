/*
 * Shows a horizontal strip of ten pseudo-color palettes and applies the one the user taps. Each
 * palette is drawn as a vertical gradient. The starting selection comes from the saved
 * pseudo-color in AppSettings, or is PSEUDO_19 when a custom palette is in use. A tap saves the
 * choice, tells the parent IRDisplayFragment to recolor and re-marks the selected item. A type-8
 * EventBus event carrying a Boolean also re-marks the selection. The click handler and the event
 * handler share the adapter through the myAdapt field.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentPaletteBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.PaletteBean
import com.dc.tc101_ancel.util.recycler.CenterLayoutManager
import com.gartelor.iruvc.utils.CommonParams
import app.thermal.PseudoColorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import drawable.GradientUtils

class PaletteFragment : BaseFragment<FragmentPaletteBinding>() {
    override fun inflateBinding(): FragmentPaletteBinding = FragmentPaletteBinding.inflate(layoutInflater)
    override fun onViewInitialized() {
        val layoutManager = CenterLayoutManager(context)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets 10dp top, right and bottom, and only position 0 also gets a left
                // inset, so neighbours are one 10dp gap apart and both ends of the strip have
                // equal padding.
                val space = SizeUtils.dp2px(10f)
                outRect.top = space
                outRect.right = space
                outRect.bottom = space
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = space
                }
            }
        })
        // Turns the saved pseudo-color into an index and then into a type, so it can be matched
        // against each bean's color type.
        var type = PseudoColorHelper.getPseudoColorType(PseudoColorHelper.getPseudoColorIndex(AppSettings.getInstance().pseudoColor()))
        // The == true comparison treats a null customPseudoBean as not using a custom palette.
        if (AppSettings.getInstance().customPseudoBean?.isUseCustomPseudo == true){
            type = CommonParams.PseudoColorType.PSEUDO_19
        }
        // This list order is the on-screen order, and PSEUDO_19 is not one of the entries.
        val data = arrayListOf(
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_1),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_11),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_3),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_4),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_5),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_6),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_7),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_8),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_9),
            PaletteBean(type, CommonParams.PseudoColorType.PSEUDO_10)
        )
        myAdapt = MyAdapt(data)
        binding.recyclerView.adapter = myAdapt
        myAdapt.setOnItemClickListener { adapter, view, position ->
            layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), position)
            val irDisplayFragment = parentFragment as IRDisplayFragment
            // The same color type is both saved and passed to the parent, so the stored setting
            // and the shown palette agree.
            AppSettings.getInstance().setPseudoColor(myAdapt.data[position].colorType())
            irDisplayFragment.changePseudoColor(myAdapt.data[position].colorType())
            // Exactly one bean ends up selected, the tapped one; the whole list is redrawn because
            // the old selection could be at any position.
            myAdapt.data.forEachIndexed { index, paletteBean ->
                paletteBean.setSelect(index == position)
            }
            myAdapt.notifyDataSetChanged()
        }
        // indexOf relies on PaletteBean equality with a bean built from the type alone. If nothing
        // matches, the result is -1 and maxOf(0, -1) scrolls to position 0.
        val checkedPosition = data.indexOf(PaletteBean(type))
        layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), maxOf(0, checkedPosition))
        // Registration comes after myAdapt is assigned, so onMsgEvent never reads the lateinit
        // field before it is set.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters along with the view, matching the registration in onViewInitialized.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any>) {
        when (msg.type) {
            8 -> {
                // msg.data must be a Boolean or the cast throws; true selects PSEUDO_19, and false
                // falls back to the saved pseudo-color.
                val type = if (msg.data as Boolean) CommonParams.PseudoColorType.PSEUDO_19 else PseudoColorHelper.getPseudoColorType(PseudoColorHelper.getPseudoColorIndex(
                    AppSettings.getInstance().pseudoColor())
                )
                val checkedPosition = myAdapt.data.indexOf(PaletteBean(type))
                // When checkedPosition is -1 every bean is deselected, while the scroll below
                // still clamps to position 0.
                myAdapt.data.forEachIndexed { index, paletteBean ->
                    paletteBean.setSelect(index == checkedPosition)
                }
                // Handing the same list back refreshes the adapter after the selection flags
                // change.
                myAdapt.setNewData(myAdapt.data)
                binding.recyclerView.scrollToPosition(maxOf(0, checkedPosition))
            }

            else -> {

            }
        }
    }

    class MyAdapt(data: MutableList<PaletteBean>): BaseQuickAdapter<PaletteBean, BaseViewHolder>(
        R.layout.j0, data) {
        override fun convert(helper: BaseViewHolder, item: PaletteBean) {
            // Both views' visibility depends on the same isSelect() flag, so only the selection
            // state changes how an item looks.
            helper.setVisible(R.id.W4, item.isSelect()).setGone(R.id.D4, item.isSelect())
            val imageView = helper.getView<ImageView>(R.id.w1)
            // Each palette is drawn as a 90dp gradient of its color list, running top to bottom.
            imageView.setImageDrawable(GradientUtils.createGradientDrawable(PseudoColorHelper.getColors(item.colorType()),
                SizeUtils.dp2px(90f),
                GradientDrawable.Orientation.TOP_BOTTOM,))
        }
    }
    /**
     * Assigned in onViewInitialized and read later by the item click listener and onMsgEvent.
     */
    lateinit var myAdapt: MyAdapt
}
