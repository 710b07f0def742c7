/*
 * Hosts a three-tab screen where a filter row and a pager always show the same tab. The filter
 * adapter holds the three tabs, and the pager's adapter is built lazily from the activity. A
 * filter click selects the tab and moves the pager, and the pager's page callback selects the tab
 * in turn, so each side keeps the other in step. Swiping is turned off, so the pager changes only
 * through filter clicks or through the optional selectIndex extra read in onCreate.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.MyInquiryFilterAdapter
import com.velnono.tourists.entity.InquiryFilterBean
import com.noober.background.view.BLFrameLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import router.NavigationHelper

/**
 * 我的寻源
 */
@StabilityInferred(parameters = 0)
class MyInquiryActivity: AppCompatActivity() {
    private var selectIndex: String?  = null
    private val filterAdapter = MyInquiryFilterAdapter(
        listOf(
            InquiryFilterBean(false,true,"我的发布"),
            InquiryFilterBean(true,false,"匹配的房源"),
            InquiryFilterBean(true,false,"匹配的需求")
        )
    )
    /**
     * Created on first use, when initView sets it as the ViewPager2 adapter through
     * getPagerAdapter.
     */
    private val presenter by lazy {
        PublishInquiryAdapter(this)
    }

    fun getFilterAdapter(): MyInquiryFilterAdapter {
        return filterAdapter
    }

    fun getPagerAdapter(): PublishInquiryAdapter {
        return presenter
    }

    @SensorsDataInstrumented
    fun onBackClick(view: View) {
        finish()
    }


    @SensorsDataInstrumented
    fun onPublishClick(view: View) {
        NavigationHelper.instance.openPath(this, "/OARRenterSourceModule/publishDemand")
    }

    fun onFilterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        filterAdapter.selectItem(position)
        // Setting the page only when it differs avoids restarting the page change for the page
        // already shown. The pager jumps: a smooth scroll past the middle page detached the target
        // page while its list was answered, and the rows were never laid out.
        if (findViewById<ViewPager2>(R.id.viewPager).currentItem != position) {
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackClick(it)
        }
        findViewById<BLFrameLayout>(R.id.flPublish).setOnClickListener {
            onPublishClick(it)
        }
        // Three columns put the three filter entries on a single row.
        findViewById<RecyclerView>(R.id.rvFilter).layoutManager = GridLayoutManager(this, 3)
        filterAdapter.bindToRecyclerView(findViewById(R.id.rvFilter))
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            onFilterItemClick(adapter, view, position)
        }
        findViewById<ViewPager2>(R.id.viewPager).adapter = getPagerAdapter()
        // With swiping off, the pager moves only through setCurrentItem, here or in
        // onFilterItemClick.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the filter highlight on the page that is shown; when the change came from
                // a filter click, the same item is selected a second time.
                getFilterAdapter().selectItem(position)
            }
        })
        if (!selectIndex.isNullOrEmpty()) {
            // The extra arrives as a string and is parsed to a tab index, then applied to both the
            // filter and the pager without animation.
            val index = selectIndex!!.toInt()
            filterAdapter.selectItem(index)
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_inquiry)
        // This is read before initView, which uses it to open on the requested tab.
        selectIndex= intent.getStringExtra("selectIndex")
        with(BltStatusBarManager(this)){
            setStatusBarPadding(findViewById(R.id.clToolbar))
            BltStatusBarManager(this@MyInquiryActivity).setDarkStatusBarIconsAlt(this@MyInquiryActivity)
        }

        // initView runs after setContentView because every findViewById call in it needs the
        // inflated layout.
        initView()
    }
}
