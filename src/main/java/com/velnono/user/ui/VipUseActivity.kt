/*
 * Presents usage records as three pages in a ViewPager2 kept in step with a custom tab layout. A
 * swipe updates the selected tab through the page callback, a tab tap moves the pager, and each
 * page is a VipUseFragment told its type through its arguments.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.user.R
import com.velnono.user.entity.VipUsageRecordEntity

import kotlinx.android.synthetic.main.activity_vip_usage_record.*

import app.presenter.VipUsagePresenter
import app.presenter.VipUsagePresenter as VipUsagePresenterImpl

import app.userview.VipUsageView

/**
 * des  : 会员使用记录
 */
class VipUseActivity : BaseMvpActivity<VipUsagePresenter>(), VipUsageView, View.OnClickListener {

    val pagerAdapter by lazy {
        VipUsePagerAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_usage_record
    }

    override fun createPresenter(): VipUsagePresenterImpl {
        return VipUsagePresenterImpl(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // 设置状态栏沉浸式
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun hideLoading() {
    }

    override fun showVipUsageRecord(entity: VipUsageRecordEntity?) {
    }

    override fun showVipUsageError(errorMsg: String?) {
    }

    override fun onClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    fun initViews() {
        // Registered before the adapter is attached; each page selection is mirrored onto the tab
        // layout.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.setSelectTab(position)
            }
        })
        tabLayout.setOnTabChangeListener {
            // Changes the page only when it differs, so a tab selection that mirrors a swipe does
            // not set the page again.
            if (viewPager.currentItem != it) {
                viewPager.currentItem = it
            }
        }
        viewPager.adapter = pagerAdapter
    }

    inner class VipUsePagerAdapter(
        fragment: FragmentActivity
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Types are 1-based: positions 0, 1 and 2 give types 1, 2 and 3.
            bundle.putInt("type", position + 1)
            val fragment = VipUseFragment()
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            // Fixed at three pages; tab positions from tabLayout are used directly as page
            // indices.
            return 3
        }
    }
}
