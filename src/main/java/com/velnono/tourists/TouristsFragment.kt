/*
 * Hosts a paged set of tourist screens whose tabs and pages stay in step, and lets other code
 * switch pages through EventBus. onCreateView binds the view, initView2 registers with EventBus
 * and wires the pager adapter, the page callback and the tab listener, and onDestroy unregisters.
 * The tab layout moves the pager and the pager's page callback moves the tab, so a change can
 * start from either side.
 */
package com.velnono.tourists

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager2.widget.ViewPager2
import app.binding3.TouristsBinding
import presenter.TouristsPresenter
import presenter.TouristsPresenterImpl
import app.tourists.view.ContactBlankView
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tourist.TouristPagerAdapter

@StabilityInferred(parameters = 0)
@SensorsDataFragmentTitle(title = "客源线索")
class TouristsFragment : BaseFragment<TouristsPresenter>(), ContactBlankView, View.OnClickListener {

    /**
     * Set in onCreateView from the view returned by super.onCreateView; reading it before that
     * throws, since it is lateinit.
     */
    private lateinit var binding: TouristsBinding

    override fun getLayoutId() = R.layout.fragment_tourists

    override fun createPresenter(): TouristsPresenter = TouristsPresenterImpl(this)

    private val pagerAdapter: TouristPagerAdapter by lazy { TouristPagerAdapter(this) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        Log.i("tagtag","event.value:"+event.value)
        // Only events keyed "tpage" with the value "1" or "2" move the pager, and they jump
        // without animation; any other key or value is ignored.
        if (event.key == "tpage") {
            if ("2" == event.value) {
                binding.pager.setCurrentItem(2, false)
            } else if ("1" == event.value) {
                binding.pager.setCurrentItem(1, false)
            }

        }
    }

    override fun initView2() {
        EventBus.getDefault().register(this)
        BltStatusBarManager(activity).setStatusBarPadding(binding.tabLayout)
        BltStatusBarManager(activity).setDarkStatusBarIconsAlt(activity)
        binding.pager.adapter = pagerAdapter
        // Swiping is off, so pages change only through the tabs, the starting item and EventBus
        // events.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.setSelectTab(position)
            }
        })
        // Without arguments the second page is shown
        binding.pager.setCurrentItem(arguments?.getInt("selected_page") ?: 1, false)
        binding.tabLayout.setOnTabChangeListener {
            // The check stops a loop: a pager change updates the tab through onPageSelected, and
            // the tab listener then finds the pager already on that item.
            if (binding.pager.currentItem != it) {
                binding.pager.setCurrentItem(it)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            binding = TouristsBinding.bind(this)
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy(), matching the register call in initView2.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPageReady() {
    }

}
