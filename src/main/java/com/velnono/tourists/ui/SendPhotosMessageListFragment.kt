/*
 * Shows three text tabs above a ViewPager2 whose swiping is turned off, so pages change only
 * through the tabs. Both a tab click and the pager's page-change callback go through selectTab,
 * which restyles every tab and then moves the pager only if it is not already on that page. Each
 * resume fetches open counts over the network and writes them into two text views. The binding is
 * set in onCreateView and must exist before onViewCreated, onResume and the coroutine use it.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import api.ApiConfig
import app.binding3.SendPhotosMessageListBinding
import app.common.awaitCommonResp
import app.photo.ShapeBuilder
import util.dp
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import com.trello.rxlifecycle2.components.support.RxFragment
import kotlinx.coroutines.launch
import network.TouristsApi

class SendPhotosMessageListFragment: RxFragment(),ViewFinder by ViewBinderImpl(){

    private lateinit var binding: SendPhotosMessageListBinding

    /**
     * Built on first access, which is when onViewCreated attaches it to the pager. It receives
     * this fragment as its host.
     */
    private val pagerAdapter by lazy { MessageTabAdapter(this) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SendPhotosMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the counts are fetched again each time the
        // user comes back to this screen.
        loadOpenPackageData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of this array is the link between a tab and its page: tvOpenRecord is position
        // 0, tvCallRecord is 1 and tvOrderSeeHouse is 2.
        val tabs = arrayOf<TextView>(
            binding.tvOpenRecord, binding.tvCallRecord, binding.tvOrderSeeHouse
        )
        tabs.forEach { textView ->
            textView.setOnClickListener {
                // indexOf maps the clicked view back to its position in tabs, which is also the
                // pager position.
                selectTab(tabs, tabs.indexOf(it))
            }
        }
        binding.viewPager.run {
            isUserInputEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the tab styling in step when the page changes for any reason, not only
                    // after a click.
                    selectTab(tabs, position)
                }
            })
        }
    }
    /**
     * Every tab is restyled on each call: the tab at index gets a filled rounded shape and white
     * text, and the others get an outlined rounded shape and dark text.
     */
    private fun selectTab(tabs: Array<TextView>, index: Int) {
        tabs.forEachIndexed { i, tab ->
            val select = i == index
            val background = if (select) {
                ShapeBuilder.Builder()
                    .solidColor(Color.parseColor("#FF3E33"))
                    .cornerRadius(4.dp)
                    .build()
            } else {
                ShapeBuilder.Builder()
                    .strokeColor(Color.parseColor("#999999"))
                    .strokeWidth(0.5f.dp)
                    .cornerRadius(4.dp)
                    .build()
            }
            tab.setTextColor(if (select)Color.WHITE else Color.parseColor("#333333"))
            tab.background = background
        }
        // When selectTab is reached from onPageSelected, the pager is already on index, so this
        // check skips asking again for the page being shown.
        if (binding.viewPager.currentItem != index) {
            // false jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(index, false)
        }
    }

    private fun loadOpenPackageData() {
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed and does not write into views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // The request is sent with an empty parameter map.
            val result = ApiConfig.getRetrofit().create(TouristsApi::class.java).getOpenPackageData(mutableMapOf()).awaitCommonResp()
            // Any code other than 0 leaves the earlier text in place. A null result sets both
            // texts to null, and a TextView shows that as empty.
            if (result.code == 0) {
                val data = result.result
                binding.tvYestodayOpenRecord.text = data?.y_count
                binding.tvSevenDaysOpenRecord.text = data?.w_count
            }
        }
    }
}
