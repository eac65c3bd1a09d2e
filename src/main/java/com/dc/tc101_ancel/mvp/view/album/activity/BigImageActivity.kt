/*
 * Shows a swipeable pager of full-size images that starts at the file passed in the "file" extra,
 * with a caption of the file's time and its position, such as "(3/4)". onBindingReady wires the
 * clicks and installs the pager adapter before asking the presenter to load files, and the
 * presenter answers through showImages. imageFiles is shared by the adapter, the page listener and
 * the delete handler, so a deletion removes from it before the pager is refreshed. The action
 * buttons work on the current page: delete after confirmation, share, build a report, or open the
 * editor in one of two modes.
 */
package com.dc.tc101_ancel.mvp.view.album.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.ActivityBigImageBinding
import com.dc.tc101_ancel.mvp.base.MvpActivity
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.view.album.presenter.AlbumPresenter
import com.dc.tc101_ancel.mvp.view.report.activity.IRImageEditActivityActivity
import com.dc.tc101_ancel.util.DateFormatter
import com.dc.tc101_ancel.util.Utils
import com.github.piasy.biv.view.BigImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import contract.ImageListView
import app.ui.wait.ConfirmDialog
import events.EventDispatcher
import java.io.File

class BigImageActivity : MvpActivity<AlbumPresenter, ActivityBigImageBinding>(), View.OnClickListener, ImageListView {

    /**
     * Backing list for the pager adapter; the banner's current index is used to read from it, so
     * it has to match the pager's contents.
     */
    private val imageFiles = ArrayList<File>()
    override fun createPresenter() = AlbumPresenter(this)

    /**
     * Parses the first 13 characters of the name as a number for DateFormatter. A name shorter
     * than 13 characters, a non-numeric prefix or a null result all end in the catch and give an
     * empty string, so the caption then shows only the position.
     */
    private fun formatFileTime(file: File): String {
        val s = try {
            DateFormatter.formatDateTimeSeconds(file.name.substring(0, 13).toLong())!!
        } catch (e: Exception) {
            ""
        }
        return s
    }



    override fun inflateBinding(): ActivityBigImageBinding {
        return ActivityBigImageBinding.inflate(layoutInflater)
    }

    override fun showImages(fileList: List<File>) {
        imageFiles.addAll(fileList)
        val file = intent.getSerializableExtra("file") as File
        // When the "file" extra is not in the loaded list, the first image is shown instead.
        val index = fileList.indexOf(file).coerceAtLeast(0)
        binding.banner.setDatas(fileList).setCurrentItem(index, false)
        // If the loaded list is empty, getOrNull falls back to the intent's file for the time
        // text.
        binding.textView5.text = "${formatFileTime(fileList.getOrNull(index) ?: file)} (${index + 1}/${binding.banner.realCount})"
    }

    @SuppressLint("InflateParams")
    override fun onBindingReady() {
        showTitleBar(false)
        binding.textView5.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.textView1.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.textView4.setOnClickListener(this)
        binding.textView3.setOnClickListener(this)
        // Each page is a full-size BigImageView that loads the file by URI; the cast of itemView
        // holds because onCreateHolder only creates BigImageView.
        binding.banner.setAdapter(object : BannerAdapter<File, MyBannerImageHolder>(imageFiles) {
            override fun onBindView(holder: MyBannerImageHolder, data: File, position: Int, size: Int) {
                holder.itemView.apply {
                    this as BigImageView
                    this.setInitScaleType(0)
                    this.showImage(Uri.fromFile(data))
                }
            }

            override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyBannerImageHolder {
                val imageView = BigImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                return MyBannerImageHolder(imageView)
            }
        }, false).addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Recomputes the caption on every page change by reading imageFiles at the
                // selected position, so position 1 of 4 gives "(2/4)".
                override fun onPageSelected(position: Int) {
                    binding.textView5.text =
                        "${formatFileTime(imageFiles[position])} (${position + 1}/${binding.banner.realCount})"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            .isAutoLoop(false)
        // Loading starts only after the adapter and listener exist, so showImages can set the data
        // and the first page.
        presenter.loadFiles(1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.C6 -> finish()
            R.id.l0 -> { //删除
                getTipDialog().show()
                val r: Drawable? = ResourcesCompat.getDrawable(resources, R.mipmap.i, theme)
                if (r != null)
                    getTipDialog().setContent(getString(R.string.G), r)
                getTipDialog().setConfirmButton(getString(R.string.D), R.drawable.t)
                getTipDialog().setConfirmTextColor(-1)
                getTipDialog().setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        // Deleting index 2 of 5 removes that file, shows index 1 and sets the
                        // caption to "(2/4)", while deleting index 0 stays on index 0. The
                        // previous index always falls inside the shortened list.
                        val currentItem = binding.banner.currentItem
                        val file = binding.banner.adapter.getData(currentItem) as File
                        FileUtils.delete(file)
                        EventDispatcher.getDefault().post(MsgEvent<Any?>(1))
                        imageFiles.removeAt(currentItem)
                        binding.banner.setDatas(imageFiles)
                        //用户还在浏览同一张被删的图片，索引位置会受影响
                        val newIndex = if (currentItem > 0) currentItem - 1 else 0
                        binding.banner.setCurrentItem(newIndex, false)
                        val count = binding.banner.realCount
                        val shownFile = if (imageFiles.isNotEmpty()) imageFiles[newIndex] else file
                        binding.textView5.text = "${formatFileTime(shownFile)} (${newIndex + 1}/${count})"
                        // With no images left, the caption briefly shows the deleted file's time
                        // with "(1/0)" before the activity closes.
                        if (count == 0)
                            finish()
                    }

                    override fun onCancel() {}

                })

            }
            R.id.d5 -> { //分享
                val file = binding.banner.adapter.getData(binding.banner.currentItem) as File
                Utils.shareMediaFiles(this, listOf(file), true)
            }
            R.id.J0 -> { //合成报告
                // Export and both edit actions ignore rapid repeat taps through isFastClick; share
                // and delete have no such guard.
                if (Utils.isFastClick()) return
                val file = binding.banner.adapter.getData(binding.banner.currentItem) as File
                presenter.exportReport(this, file.name, getString(R.string.Q))
            }
            R.id.o4->{//双光编辑
                if (Utils.isFastClick()) return
                val file = binding.banner.adapter.getData(binding.banner.currentItem) as File
                // Both edit actions open the same editor with the file name; only the is2D flag
                // differs, false here and true below.
                val intent = Intent(this, IRImageEditActivityActivity::class.java)
                intent.putExtra("image_name", file.name)
                intent.putExtra("is2D", false)
                startActivity(intent)
            }
            R.id.r0->{//可见光编辑
                if (Utils.isFastClick()) return
                val file = binding.banner.adapter.getData(binding.banner.currentItem) as File
                val intent = Intent(this, IRImageEditActivityActivity::class.java)
                intent.putExtra("image_name", file.name)
                intent.putExtra("is2D", true)
                startActivity(intent)
            }
        }
    }

    inner class MyBannerImageHolder(itemView: BigImageView) : RecyclerView.ViewHolder(itemView)

}
