/*
 * Shows a horizontal strip of pseudo-color palettes and reports the one the user taps.
 * onViewInitialized reads the optional "tag" and "defaultType" arguments, takes the listener from
 * the activity-scoped view model, builds ten PaletteBean entries and hands that list to the
 * adapter. A tap scrolls to the item, notifies the listener, stores and applies the type when the
 * parent is IRDisplayFragment, and then marks only the tapped entry as selected. Between
 * onViewInitialized and onDestroyView the fragment is on EventBus, and message type 8 either
 * clears the selection or re-selects the stored color, but only while tag is "ir_display".
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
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
import com.dc.tc101_ancel.mvp.vm.IRImageEditViewModel
import com.dc.tc101_ancel.util.recycler.CenterLayoutManager
import com.gartelor.iruvc.utils.CommonParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.thermal.PseudoColorHelper
import drawable.GradientUtils
import java.io.Serializable

class PaletteFragment2 : BaseFragment<FragmentPaletteBinding>() {
    companion object {
    }
    /**
     * Receives the type of the tapped palette; the instance is taken from the view model, not from
     * arguments.
     */
    interface PaletteSelectListener: Serializable{
        fun onPaletteSelected(type: CommonParams.PseudoColorType)
    }
    private var listener: PaletteSelectListener? = null
    /**
     * Stays null unless a "defaultType" argument is given; it is passed into every PaletteBean and
     * decides whether the initial scroll runs.
     */
    private var pseudoColorType: CommonParams.PseudoColorType? = null
    /**
     * onMsgEvent acts only while this equals "ir_display", so a "tag" argument with any other
     * value turns off lock handling for this instance.
     */
    private var tag: String? = "ir_display"

    private val viewModel: IRImageEditViewModel by activityViewModels()

    /**
     * Reassigned in onViewInitialized; the click handler and onMsgEvent both change isSelect on
     * this list in place.
     */
    var palettes: MutableList<PaletteBean> = arrayListOf()
    /**
     * Built from the initial empty list; onViewInitialized later swaps in a new list through setNewData,
     * so palettes and adapter.data share one list only after that call.
     */
    val adapter = MyAdapt(palettes)
    override fun onViewInitialized() {
        // Guarded because onViewInitialized can run again for the same instance, and registering twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        if (arguments?.containsKey("tag") == true) {
            tag = requireArguments().getString("tag")
        }
        if (arguments?.containsKey("defaultType") == true) {
            // The Int argument is mapped to a palette type through PseudoColorHelper before it is
            // used.
            pseudoColorType = PseudoColorHelper.getPseudoColorType(requireArguments().getInt("defaultType"))
        }
        // Read once here, so a listener set on the view model later is only picked up if
        // onViewInitialized runs again.
        listener = viewModel?.paletteListener
        // The same manager instance serves both the tap scroll and the delayed initial scroll
        // below.
        val linearLayoutManager = CenterLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // Spacing around each palette item; only the first item also gets a left margin
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Ten units converted through dp2px for top, right and bottom; only position 0
                // gets a left offset, so gaps between items are not doubled.
                val spacing = SizeUtils.dp2px(10f)
                outRect.top = spacing
                outRect.right = spacing
                outRect.bottom = spacing
                if (parent.getChildAdapterPosition(view)==0)
                    outRect.left = spacing
            }
        })
        // The order here fixes what a click position means: position 0 is PSEUDO_1, position 1 is
        // PSEUDO_11, positions 2 to 9 are PSEUDO_3 to PSEUDO_10.
        palettes = mutableListOf(
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_1),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_11),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_3),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_4),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_5),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_6),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_7),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_8),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_9),
            PaletteBean(pseudoColorType, CommonParams.PseudoColorType.PSEUDO_10)
        )
        // After this call the adapter holds this list, so in-place isSelect changes on palettes
        // are what convert later draws.
        adapter.setNewData(palettes)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            linearLayoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), position)
            // The lambda's own adapter parameter shadows the field, hence this.adapter to read the
            // tapped entry.
            listener?.onPaletteSelected(this.adapter.data[position].colorType())
            val parentFragment = parentFragment
            // The type is saved to AppSettings and applied only when this fragment sits inside
            // IRDisplayFragment; elsewhere the listener is the only outlet.
            if (parentFragment is IRDisplayFragment) {
                AppSettings.getInstance().setPseudoColor(this.adapter.data[position].colorType())
                parentFragment.changePseudoColor(this.adapter.data[position].colorType())
            }

            AppSettings.getInstance().pseudoColor()
            // For example, a tap on position 2 leaves only the PSEUDO_3 entry selected and clears
            // all the others.
            palettes.forEachIndexed { index, paletteBean ->
                paletteBean.isSelect = index == position
            }
            // Rebinds every row so each selection indicator is redrawn, not just the tapped one.
            this.adapter.notifyDataSetChanged()

        }
        // Posting the scroll with a 10 ms delay runs it after the current pass, once the adapter
        // is attached; the target index depends on how PaletteBean defines equality.
        if (pseudoColorType!=null)
            binding.recyclerView.postDelayed({
                linearLayoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), palettes.indexOf(PaletteBean(pseudoColorType)))
            },10)
    }
    /**
     * Unregistering here pairs with registering in onViewInitialized, so events never reach a fragment
     * whose binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any?>) {
        // Type 8 must carry a Boolean; any other data makes the cast throw.
        if (msg.type == 8) {
            val isLocking = msg.data as Boolean
            if (tag == "ir_display"){
                // When locking, selectColor is null and no entry matches, so every palette is
                // deselected; otherwise only the entry equal to the stored color is selected.
                val selectColor = if (isLocking) null else PaletteBean(AppSettings.getInstance().pseudoColor())
                palettes.forEach {
                    it.isSelect = it == selectColor
                }
                // Passing the same list again makes the adapter refresh its rows with the new
                // flags.
                adapter.setNewData(palettes)
            }
        }
    }


    override fun inflateBinding(): FragmentPaletteBinding {
        return FragmentPaletteBinding.inflate(layoutInflater)
    }

    /**
     * The list may be null and is passed unchanged to BaseQuickAdapter, with each row inflated
     * from R.layout.j0.
     */
    class MyAdapt(list: MutableList<PaletteBean>?) :
        BaseQuickAdapter<PaletteBean, BaseViewHolder>(R.layout.j0, list) {

        /**
         * W4 is shown and D4 hidden for the selected item; the image gets a top-to-bottom gradient
         * of the palette's colors, with the 90 value converted through dp2px.
         */
        override fun convert(helper: BaseViewHolder, item: PaletteBean) {
            helper.setVisible(R.id.W4, item.isSelect)
                .setGone(R.id.D4, item.isSelect)
            val image: ImageView = helper.getView(R.id.w1)
            image.setImageDrawable(
                GradientUtils.createGradientDrawable(
                    PseudoColorHelper.getColors(item.colorType()),
                    SizeUtils.dp2px(90f),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            )
        }
    }
}
