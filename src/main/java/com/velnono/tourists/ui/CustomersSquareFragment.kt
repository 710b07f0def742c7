/*
 * Shows a two-page customer screen with a tab bar and a ViewPager2 kept in step, two headline
 * counters, and a loading, empty or error state. Once the view is created, loadCustomers starts
 * three separate requests: the customer list, the clue counters and a match-list total. Each
 * request is bound to DESTROY_VIEW, so its callbacks stop when the view is destroyed. The list
 * response is stored in fields that the pager adapter reads when it builds its pages. A reload
 * happens after the area-setting screen returns OK, on retry from the state view, or on a
 * city-change event; the counters alone refresh on a clue-count event.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseObserver
import app.view.base.ViewFinder2
import app.view.base.ViewBinderImpl
import api.ApiConfig
import network.TouristsApi
import router.NavigationHelper
import app.common.AnalyticsHelper
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.widget.BltTabLayout
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueNewIndexNumBean
import com.velnono.tourists.entity.CustomerSquareBean
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SensorsDataFragmentTitle(title = "客源广场")
class CustomersSquareFragment : RxFragment(), ViewFinder2 by ViewBinderImpl(), View.OnClickListener {

    /**
     * Drives the page state: loading at the start of each loadCustomers, content on success, empty
     * for response code 1, and error for any other failure.
     */
    private val stateView = LoadingViewHelper()
    /**
     * The fields from here down are null until the first successful list response; createFragment
     * reads them when it builds a page.
     */
    private var userList: List<CustomerSquareBean.User>? = null
    /**
     * Stays true unless the server sends no_user_message "1"; a null bean also gives true, because
     * null != "1".
     */
    private var hasOtherCircleCustomer: Boolean = false

    private var squareBean: CustomerSquareBean? = null
    private var applyStatus: String? = null
    private var applyRemark: String? = null

    /**
     * Fills the two headline counters, for example audit_house_num 3 becomes "3套" and call_num 5
     * becomes "5位"; on failure only a toast is shown and the old text stays.
     */
    private fun loadClueIndexNum() {

        val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        api.getClueIndexNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<ClueNewIndexNumBean>() {
                override fun onSuccess(data: ClueNewIndexNumBean?) {
                    data?.let {
                        findView<MediumBoldTextView>(this@CustomersSquareFragment, R.id.tvPushHouseCount)!!.text = "${it.audit_house_num}套"
                        findView<MediumBoldTextView>(this@CustomersSquareFragment, R.id.tvContactCount)!!.text = "${it.call_num}位"
                    }
                }

                override fun onFailure(resp: CommonResp<ClueNewIndexNumBean>?) {
                    ToastUtil.show(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.show(throwable.message)
                }

            })

    }

    /**
     * Asks for page 1 of 20 match clues only to get their total. loadCustomers also rewrites the
     * same tab labels, so whichever of the two responses arrives last decides the number shown.
     */
    private fun loadTabCount() {
        val params = mutableMapOf<String, Any>()
        params["from"] = 42
        params["P"] = 1
        params["S"] = 20
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getMatchClueList(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<CustomerSquareBean>() {
                override fun onSuccess(customerSquareBean: CustomerSquareBean?) {
                    customerSquareBean?.let {
                        findView<BltTabLayout>(this@CustomersSquareFragment, R.id.tab_layout)?.setTabs(
                            listOf(
                                "在找房租客",
                                "已联系/已匹配租客(${it.total})"
                            )
                        )
                    }
                }

                override fun onFailure(resp: CommonResp<CustomerSquareBean>?) {
                    ToastUtil.show(resp?.msg)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    ToastUtil.show(throwable.message)
                }

            })

    }

    /**
     * Runs the main load and also restarts both counter requests, so every reload refreshes the
     * whole screen.
     */
    private fun loadCustomers() {
        stateView.showLoading()
        val params = mutableMapOf<String, Any>()
        params["is_assigned_house"] = 0
        params["P"] = 1
        params["S"] = 20
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getUserCustomersList(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<CustomerSquareBean>() {
                override fun onSuccess(bean: CustomerSquareBean?) {
                    // These three fields are set before the adapter is attached further down, so
                    // pages built from then on see the new response.
                    squareBean = bean
                    applyStatus = bean?.apply_status
                    applyRemark = bean?.apply_remark
                    // 修改已联系/已匹的客源数量
                    findView<BltTabLayout>(this@CustomersSquareFragment, R.id.tab_layout)?.setTabs(
                        listOf(
                            "在找房租客",
                            "已联系/已匹配租客(${bean?.assigned_house_total})"
                        )
                    )
                    stateView.showContent()
                    findView<ImageView>(this@CustomersSquareFragment, R.id.iv_tips_setting_area)!!.visibility = View.GONE
                    findView<ConstraintLayout>(this@CustomersSquareFragment, R.id.cl_content)!!.visibility = View.VISIBLE
                    userList = bean?.user_list
                    // A null bean leaves userList null, so page 0 then gets no list in
                    // createFragment.
                    hasOtherCircleCustomer = bean?.no_user_message != "1"
                    // adapterLazy creates one adapter instance, so repeated successful loads
                    // attach that same instance again.
                    findView<ViewPager2>(this@CustomersSquareFragment, R.id.view_pager2_customers)!!.adapter = adapterLazy
                }

                override fun onFailure(resp: CommonResp<CustomerSquareBean>?) {
                    // Code 1 shows the empty view with the server's message; any other code, or a
                    // null response, shows the error view.
                    when (resp?.code) {
                        1 -> {
                            stateView.showEmpty()
                            // resp cannot be null here because its code matched 1.
                            stateView.setEmptyMessage(resp!!.msg)
                        }
                        else -> {
                            stateView.showError()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    stateView.showError()
                }

            })

        // These run alongside the list request, not after it, so their results can arrive first.
        loadClueIndexNum()
        loadTabCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one onClick uses to open the area-setting screen; only an OK
        // result reloads the data.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadCustomers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so onCommonEvent receives events only
        // while the view exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_customer_square, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the tab selection in step when the user swipes between pages.
        findView<ViewPager2>(this, R.id.view_pager2_customers)!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findView<BltTabLayout>(this@CustomersSquareFragment, R.id.tab_layout)!!.setSelectTab(position)
            }
        })
        findView<BltTabLayout>(this, R.id.tab_layout)!!.setOnTabChangeListener { newIndex ->
            findView<ViewPager2>(this, R.id.view_pager2_customers)!!.apply {
                // The check skips pages that are already current, so a tab change made by the page
                // callback above does not set the page a second time.
                if (currentItem != newIndex) currentItem = newIndex
            }
        }
        findView<ImageView>(this, R.id.iv_tips_setting_area)!!.setOnClickListener(this)
        findView<ImageView>(this, R.id.tv_set_customer_areas)!!.setOnClickListener(this)       // 设置客源区域

        // 实地发房-立即去发
        findView<BLTextView>(this, R.id.btnRealPushHouse)!!.setOnClickListener(this)
        // Tags the button with its element content for analytics click tracking.
        AnalyticsHelper.setViewProperty(
            context, findView<BLTextView>(this, R.id.btnRealPushHouse),
            "\$element_content", "实地发房-立即去发"
        )

        val loadingView = findView<Space>(this, R.id.space_whole)!!
        // The state view's retry action runs the same full reload.
        stateView.attachLoadingView(loadingView) {
            loadCustomers()
        }
        loadCustomers()
    }

    /**
     * Built on first use, which is the first successful list load, and tied to this fragment's
     * lifecycle.
     */
    private val adapterLazy by lazy {
        CustomersPagerAdapter(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_tips_setting_area, R.id.tv_set_customer_areas -> {
                // Either control hides the tip image before opening the area-setting screen.
                findView<ImageView>(this, R.id.iv_tips_setting_area)!!.visibility = View.GONE
                startActivityForResult(
                    Intent(activity, SetGrobClueBusinessDistricActivity::class.java),
                    1
                )
            }
            // 实地发房-立即去发
            R.id.btnRealPushHouse -> {
                // Opens the task centre route with entrance "3".
                NavigationHelper.openWithStrings(
                    activity,
                    "/OARTaskModule/taskCenterListPage",
                    "entrance",
                    "3"
                )
            }
        }
        // Reports every click to analytics, whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * Always has two pages: index 0 is the searching customers and index 1 is the contacted or
     * matched ones.
     */
    inner class CustomersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        /**
         * Both pages get the apply status and remark. Page 0 gets the list, the circle flag and
         * the protocol fields only when userList is non-null; page 1 always gets the protocol
         * fields. For example, with userList null, page 0 carries only clues_type 0 plus status
         * and remark.
         */
        override fun createFragment(position: Int): Fragment {
            val args = Bundle()
            args.putString("apply_status", applyStatus)
            args.putString("apply_remark", applyRemark)
            if (position == 0) {
                args.putInt("clues_type", 0)
                userList?.let {
                    args.putParcelableArrayList("data", ArrayList(it))
                    args.putBoolean("has_others_circle_customer", hasOtherCircleCustomer)
                    args.putString("is_agree_protocol", squareBean?.is_agree_protocol)
                    args.putString("ky_protocol_url", squareBean?.ky_protocol_url)
                }
            } else {
                args.putInt("clues_type", 1)
                args.putString("is_agree_protocol", squareBean?.is_agree_protocol)
                args.putString("ky_protocol_url", squareBean?.ky_protocol_url)
            }
            val fragment = CustomersSquareContentFragment()
            fragment.arguments = args
            return fragment
        }
    }


    // 切换城市后重新加载客源，线索数量变化后刷新数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(bean: CommonBean) {
        // Only the value "1" counts; any other key or value is ignored.
        if (bean.key == "city_change" && bean.value == "1") {
            loadCustomers()
        } else if (bean.key == "refresh_clue_index_num" && bean.value == "1") {
            loadClueIndexNum()
        }
    }
}
