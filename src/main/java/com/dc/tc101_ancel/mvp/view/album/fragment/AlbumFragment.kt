/*
 * Builds an album screen with two LooksFragment pages (created with 1 and 2) in a ViewPager2,
 * driven by a TabLayout, with separate edit and share controls for each page. Picking a tab moves
 * the pager. The page callback then selects the matching tab and swaps which header container is
 * visible. An edit tap flips that control's selected state, swaps its icon and text, hides or
 * shows share and content, and then posts the new state to the fragment at the same index.
 * Listeners added in onViewInitialized are removed in onDestroyView.
 */
package com.dc.tc101_ancel.mvp.view.album.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.dc.tc101_ancel.R
import com.dc.tc101_ancel.databinding.FragmentAlbumBinding
import com.dc.tc101_ancel.databinding.TabLooksLayoutBinding
import com.dc.tc101_ancel.mvp.base.BaseFragment
import com.dc.tc101_ancel.mvp.view.main.activity.MainActivity
import com.dc.tc101_ancel.mvp.view.main.adapt.MyPagerAdapt
import com.google.android.material.tabs.TabLayout

class AlbumFragment : BaseFragment<FragmentAlbumBinding>(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Assigned in onViewInitialized; toggleEdit indexes it with 0 or 1, so it must hold both pages
     * in pager order.
     */
    private lateinit var baseFragments: List<LooksFragment>

    // Keeps the tab selection and the per-page header in sync with the pager
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Selecting the tab calls onTabSelected, which asks the pager for this same position.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            // Any position other than 0 or 1 leaves both containers as they were.
            when (position) {
                0 -> {
                    binding.tabContainer.visibility = View.VISIBLE
                    binding.pagerContainer.visibility = View.GONE
                }
                1 -> {
                    binding.tabContainer.visibility = View.GONE
                    binding.pagerContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewInitialized() {
        // The title stays clickable even while hidden.
        if (requireActivity() is MainActivity) {
            binding.titleText.visibility = View.INVISIBLE
        }
        binding.titleText.setOnClickListener(this)
        binding.editImg.setOnClickListener(this)
        binding.shareImg.setOnClickListener(this)
        binding.editVideo.setOnClickListener(this)
        binding.shareVideo.setOnClickListener(this)
        // Both edit controls start unselected and show the icon, so the first tap of either turns
        // edit mode on.
        binding.editImg.isSelected = false
        binding.editVideo.isSelected = false
        setEditIcon(R.mipmap.g, binding.editImg)
        setEditIcon(R.mipmap.g, binding.editVideo)
        baseFragments = listOf(LooksFragment.newInstance(1), LooksFragment.newInstance(2))
        binding.viewPager.adapter = MyPagerAdapt(childFragmentManager, lifecycle, baseFragments)
        // With two pages, a limit of 2 keeps both fragments created, so toggleEdit can reach the
        // page that is not shown.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off; pages change only through tabs or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        // One tab is added per entry in the array; tab positions are expected to match the two
        // pages.
        val titles = resources.getStringArray(R.array.d)
        addTabs(binding.tabLayout, titles)
        // Listeners are attached after the tabs exist, so the automatic selection of the first
        // added tab does not move the pager.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        arguments?.let {
            // A missing "index" falls back to page 0; the jump is immediate, without a scroll
            // animation.
            val index = it.getInt("index", 0)
            binding.viewPager.setCurrentItem(index,false)
        }
    }

    override fun inflateBinding(): FragmentAlbumBinding = FragmentAlbumBinding.inflate(layoutInflater)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.x -> {requireActivity().finish()}
            // Each pair of ids toggles the same control; only the forwarded select flag differs
            // (false or true). Index 0 uses the image controls and 1 uses the video controls.
            R.id.e5 -> { toggleEdit(false, binding.editImg, binding.shareImg, 0) }
            R.id.v0 -> { toggleEdit(true, binding.editImg, binding.shareImg, 0) }
            R.id.g5 -> { toggleEdit(false, binding.editVideo, binding.shareVideo, 1) }
            R.id.w0 -> { toggleEdit(true, binding.editVideo, binding.shareVideo, 1) }
        }
    }

    override fun onDestroyView() {
        // Callbacks are removed while the binding is still valid, before the base class tears the
        // view down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.tabLayout.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    fun toggleEdit(select: Boolean, edit: TextView, share: ImageView, index: Int) {
        // The state always flips; select does not affect it and is only passed on to the page.
        edit.isSelected = !edit.isSelected
        if (edit.isSelected) {
            setEditIcon(null, edit)
            edit.text = getString(R.string.j)
            share.visibility = View.GONE
            binding.contentContainer.visibility = View.GONE
        } else {
            setEditIcon(R.mipmap.g, edit)
            edit.text = null
            share.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.VISIBLE
        }
        // Pass the new edit state to the page's fragment once the layout has settled
        binding.viewPager.post {
            // isSelected is read when the runnable runs. For example, one tap from the initial
            // state passes true.
            baseFragments[index].updateSelectMode(edit.isSelected, select)
        }
    }

    private fun setEditIcon(icRes: Int?, view: TextView) {
        // A null resource clears all four compound drawables.
        if (icRes == null) {view.setCompoundDrawables(null, null, null, null); return}
        val drawable = ResourcesCompat.getDrawable(resources, icRes, context.theme)!!
        // setCompoundDrawables draws only within the bounds set on the drawable, so the bounds
        // must be set before it is attached.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
    }

    private fun addTabs(layout: TabLayout, titles: Array<String>) {
        for (title in titles) {
            val tab = layout.newTab()
            // This local binding shadows the fragment's binding and belongs to the single tab's
            // custom view.
            val binding = TabLooksLayoutBinding.inflate(layoutInflater)
            tab.customView = binding.root
            binding.text.text = title
            layout.addTab(tab)
        }
    }
}
