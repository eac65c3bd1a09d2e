/*
 * Builds the feedback form: a type picked with four exclusive radio buttons, the message, a
 * contact email and up to maxImages pictures. The pictures sit in a horizontal list driven by
 * MyAdapt. An empty string in that list stands for the "add" tile, and the adapter puts it back at
 * the end whenever there is room for more images. Submitting checks the inputs and passes the
 * type, text, email and image paths to FeedbackPresenter.submitFeedback. The presenter answers
 * through showSubmitResult, which closes the screen on success.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityFeedBackBinding
import com.dc.tc101_ancel.mvp.base.MvpActivity
import com.dc.tc101_ancel.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.feedback.FeedbackPresenter
import contract.FeedbackView

/**
 * 意见反馈
 */
open class FeedBackActivity : MvpActivity<FeedbackPresenter,ActivityFeedBackBinding>() , FeedbackView,View.OnClickListener{

    /**
     * Holds the selected type code, "1" to "4", one per radio button; it starts on the fourth.
     */
    private var feedbackType = "4"
    private val maxImages = 8
    private lateinit var myAdapt:MyAdapt

    override fun inflateBinding() = ActivityFeedBackBinding.inflate(layoutInflater)


    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter(this)
    }

    /**
     * scrollRange is the text layout's height minus the visible height inside the padding. With
     * scrollY at 0 this returns true only when scrollRange is at least 2. Text that fits gives a
     * zero or negative range, and the result is false.
     */
    private fun isEditTextScrollable(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return if (scrollRange != 0) {
            scrollY > 0 || scrollY < scrollRange - 1
        } else {
            false
        }
    }

    private fun initRecyclerView(){
        val data = mutableListOf<String>()
        // Starts the list with only the add placeholder, so an empty form shows just the add tile.
        data.add("")
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        myAdapt = MyAdapt(data)
        binding.recyclerView.adapter = myAdapt
    }

    override fun onBindingReady() {
        setTitleText(getString(R.string.T))
        initRecyclerView()
        // While the message box can scroll, this stops the parent from taking touch events, and
        // ACTION_UP gives them back. It returns false, so the EditText still handles every touch
        // itself.
        binding.editText1.setOnTouchListener { view, event ->
            if (view.id == R.id.t0) {
                // 检查EditText是否可滚动
                if (isEditTextScrollable(binding.editText1)) {
                    // 请求父视图不要拦截触摸事件
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        // 当用户停止触摸EditText时，允许父视图正常拦截事件
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        binding.textView.setOnClickListener(this)
        binding.radioButton1.setOnClickListener(this)
        binding.radioButton2.setOnClickListener(this)
        binding.radioButton3.setOnClickListener(this)
        binding.radioButton4.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. The adapter list is then replaced by the
        // "images" string list from the result.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val selectedImages = data?.getStringArrayListExtra("images")
            myAdapt.setNewData(selectedImages)
        }
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.p5 ->{
                // Checks run in order: empty message, empty email, then email format. The first
                // failure shows its toast and stops the submit.
                val feedbackContent = binding.editText1.text.toString().trim()
                val mail = binding.editText2.text.toString().trim()
                if (TextUtils.isEmpty(feedbackContent)) {
                    ToastUtils.showShort(R.string.U)
                    return
                }

                if (TextUtils.isEmpty(mail) ) {
                    ToastUtils.showShort(R.string.V)
                    return
                }

                if (!RegexUtils.isEmail(mail)) {
                    ToastUtils.showShort(R.string.W)
                    return
                }
                // The copy leaves the adapter's own list, and its add tile, unchanged.
                val pictureList = ArrayList(myAdapt.data)
                // Removes the placeholder from a copy of the adapter's list before submitting, so only
                // image paths are sent.
                pictureList.remove("")
                presenter.submitFeedback(feedbackType,feedbackContent,mail,pictureList)
            }
            R.id.c4 ->{
                // Each type button sets its own code and checks itself while clearing the other
                // three by hand. This keeps exactly one selected.
                feedbackType = "1"
                binding.radioButton1.isChecked = true
                binding.radioButton2.isChecked = false
                binding.radioButton3.isChecked = false
                binding.radioButton4.isChecked = false
            }
            R.id.d4 ->{
                feedbackType = "2"
                binding.radioButton1.isChecked = false
                binding.radioButton2.isChecked = true
                binding.radioButton3.isChecked = false
                binding.radioButton4.isChecked = false
            }
            R.id.e4 ->{
                feedbackType = "3"
                binding.radioButton1.isChecked = false
                binding.radioButton2.isChecked = false
                binding.radioButton3.isChecked = true
                binding.radioButton4.isChecked = false
            }
            R.id.f4,-> {
                feedbackType = "4"
                binding.radioButton1.isChecked = false
                binding.radioButton2.isChecked = false
                binding.radioButton3.isChecked = false
                binding.radioButton4.isChecked = true
            }
        }
    }

    override fun showSubmitResult(success: Boolean,email : String) {
        // The toast joins a shared prefix with the success or failure text; only success closes
        // the screen.
        ToastUtils.showShort(getString(R.string.settings_submit) + getString(if(success) R.string.Z0 else R.string.S))
        if (success){
            finish()
        }
    }

    /**
     * Each item is either an image path, shown with Glide and given a delete button, or the empty
     * placeholder, shown as the add icon.
     */
    inner class MyAdapt(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.s0, list) {
        var remainingCount = 0

        override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.w1)
            val deleteView = helper.getView<ImageView>(R.id.l0)
            deleteView.visibility = if(TextUtils.isEmpty(item)) View.GONE else View.VISIBLE
            // The placeholder decides both the icon and the tap action: picking more images or
            // previewing the existing ones.
            val addAction = TextUtils.isEmpty(item)
            imageView.setOnClickListener {
                if (addAction) {
                    //列表中包含添加占位项时，可选图片数量 = 最大数量-(列表长度-1)
                    if(data.contains("")){
                        // With maxImages 8 and a list of ["a", "b", ""], size 3, this gives 8 - 3
                        // + 1 = 6 more images.
                        remainingCount = maxImages - data.size + 1
                    }else{
                        //列表中不包含添加占位项时，可选图片数量 = 最大数量-列表长度
                        remainingCount = maxImages - data.size
                    }
                    Utils.selectImages(this@FeedBackActivity,remainingCount,null,object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(images: ArrayList<LocalMedia>) {
                            if (images.size > 0){
                                // The placeholder is removed before the new paths are added so
                                // that it can be re-added at the end.
                                data.remove("")
                                //选择的图片集合大于0时，先删除空的图片路径，然后把选择的图片路径添加到集合中
                                for (i in images.indices) {
                                    data.add(images[i].availablePath)
                                }
                                //如果集合长度不等最大数量，最后一个添加常显示的默认值
                                if (data.size != maxImages){
                                    data.add("")
                                }
                            }
                            myAdapt.setNewData(data)
                        }

                        override fun onCancel() {

                        }

                    })
                } else {
                    //复制一份当前数据
                    val currentData = ArrayList(data)
                    //删除空的图片路径
                    currentData.remove("")
                    //预览图片
                    Utils.previewImages(mContext, helper.adapterPosition, currentData)
                }
            }
            deleteView.setOnClickListener {
                //当前点击的下标
                val currentIndex = helper.adapterPosition
                //删除当前的图片
                myAdapt.remove(currentIndex)
                if (!data.contains("")){
                    myAdapt.addData("")
                }
            }
            if (addAction){
                imageView.setImageResource(R.mipmap.t)
            }else {
                Glide.with(this@FeedBackActivity).load(item).into(imageView)
            }
        }
    }
}
