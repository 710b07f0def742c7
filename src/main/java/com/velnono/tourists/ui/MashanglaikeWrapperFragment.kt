/*
 * Hosts a ViewPager2 with pages from MainPagerAdapter, switched by two tab text views whose look
 * follows the selected page. Tab clicks and page-change callbacks both go through selectTab.
 * selectTab restyles every tab and moves the pager only when it is not already on the target
 * index.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.binding3.MashanglaikeWapperBinding
import app.clues.MainPagerAdapter
import app.photo.ShapeBuilder
import com.trello.rxlifecycle2.components.support.RxFragment
import util.dp
import util.dp as dpFloat

class MashanglaikeWrapperFragment : RxFragment() {

    private lateinit var binding: MashanglaikeWapperBinding
    /**
     * Built on first access through pagerAdapter, with this fragment passed as the owner.
     */
    private val pagerAdapterLazy = lazy {
        MainPagerAdapter(this)
    }

    private val pagerAdapter: MainPagerAdapter get() = pagerAdapterLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MashanglaikeWapperBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabs = arrayOf<TextView>(binding.tvVisitorData, binding.tvVisitorMessage)

        tabs.forEach { tvTab ->
            tvTab.setOnClickListener {
                // A tab's position in tabs is its page index: tvVisitorData maps to page 0 and
                // tvVisitorMessage to page 1.
                selectTab(tabs, tabs.indexOf(it))
            }
        }

        // Swiping is off, so pages change only through tab clicks calling setCurrentItem.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setAdapter(pagerAdapter)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(tabs, position)
            }
        })
    }

    private fun selectTab(tabs: Array<TextView>, index: Int) {

        for (tvTab in tabs.withIndex()) {
            val isChecked = tvTab.index == index
            // The selected tab gets a solid red rounded fill and white text. The others get a thin
            // grey outline and dark text, with a 4 dp corner radius in both cases.
            val backgroundDrawable = if (isChecked) {
                ShapeBuilder.Builder()
                    .solidColor(Color.parseColor("#FF3E33"))
                    .cornerRadius(4.dp)
                    .build()
            } else {
                ShapeBuilder.Builder()
                    .strokeColor(Color.parseColor("#999999"))
                    .strokeWidth(0.5f.dpFloat)
                    .cornerRadius(4.dp)
                    .build()
            }

            tvTab.value.setTextColor(if (isChecked) Color.WHITE else Color.parseColor("#333333"))
            tvTab.value.setBackground(backgroundDrawable)
        }

        // The guard skips setCurrentItem when selectTab was called from onPageSelected for the
        // page already shown.
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }

}
