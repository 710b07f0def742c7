/*
 * Hosts a two-page ViewPager2 of IntegralDetailFragment instances kept in step with a
 * BltTabLayout, so swiping a page selects the matching tab and tapping a tab moves the pager. Both
 * pages are the same fragment class. They differ only by the "type" argument the inner adapter
 * puts in each fragment's Bundle. Record loading happens inside each fragment through its own
 * presenter.
 */
package com.velnono.user.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.presenter.WalletRecordPresenter
import app.presenter.WalletRecordView
import app.userview.WalletView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.entity.WalletRecordEntity

/**
 * 积分明细页。
 *
 * **Tab / ViewPager2**：`BltTabLayout` 连 `ViewPager2`；两个子页均为 `IntegralDetailFragment`，用 Bundle **`type`** 区分。
 */
class IntegralDetailActivity : BaseMvpActivity<WalletRecordView>(), WalletView, View.OnClickListener {

    override fun initStatusBar() {
        super.initStatusBar()
        //设置标题状态栏的适配
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    private fun initViews() {
        // Pager-to-tab direction: every page change, swipes included, pushes the new position to
        // the tab bar.
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //ui选中
                findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)
            }
        })

        //选中tab回调
        findViewById<BltTabLayout>(R.id.tabLayout).setOnTabChangeListener { selectPager ->
            //与当前页不同时才切换
            if (findViewById<ViewPager2>(R.id.viewPager).currentItem != selectPager) {
                // Moves the pager only for a tab other than the page already shown. A tab update
                // made from onPageSelected for the current page therefore does not set the pager
                // again.
                findViewById<ViewPager2>(R.id.viewPager).currentItem = selectPager
            }
        }

        // Set last, once both listeners exist, so any selection the pager reports while showing
        // its first page is already mirrored to the tabs.
        findViewById<ViewPager2>(R.id.viewPager).adapter = getPagerAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun showWalletRecord(entity: WalletRecordEntity?) {

    }

    override fun showWalletMessage(errMsg: String?) {

    }

    override fun onComplete() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_detail
    }

    override fun createPresenter(): WalletRecordPresenter {
        return WalletRecordPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    private fun getPagerAdapter(): IntegralDetailPagerAdapter? {
        return adapter
    }

    /**
     * Built on the first call to getPagerAdapter and then reused, so initViews always attaches the
     * same adapter instance.
     */
    private val adapter by lazy { IntegralDetailPagerAdapter(this) }

    /** 两个分页共用 `IntegralDetailFragment`，通过 Bundle `type` 区分 */
    inner class IntegralDetailPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at two, matching the two positions handled in createFragment.
         */
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Tab 0 maps to type 2 and tab 1 to type 1. The fragment sends this value with every
         * record request and uses it to pick the entrance passed to the house detail screen.
         * Because the value travels in the arguments Bundle, the fragment manager restores it when
         * the fragment is recreated.
         */
        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            when (position) {
                0 -> bundle.putInt("type", 2)
                1 -> bundle.putInt("type", 1)
            }
            val fragment = IntegralDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
