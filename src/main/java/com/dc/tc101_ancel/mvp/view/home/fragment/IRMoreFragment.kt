/*
 * Shows a horizontal strip of seven option tiles and turns each tap into an action on the parent
 * IRDisplayFragment, chosen by the tile's position. Contrast and sharpness open mutually exclusive
 * slider panels. Alarm and pseudo color launch activities and pass their results back to the
 * parent. Rotate steps the stored rotation and restarts the preview, flip toggles the device
 * mirror mode, and paint color opens a color picker. The AppSettings singleton and each tile's
 * isSelect flag carry the state between taps, so both must be updated together.
 */
package com.dc.tc101_ancel.mvp.view.home.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.thermal.Rotation
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentIRMoreBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.model.AppSettings
import com.dc.tc101_ancel.mvp.model.MoreBean
import com.dc.tc101_ancel.mvp.model.bean.AlarmBean
import com.dc.tc101_ancel.mvp.model.bean.CustomPseudoBean
import com.dc.tc101_ancel.mvp.view.home.activity.AlarmActivity
import com.dc.tc101_ancel.mvp.view.home.activity.PseudoSettingActivity
import com.dc.tc101_ancel.util.dialog.ColorPickerDialog
import com.gartelor.iruvc.utils.CommonParams

class IRMoreFragment : BaseFragment<FragmentIRMoreBinding>() {
    /**
     * Assigned in onViewInitialized; the click listener and showColorPicker both read it, so
     * neither may run before that.
     */
    private lateinit var myAdapt: MyAdapt

    override fun inflateBinding() = FragmentIRMoreBinding.inflate(layoutInflater)

    /**
     * The dialog is shown first and then configured in one chain. position is the paint color
     * tile, which is unselected again when no color comes back.
     */
    private fun showColorPicker(position: Int) {
        val colorPickerDialog = ColorPickerDialog(requireContext())
        colorPickerDialog.show()
        colorPickerDialog
            .setTitle(getString(R.string.color_picker_title))
            .setColor(AppSettings.getInstance().tempPaintColor())
            .setShowAlpha(true)
            .setOnColorSelected {
                if (it != null) {
                    // The color is stored before it is applied, so the next dialog opens with it
                    // through tempPaintColor(). The parent cast is a safe one, so a
                    // non-IRDisplayFragment parent still gets the color saved.
                    AppSettings.getInstance().setTempPaintColor(it)
                    (parentFragment as? IRDisplayFragment)?.applyPaintColor(it)
                } else {
                    // Dialog dismissed without a color: unselect the item again
                    myAdapt.data[position].isSelect = false
                    myAdapt.notifyItemChanged(position)
                }
            }
    }

    override fun onViewInitialized() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The gap is 10dp converted to pixels and applied to the top, right and bottom of
                // every tile.
                val dp5 = SizeUtils.dp2px(10f)
                outRect.top = dp5
                outRect.right = dp5
                outRect.bottom = dp5
                // Only the first tile gets a left gap, so neighbouring tiles share a single right
                // gap instead of doubling it.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = dp5
                }
            }
        })
        // List order fixes the positions 0 to 6 that the click handler's when branches and its
        // index < 2 check rely on, so reordering tiles means changing those too. The flip tile
        // also receives the stored flip() value as a third argument.
        myAdapt = MyAdapt(mutableListOf(
            MoreBean(getString(R.string.contrast_ratio), R.drawable.ic_more_contrast_ratio),
            MoreBean(getString(R.string.sharpness), R.drawable.ic_more_sharpness),
            MoreBean(getString(R.string.alarm), R.drawable.ic_more_alarm),
            MoreBean(getString(R.string.pseudo_color), R.drawable.ic_more_pseudo_color),
            MoreBean(getString(R.string.rotate), R.drawable.ic_more_rotate),
            MoreBean(
                getString(R.string.flip), R.drawable.ic_more_flip,
                AppSettings.getInstance().flip()
            ),
            MoreBean(getString(R.string.paint_color), R.drawable.ic_more_paint_color)
        ))
        binding.recyclerView.adapter = myAdapt
        // parentFragment is cast without a check, so a tap throws ClassCastException unless this
        // fragment sits inside an IRDisplayFragment.
        myAdapt.setOnItemClickListener { _, _, position ->
            val displayFragment = parentFragment as IRDisplayFragment
            // Tapping an already open contrast or sharpness panel closes both panels
            if (position == 0 && AppSettings.getInstance().contrastRatio() ||
                position == 1 && AppSettings.getInstance().sharpness()
            ) {
                // Closes both panels and clears both flags, even though only the tapped tile is
                // unhighlighted here.
                myAdapt.data[position].isSelect = false
                myAdapt.notifyItemChanged(position)
                AppSettings.getInstance().setContrastRatio(false)
                displayFragment.binding.contrastRatioLayout
                    .rootLayout.visibility = View.GONE
                AppSettings.getInstance().setSharpness(false)
                displayFragment.binding.sharpnessLayout.rootLayout.visibility =
                    View.GONE
            } else {
                // Only the first two tiles get exclusive selection: opening contrast unhighlights
                // sharpness, and tapping any other tile clears both, while flip and paint color
                // keep their own flags.
                myAdapt.data.forEachIndexed { index, moreBean ->
                    if (index < 2) {
                        moreBean.isSelect = index == position
                    }
                }
                // A full refresh is used because up to two tiles change at once.
                myAdapt.notifyDataSetChanged()
                displayFragment.hideFloatingViews()
                // Both flags end up false for positions 2 to 6, so only the panel opened below is
                // recorded as open.
                AppSettings.getInstance().setContrastRatio(position == 0)
                AppSettings.getInstance().setSharpness(position == 1)
                when (position) {
                    0 -> {
                        displayFragment.binding.contrastRatioLayout
                            .rootLayout.visibility = View.VISIBLE
                        // Reset sets progress 50 and sends "127.5", which is 50 * 255 / 100
                        // unrounded. A release at 50 through ContrastSeekListener sends 127
                        // instead.
                        displayFragment.binding.contrastRatioLayout
                            .resetButton.setOnClickListener {
                                displayFragment.binding.contrastRatioLayout
                                    .seekBar.setProgress(50f)
                                AppSettings.getInstance().setContrastRatioValue(50)
                                displayFragment.getIrCmd()?.setPropImageParams(
                                    CommonParams.PropImageParams.IMAGE_PROP_LEVEL_CONTRAST,
                                    CommonParams.PropImageParamsValue.NumberType("127.5")
                                )
                            }
                        // The saved value is restored before the listener is attached. The
                        // listener reacts only to touch release, so this setProgress sends nothing
                        // to the device.
                        displayFragment.binding.contrastRatioLayout
                            .seekBar.setProgress(AppSettings.getInstance().contrastRatioValue().toFloat())
                        // Each opening installs a fresh listener, replacing any earlier one on
                        // this seek bar.
                        displayFragment.binding.contrastRatioLayout
                            .seekBar.setOnSeekChangeListener(ContrastSeekListener(displayFragment))
                    }

                    // The sharpness reset sends "25", which matches what SharpnessSeekListener
                    // sends for progress 50 (50 * 50 / 100).
                    1 -> {
                        displayFragment.binding.sharpnessLayout
                            .seekBar.setProgress(AppSettings.getInstance().sharpnessValue().toFloat())
                        displayFragment.binding.sharpnessLayout
                            .rootLayout.visibility = View.VISIBLE
                        displayFragment.binding.sharpnessLayout
                            .resetButton.setOnClickListener {
                                displayFragment.binding.sharpnessLayout
                                    .seekBar.setProgress(50f)
                                AppSettings.getInstance().setSharpnessValue(50)
                                displayFragment.getIrCmd()?.setPropImageParams(
                                    CommonParams.PropImageParams.IMAGE_PROP_LEVEL_DDE_STR,
                                    CommonParams.PropImageParamsValue.NumberType("25")
                                )
                            }
                        displayFragment.binding.sharpnessLayout
                            .seekBar.setOnSeekChangeListener(SharpnessSeekListener(displayFragment))
                    }

                    2 -> {
                        val intent = Intent(context, AlarmActivity::class.java)

                        // Nothing launches if settingsLauncher is null. The result is applied only
                        // when it carries an "alarmBean" extra, which is cast to AlarmBean.
                        displayFragment.settingsLauncher?.launch(intent) { result ->
                            if (result.data?.hasExtra("alarmBean") == true) {
                                (parentFragment as IRDisplayFragment).applyAlarmBean(
                                    result.data!!.getSerializableExtra("alarmBean") as AlarmBean
                                )
                            }
                        }
                    }

                    3 -> {
                        val intent = Intent(context, PseudoSettingActivity::class.java)
                        // Nothing launches if activityLauncher is null. Only a result carrying a
                        // "custom" extra, cast to CustomPseudoBean, reaches the parent.
                        displayFragment.activityLauncher?.launch(intent) { result ->
                            if (result.data?.hasExtra("custom") == true) {
                                (parentFragment as IRDisplayFragment).applyCustomPseudo(
                                    result.data!!.getSerializableExtra("custom") as CustomPseudoBean
                                )
                            }
                        }
                    }

                    4 -> {
                        // Rotates the image a further 90 degrees
                        when (AppSettings.getInstance().currentRotateDegree.getValue()) {
                            0 -> {
                                AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_90)
                            }

                            1 -> {
                                AppSettings.getInstance()
                                    .setCurrentRotateDegree(Rotation.DEGREE_180)
                            }

                            2 -> {
                                AppSettings.getInstance()
                                    .setCurrentRotateDegree(Rotation.DEGREE_270)
                            }

                            3 -> {
                                AppSettings.getInstance().setCurrentRotateDegree(Rotation.DEGREE_0)
                            }
                        }
                        // The preview is restarted only after the new rotation has been stored.
                        displayFragment.restartPreview()
                    }

                    5 -> {
                        // The new state is the inverse of the tile's flag. It is saved, sent to
                        // the device as ONLY_FLIP or NO_MIRROR_FLIP, and only then written back to
                        // the tile.
                        val select = !myAdapt.data[position].isSelect
                        AppSettings.getInstance().setFlip(select)
                        displayFragment.getIrCmd()?.setPropImageParams(
                            CommonParams.PropImageParams.IMAGE_PROP_SEL_MIRROR_FLIP,
                            if (select) CommonParams.PropImageParamsValue.MirrorFlipType.ONLY_FLIP
                            else CommonParams.PropImageParamsValue.MirrorFlipType.NO_MIRROR_FLIP
                        )
                        myAdapt.data[position].isSelect = select
                        myAdapt.notifyItemChanged(position)
                    }

                    6 -> {
                        // The tile is highlighted before the picker opens. It stays highlighted if
                        // a color is chosen, and showColorPicker's callback clears it if none is.
                        myAdapt.data[position].isSelect = true
                        myAdapt.notifyItemChanged(position)
                        showColorPicker(position)
                    }
                }
            }
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each MoreBean to the item_more layout through BaseQuickAdapter, which supplies
     * mContext.
     */
    class MyAdapt(dataList: MutableList<MoreBean>) :
        BaseQuickAdapter<MoreBean, BaseViewHolder>(R.layout.item_more, dataList) {
        override fun convert(helper: BaseViewHolder, item: MoreBean) {
            val textView = helper.getView<TextView>(R.id.tv_item)
            val drawable = ResourcesCompat.getDrawable(
                mContext.resources,
                item.id(),
                mContext.theme
            )
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set first;
            // the !! throws if getDrawable returns null for item.id().
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, drawable, null, null)
            // The selected state lets the item layout render highlighted tiles differently; it
            // mirrors isSelect on every rebind.
            textView.isSelected = item.isSelect
            textView.text = item.name()
        }
    }
}
