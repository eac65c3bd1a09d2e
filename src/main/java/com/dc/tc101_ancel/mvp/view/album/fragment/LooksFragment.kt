/*
 * Shows media files as date groups, each holding a grid of files, and lets the user open, select,
 * share or delete them. The type argument picks the mode: 2 treats files as videos, opening
 * VideoActivity and showing a duration, and any other value opens BigImageActivity. On setup the
 * presenter's loadGroups runs, and its onGroupsLoaded callback fills the outer adapter, whose rows
 * each build an inner grid adapter. Select mode and the allSelected flag are set from outside
 * through updateSelectMode and read by both adapters at bind time, so each change is followed by a
 * full refresh. After a delete, a MsgEvent of type 1 is posted and each LooksFragment registered
 * with EventBus reloads its groups.
 */
package com.dc.tc101_ancel.mvp.view.album.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentLooksBinding
import com.dc.tc101_ancel.mvp.base.MvpFragment
import com.dc.tc101_ancel.mvp.model.ExpandBean
import com.dc.tc101_ancel.mvp.model.MsgEvent
import com.dc.tc101_ancel.mvp.model.MyFile
import com.dc.tc101_ancel.mvp.view.album.activity.BigImageActivity
import com.dc.tc101_ancel.mvp.view.album.activity.VideoActivity
import com.dc.tc101_ancel.mvp.view.album.presenter.ExpandAlbumPresenter
import com.dc.tc101_ancel.util.Utils
import contract.AlbumListView
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.wait.ConfirmDialog
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LooksFragment : MvpFragment<ExpandAlbumPresenter, FragmentLooksBinding>(), AlbumListView,
    View.OnClickListener {
    /**
     * Read from the arguments in onViewInitialized; 1 is the image tab and 2 the video tab in the
     * branches below.
     */
    private var type = 0;
    companion object {
        /**
         * The type travels in the arguments under "type" so that it is restored with the fragment,
         * not passed to a constructor.
         */
        fun newInstance(type: Int): LooksFragment {
            val fragment = LooksFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An empty result is replaced by null data plus the shared empty view, so the adapter shows
     * the placeholder instead of a blank list. The parent must be an AlbumFragment, or the cast
     * throws.
     */
    override fun onGroupsLoaded(expandBean: List<ExpandBean>) {
        parentAdapt.setNewData(expandBean)
        if (parentAdapt.data.size == 0) {
            parentAdapt.setNewData(null)
            parentAdapt.emptyView = emptyView
        }
        val fragment = parentFragment as AlbumFragment
        if (type == 1) {
            // The parent's header is only visible while this image tab has at least one group.
            fragment.binding.headerContainer.isVisible = parentAdapt.data.size != 0
        } else if (type == 2) {
            fragment.binding.emptyContainer.isVisible = parentAdapt.data.size != 0
        }
    }

    override fun onViewInitialized() {
        // Inflated once with no parent and reused each time the list becomes empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.i0, null)
        arguments?.let {
            type = it.getInt("type")
            // Both the empty text and the image depend on type, so these set-ups run only when
            // arguments exist.
            emptyView.findViewById<TextView>(R.id.g7).text =
                getString(if (type == 1) R.string.s0 else R.string.t0)
            emptyView.findViewById<ImageView>(R.id.Q1).setImageResource(if (type == 1) R.mipmap.q else R.mipmap.s)
        }
        binding.textView.setOnClickListener(this)
        // Stored rather than applied here because each group row builds its own grid from this
        // value at bind time.
        spanCount =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 6
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        parentAdapt = ParentAdapt(null)
        binding.recyclerView.adapter = parentAdapt
        presenter.loadGroups(type)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    override fun createPresenter(): ExpandAlbumPresenter {
        return ExpandAlbumPresenter(this)
    }

    override fun inflateBinding(): FragmentLooksBinding {
        return FragmentLooksBinding.inflate(layoutInflater)
    }

    inner class ParentAdapt(data: MutableList<ExpandBean>?) :
        BaseQuickAdapter<ExpandBean, BaseViewHolder>(R.layout.c0, data) {
        override fun convert(helper: BaseViewHolder, item: ExpandBean) {
            helper.setText(R.id.x6, item.date)
            val textView = helper.getView<TextView>(R.id.L)
            // INVISIBLE keeps the check box's space, so the date header does not shift when select
            // mode toggles.
            textView.visibility = if (selectMode) View.VISIBLE else View.INVISIBLE
            val recyclerView = helper.getView<RecyclerView>(R.id.m4)
            // A new grid manager on every bind picks up the current spanCount, which is how an
            // orientation change reaches existing rows.
            recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
            val data = item.fileList
            // The group's check box is selected only when every file in the group is selected
            var allSelect = true
            for (f in data) {
                if (!f.isSelect) {
                    allSelect = false
                    break
                }
            }
            textView.isSelected = allSelect
            // Each bind gives the row a fresh inner adapter over the same file list, so selection
            // flags on the MyFile objects survive rebinding.
            val childAdapt = MyAdapt(data, executor)
            recyclerView.adapter = childAdapt
            childAdapt.setOnItemClickListener { adapter, view, position ->
                if (selectMode) {
                    val dataNew = childAdapt.data
                    val fileBean = dataNew[position]
                    fileBean.isSelect = !fileBean.isSelect
                    childAdapt.notifyItemChanged(position)
                    var isAllSelect = true
                    for (he in dataNew) {
                        if (!he.isSelect) {
                            isAllSelect = false
                            break
                        }
                    }
                    textView.isSelected = isAllSelect
                } else {
                    val myFile = childAdapt.data[position]
                    if (type == 2) {
                        val intent = Intent(mContext, VideoActivity::class.java)
                        intent.putExtra("file", myFile)
                        ActivityUtils.startActivity(intent)
                    } else {
                        val path = ArrayList<String>()
                        val parentData = parentAdapt.data
                        for (parent in parentData) {
                            if (parent.fileList != null && parent.fileList.isNotEmpty()) {
                                for (f in parent.fileList) {
                                    path.add(f.absolutePath)
                                }
                            }
                        }
                        val intent = Intent(mContext, BigImageActivity::class.java)
                        intent.putExtra("file", myFile)
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
            // Outside select mode a long press asks the parent to enter edit mode, passing 0 for
            // images and 1 for videos, and consumes the event; in select mode the event is left
            // unconsumed.
            childAdapt.setOnItemLongClickListener { _, _, _ ->
                if (!selectMode) {
                    val fragment = parentFragment as AlbumFragment
                    when (type) {
                        1 -> fragment.toggleEdit(true, fragment.binding.editImg, fragment.binding.shareImg, 0)
                        2 -> fragment.toggleEdit(true, fragment.binding.editVideo, fragment.binding.shareVideo, 1)
                        else -> {}
                    }
                    return@setOnItemLongClickListener true
                }
                return@setOnItemLongClickListener false
            }
            // Sets every file to the opposite of the box's current state, so a partly selected
            // group becomes fully selected; rebinding the row then recomputes the box from the
            // files.
            textView.setOnClickListener {
                for (f in childAdapt.data) {
                    f.isSelect = !textView.isSelected
                }
                parentAdapt.notifyItemChanged(helper.adapterPosition)
            }
        }
    }

    /**
     * Read by both adapters during binding, so it only shows on screen after a
     * notifyDataSetChanged.
     */
    private var selectMode = false
    fun updateSelectMode(status: Boolean, checkAll: Boolean) {
        if (!isAdded) return
        // Entering select mode with no groups is refused, while leaving it is always allowed.
        if (parentAdapt.data.size == 0 && status) return
        allSelected = checkAll
        selectMode = status
        if (!selectMode) {
            // Leaving select mode clears every file's flag, so the next session starts with
            // nothing selected.
            for (parent in parentAdapt.data) {
                for (child in  parent.fileList) {
                    child.isSelect = false
                }
            }
        }
        parentAdapt.notifyDataSetChanged()
        binding.linearLayout.visibility = if (!selectMode) View.GONE else View.VISIBLE
        binding.linearLayout.visibility = if (!status) View.GONE else View.VISIBLE
        // allSelected decides both this button's label and, in onClick, whether it deletes or
        // shares.
        binding.textView.isSelected = !allSelected;
        binding.textView.text = getString(if (allSelected) R.string.D else R.string.U0)
    }

    override fun onClick(v: View) {
        // Gathers the selected files across all groups in display order; an empty selection only
        // shows a toast.
        if (v.id == R.id.d) {
            val listFile =
                ArrayList<File>()
            for (parent in parentAdapt.data) {
                for (child in parent.fileList) {
                    if (child.isSelect) {
                        listFile.add(child)
                    }
                }
            }
            if (listFile.isEmpty()) {
                ToastUtils.showShort(R.string.m)
                return
            }
            // With allSelected set the selection is deleted after confirmation; otherwise it is
            // handed to Utils.shareMediaFiles with a flag that is true for images.
            if (allSelected) {
                getTipDialog().show()
                val resDrawable = ResourcesCompat.getDrawable(
                    resources,
                    R.mipmap.i,
                    context.theme
                )
                if (resDrawable != null) {
                    getTipDialog().setContent(
                        getString(if (type == 1) R.string.G else R.string.I),
                        resDrawable
                    )
                }
                getTipDialog().setConfirmButton(getString(R.string.D), R.drawable.t)
                getTipDialog().setConfirmTextColor(Color.WHITE)
                getTipDialog().setOnConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        // Each file is deleted on the main thread, one after another, before the
                        // list is refreshed.
                        for (f in listFile) {
                            FileUtils.delete(f)
                        }
                        parentAdapt.notifyDataSetChanged()
                        if (parentAdapt.data.size == 0) {
                            parentAdapt.setNewData(null)
                            parentAdapt.emptyView = emptyView
                        }
                        // Clicking the parent's edit control for this type goes through the
                        // parent's own click handling after the delete.
                        val tabLayoutMediator = parentFragment as AlbumFragment
                        if (type == 1) {
                            tabLayoutMediator.binding.editImg.performClick()
                        } else if (type == 2) {
                            tabLayoutMediator.binding.editVideo.performClick()
                        }
                        // Type 1 is the message that onMsgEvent answers by reloading, so this and
                        // other registered fragments rebuild their groups from storage.
                        EventBus.getDefault().post(MsgEvent<Any?>(1))
                    }

                    override fun onCancel() {}
                })
            } else {
                Utils.shareMediaFiles(context, listFile, type == 1)
            }
        }
    }

    /**
     * One worker thread, so duration lookups run one at a time in the order rows are bound.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    inner class MyAdapt(data: List<MyFile>, private val executors: ExecutorService) :
        BaseQuickAdapter<MyFile, BaseViewHolder>(R.layout.b0, data) {
        override fun convert(helper: BaseViewHolder, item: MyFile) {
            val image = helper.getView<ImageView>(R.id.w1)
            val select = helper.getView<ImageView>(R.id.M)
            val gifTextView = helper.getView<TextView>(R.id.s2)
            val ivPlay = helper.getView<ImageView>(R.id.Q2)
            gifTextView.visibility = if (type == 2) View.VISIBLE else View.GONE
            if (type == 2) {
                val fragment = this@LooksFragment
                // The lookup runs off the main thread; the holder's views are passed in and are
                // updated later on the UI thread.
                executors.execute {updateDuration(item, fragment, gifTextView, ivPlay)}
            }
            Glide.with(mContext).load(item).into(image)
            select.isSelected = item.isSelect
            select.visibility = if (selectMode) View.VISIBLE else View.GONE
        }

        private fun updateDuration(
            item: MyFile,
            fragment: LooksFragment,
            gifTextView: TextView,
            ivPlay: ImageView
        ) {
            var duration = 0
            duration = Utils.getVideoDuration(item).toInt()
            // A lookup that yields 0 or less is raised to 1, so the duration text is still filled.
            duration = max(1, duration)
            // A fragment left while the lookup ran has no activity, and the result is dropped.
            fragment.activity?.runOnUiThread { setDurationText(gifTextView, duration, ivPlay) }
        }

        private fun setDurationText(gifTextView: TextView, duration: Int, ivPlay: ImageView) {
            gifTextView.text = Utils.formatMinutesSeconds(duration)
            // Zero shows the play icon instead of the text; any positive value shows the formatted
            // duration.
            if (duration == 0) {
                ivPlay.visibility = View.VISIBLE
                gifTextView.visibility = View.GONE
            } else {
                ivPlay.visibility = View.GONE
                gifTextView.visibility = View.VISIBLE
            }
        }
    }



    /**
     * 3 in portrait, 6 otherwise; set at setup and on configuration changes.
     */
    private var spanCount = 0
    private lateinit var emptyView: View
    private lateinit var parentAdapt: ParentAdapt
    /**
     * Copied from updateSelectMode's checkAll argument.
     */
    private var allSelected = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        spanCount =
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 6
        // Rebinding every row rebuilds each inner grid with the new span count.
        parentAdapt.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // shutdownNow stops pending duration lookups before the fragment goes away.
        executor.shutdownNow()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: MsgEvent<Any?>) {
        // Only type 1 messages trigger a reload; other types are ignored.
        if (msg.type == 1) {
            presenter.loadGroups(type)
        }
    }
}
