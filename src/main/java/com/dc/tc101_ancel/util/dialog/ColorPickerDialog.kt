/*
 * Lets the user pick a color from five preset swatches or from a color picker view, shows the
 * choice in a preview image and passes it to a callback. onCreate inflates the binding and calls
 * setupViews. The setters that touch binding or mAdapter (setColor, setPanelVisible, setShowAlpha,
 * setTitle) therefore work only after the dialog has been created, for example after show(). A
 * swatch click and a finished picker drag both write selectedColor and selectedIndex, and each
 * clears the other's highlight. onClick then passes selectedColor, or null for the two dismissing
 * buttons, to the callback and closes.
 */
package com.dc.tc101_ancel.util.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.DialogColorPickerLayoutBinding
import com.dc.tc101_ancel.util.widget.NoScrollGridLayoutManager
import drawable.GradientUtils
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

class ColorPickerDialog(context: Context, themeResId: Int) : Dialog(context, themeResId),
    View.OnClickListener {
    constructor(context: Context) : this(context, R.style.a)

    private lateinit var binding: DialogColorPickerLayoutBinding
    /**
     * Null means nothing has been chosen, and it is what the callback receives if the user
     * confirms without picking.
     */
    private var selectedColor: Int? = null
    private var colorCallback: ((Int?) -> Unit)? = null
    private lateinit var mAdapter: MyAdapt
    /**
     * Position of the highlighted preset swatch in colorList, or -1 when the color came from the
     * picker; MyAdapt reads it on every bind.
     */
    private var selectedIndex = -1
    private val colorList by lazy {
        mutableListOf(
            Color.parseColor("#FFF6222C"),
            Color.parseColor("#FFF64F22"),
            Color.parseColor("#FFFFC600"),
            Color.WHITE,
            Color.BLACK
        )
    }
    private fun setupViews() {
        mAdapter = MyAdapt(colorList)
        binding.colorList.adapter = mAdapter
        binding.colorList.layoutManager = NoScrollGridLayoutManager(context, 5)
        binding.colorList.isNestedScrollingEnabled = false
        mAdapter.setOnItemClickListener(this::onColorItemClick)
        binding.colorPicker.setColorListener(object : ColorEnvelopeListener {
            override fun onColorSelected(handler: ColorEnvelope?, isDone: Boolean) {
                // Only a finished selection counts: the swatch highlight is cleared by setting the
                // index to -1 and rebinding the list before the picked color is stored and
                // previewed.
                if (isDone && handler != null) {
                    selectedIndex = -1
                    mAdapter.setNewData(colorList)
                    selectedColor = handler.color
                    binding.filterImage.setBackgroundColor(handler.color)
                }
            }
        })
        binding.close.setOnClickListener(this::onCloseClick)
        binding.cancel.setOnClickListener(this::onCancelClick)
        listOf(
            binding.close,
            binding.cancel,
            binding.sure
        ).forEach { it.setOnClickListener(this) }
    }


    /**
     * The index is set before setNewData so the rebind draws the new highlight, then the swatch's
     * color becomes the pending result.
     */
    private fun onColorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedIndex = position
        mAdapter.setNewData(colorList)
        selectedColor = colorList[position]
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setPanelVisible(visible: Boolean): ColorPickerDialog {
        if (visible) {
            binding.cancelText.visibility = View.VISIBLE
            binding.colorList.visibility = View.VISIBLE
        } else {
            binding.cancelText.visibility = View.GONE
            binding.colorList.visibility = View.GONE
        }
        return this
    }

    override fun onClick(v: View?) {
        // Close and cancel report no color
        if (v?.id == R.id.H || v?.id == R.id.P) {
            selectedColor = null
        }
        // For the confirm button this is the last swatch or picker color, or null if neither was
        // used.
        colorCallback?.invoke(selectedColor)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 初始化ViewBinding
        binding = DialogColorPickerLayoutBinding.inflate(layoutInflater)
        // setContentView must come before setupViews, which attaches listeners to the inflated
        // views.
        setContentView(binding.root)
        setupViews()
        window?.setGravity(Gravity.CENTER)
        // Stretches the dialog window to the full screen width and height.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Preselects a color: a match in colorList, such as Color.WHITE at index 3, highlights that
     * swatch and leaves the picker alone. When selectedIndex is still -1 after the loop, the
     * preview and the picker start at the given color instead.
     */
    fun setColor(color: Int): ColorPickerDialog {
        selectedColor = color
        for (index in colorList.indices) {
            if (color == colorList[index]) {
                selectedIndex = index
                mAdapter.setNewData(colorList)
                break
            }
        }
        if (selectedIndex == -1) {
            binding.filterImage.setBackgroundColor(color)
            binding.colorPicker.setInitialColor(color)
        }
        return this
    }

    /**
     * Shows the alpha bar under the picker and lets it set the chosen color's transparency.
     */
    fun setShowAlpha(show: Boolean): ColorPickerDialog {
        binding.alphaSlideBar.visibility = if (show) View.VISIBLE else View.GONE
        // Hiding changes only visibility, so a slider attached earlier stays attached.
        if (show) binding.colorPicker.attachAlphaSlider(binding.alphaSlideBar)
        return this
    }

    fun setOnColorSelected(block: (Int?) -> Unit): ColorPickerDialog {
        colorCallback = block
        return this
    }

    fun setTitle(title: String): ColorPickerDialog {
        binding.confirmText.text = title
        return this
    }

    /**
     * Draws each swatch as a shape drawable. The highlighted position gets a 2dp stroke, which is
     * white unless the swatch itself is white, where a non-white stroke is used so the ring stays
     * visible. Every other swatch gets a 1dp grey stroke.
     */
    inner class MyAdapt(data: List<Int>?) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.B, data) {
        override fun convert(helper: BaseViewHolder, item: Int) {
            helper.setVisible(R.id.E2, false)
            helper.setVisible(R.id.W4, helper.layoutPosition == selectedIndex)
            val image = helper.getView<ImageView>(R.id.w1)
            if (helper.layoutPosition == selectedIndex) {
                val strokeColor = if (item == Color.WHITE) Color.parseColor("#ff770d") else Color.WHITE
                image.setImageDrawable(
                    GradientUtils.createShapeDrawable(item, true,strokeColor, SizeUtils.dp2px(2F))
                )
            } else {
                image.setImageDrawable(
                    GradientUtils.createShapeDrawable(item,  true,Color.parseColor("#626262"), SizeUtils.dp2px(1F))
                )
            }
        }

    }
}
