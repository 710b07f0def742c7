/*
 * Shows a visitor's browsing record. A ShopBrowserRecordEntity delivered over EventBus fills the
 * header with a nickname, an avatar and a seven-day visit count. A two-page ViewPager2 holds
 * HouseBrowseRecordFragment lists. initView runs in onCreate after setContentView and registers
 * the activity with EventBus, and onDestroy unregisters it. The tab bar and the pager update each
 * other, and both pages get the openId from the launching intent.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.ClipboardUtils
import app.common.GlideImageLoader
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.ShopBrowserRecordEntity
import kotlinx.android.synthetic.main.activity_visit_trace.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VisitTraceActivity : AppCompatActivity() {
    /**
     * Null until a matching event arrives. While it is null, or its nickname is empty, the copy
     * button does nothing.
     */
    private var browseRecord: ShopBrowserRecordEntity? = null
    /**
     * Lazy, so the adapter is built only when initView assigns it to the pager.
     */
    private val pagerAdapter by lazy { BrowseRecordAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visit_trace)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        val dataValue = event.dataValue
        // Every CommonBean posted on the default bus reaches this method. Only this key with this
        // payload type updates the header.
        if (event.key == "house_browser_data" && dataValue is ShopBrowserRecordEntity) {
            browseRecord = dataValue
            tvNickname.text = browseRecord?.nickname
            GlideImageLoader.loadHeaderDefault(this, browseRecord?.avatar, ivHeadPortrait)
            tvNumVisit.text = "7天内累计访问${browseRecord?.user_visit_cnt_7}次"
        }
    }


    fun initView() {
        BltStatusBarManager(this).setStatusBarPadding(toolBar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        // Initial page index passed by the caller
        val selectIndex = intent?.extras?.getString("selectIndex", "0")
        // As a non-sticky subscriber, the activity only receives events posted after this call.
        EventBus.getDefault().register(this)
        tvCopy.setOnClickListener {
            if (browseRecord?.nickname?.isNotEmpty() == true) {
                ClipboardUtils.copyText(this, browseRecord?.nickname)
            }
        }
        // Keep the tab bar and the pager in sync in both directions
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.setSelectTab(position)
            }
        })
        // Skipping when the pager already shows this index avoids a repeated page change when the
        // selection came from the pager callback above.
        tabLayout.setOnTabChangeListener {
            if (viewPager.currentItem != it) {
                viewPager.currentItem = it
            }
        }
        viewPager.adapter = pagerAdapter
        // Set after the adapter is attached, so the index refers to existing pages. For example,
        // selectIndex "1" opens the second page, and missing extras give 0.
        viewPager.currentItem = selectIndex?.toInt() ?: 0
    }


    inner class BrowseRecordAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Each page gets a fresh Bundle holding the intent's openId, which may be null, and a
         * type. Position 0 maps to type 2 and position 1 to type 3.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            val openId = this@VisitTraceActivity.intent?.extras?.getString("openId")
            bundle.putString("openId", openId)
            when (position) {
                0 -> {
                    bundle.putInt("type", 2)
                }
                1 -> {
                    bundle.putInt("type", 3)
                }
            }

            // The values are passed as fragment arguments, so they stay attached to the fragment
            // when the state adapter recreates it.
            return HouseBrowseRecordFragment().apply {
                arguments = bundle
            }

        }
    }
}
