/*
 * Hosts CallRecordFragment, CollectHouseFragment, FocusLocationFragment and OrderedFragment in a
 * ViewPager2 that is kept in step with a BltTabLayout. initView2 registers the fragment with the
 * default EventBus, sets up the status bar, builds the pager and opens it at child_sel_position
 * from the arguments; onDestroy unregisters it. Swipes select the matching tab. Tab taps move the
 * pager only when it is on a different page. RefreshOrderBean events carrying either switch key
 * jump straight to the requested page.
 */
package com.velnono.trace

import org.greenrobot.eventbus.EventBus as c_2
import org.greenrobot.eventbus.ThreadMode as p_2
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.RefreshOrderBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.trace.ui.CallRecordFragment
import com.velnono.trace.ui.CollectHouseFragment
import com.velnono.trace.ui.FocusLocationFragment
import com.velnono.trace.ui.OrderedFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import contract.PlaceholderView
import org.greenrobot.eventbus.Subscribe
import pager.TracePagerAdapter
import presenter.IPlaceholderPresenter
import app.house.presenter.PlaceholderPresenter

/**
 * 房源足迹记录界面
 */
@SensorsDataFragmentTitle(title = "房源足迹")
class TraceFragment : BaseFragment<IPlaceholderPresenter>(), PlaceholderView {

    /**
     * Holds the last requested page index. It is set from the arguments in initView2 and
     * overwritten by switch events, whichever comes last.
     */
    var childSelPosition = 0

    /**
     * Delivered on the main thread, so touching the ViewPager2 here is allowed.
     */
    @Subscribe(threadMode = p_2.MAIN)
    fun onRefreshOrder(event: RefreshOrderBean) {
        if (event.key == "switch_trace_position" || event.key == "switch_trace_fragemnt") {
            childSelPosition = event.childSelPosition
            // view is null before the layout exists and after it is destroyed; the safe calls then
            // skip the jump, while childSelPosition still keeps the index.
            view?.findViewById<ViewPager2>(R.id.vp_trace)?.setCurrentItem(childSelPosition, false)
        }
    }

    override fun initData() {}

    override fun initView2() {
        // Registration happens here, so events posted before initView2 are not delivered to this
        // fragment.
        c_2.getDefault().register(this)
        BltStatusBarManager(nonNullActivity).setStatusBarPadding(requireView().findViewById<MediumBoldTextView>(R.id.tool_bar))
        BltStatusBarManager(nonNullActivity).setDarkStatusBarIconsAlt(nonNullActivity)

        // 从Bundle中获取子子页面默认位置
        childSelPosition = arguments?.getInt("child_sel_position") ?: 0

        // 初始化ViewPager
        val fragmentList: MutableList<Fragment?> = mutableListOf(
            CallRecordFragment(),
            CollectHouseFragment(),
            FocusLocationFragment(),
            OrderedFragment()
        )
        // A fragment's list index is its page index, so child_sel_position and the tab indexes 0
        // to 3 follow this order.
        val pagerAdapter = TracePagerAdapter(this, fragmentList)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.vp_trace)
        // With four pages, a limit of 3 keeps every page within range, so all four
        // fragments stay alive once created.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab highlight in step when the user swipes.
                requireView().findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)
            }
        })
        // Passing false skips the scroll animation when opening at the requested page.
        viewPager.setCurrentItem(childSelPosition, false)

        // 初始化TabLayout
        requireView().findViewById<BltTabLayout>(R.id.tabLayout)
            .setOnTabChangeListener { index ->
                val vp = requireView().findViewById<ViewPager2>(R.id.vp_trace)
                // Selecting the tab for the page already shown leaves the pager alone.
                if (vp.currentItem != index) {
                    vp.currentItem = index
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView2.
        c_2.getDefault().unregister(this)
    }

    override fun createPresenter(): IPlaceholderPresenter {
        return PlaceholderPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trace
    }
}
