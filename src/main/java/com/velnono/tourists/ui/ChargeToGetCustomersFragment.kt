/*
 * Decides which child fragment fills fl_content. It fetches the clue state: if is_purchased is
 * exactly "1" it shows NewContactedTouristsFragment with show_charge set, otherwise
 * GetTouristsFragmen with choice_business_district_tag set. The first onResume of each view starts
 * this load and registers for EventBus events, which can switch the child or reload. onDestroyView
 * unregisters and resets needsLoad, so a recreated view loads and registers again.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import api.ApiConfig
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueBase
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.common.LoadingViewHelper
import network.TouristsApi
import app.ui.request.BaseListObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeToGetCustomersFragment:RxFragment() {
    /**
     * Wraps fl_content with loading, content and error states; its retry calls loadCustomers.
     */
    private val helper = LoadingViewHelper()
    /**
     * Cleared on the first onResume so the initial load and the EventBus registration run once per
     * fragment view, not on every resume.
     */
    private var needsLoad = true


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chare_to_get_customers, container, false)
    }



    override fun onDestroyView() {
        // The check covers a view destroyed before any onResume ran, when nothing was registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        needsLoad = true
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            loadCustomers()
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        helper.attachLoadingView(requireView().findViewById<FrameLayout>(R.id.fl_content)) {
            loadCustomers()
        }

    }


    private fun loadCustomers() {
        // The request runs on the io scheduler and delivers on the main thread; bindUntilEvent
        // ends the subscription when the fragment reaches DESTROY.
        ApiConfig.getRetrofit()
                .create(TouristsApi::class.java)
                .getClueBase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(object : BaseListObserver<ClueBase?>(helper) {
                    override fun onSuccess(t: ClueBase?) {
                        super.onSuccess(t)
                        Log.d("fsfsfdspopoq",t?.is_purchased.toString())
                        // Only the exact string "1" counts as purchased. A null response, "0" or
                        // any other value shows the purchase screen.
                        if (t?.is_purchased=="1"){
                            showNewContactedTourists()
                        }else{
                            showGetTourists()
                        }

                    }
                })
    }


    /**
     * Delivered on the main thread because each branch runs a fragment transaction or a request.
     * charge_again shows the purchase screen, pay_succ and ali_pay_status show the contacted list,
     * login_in reloads, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonBean) {
        when (event.key) {
            "charge_again" -> {
                showGetTourists()
            }
            "pay_succ" ->{
                showNewContactedTourists()
            }
            "login_in" -> {
                loadCustomers()
            }
            "ali_pay_status" -> {
                showNewContactedTourists()
            }
        }
    }


    private fun showGetTourists() {
        // replace swaps out whatever child is in fl_content, so only one child shows at a time.
        // commitAllowingStateLoss keeps a switch that arrives after state is saved from throwing,
        // at the risk of the switch being lost on restore.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, GetTouristsFragmen().apply {
                    val args= Bundle()
                    args.putBoolean("choice_business_district_tag",true)
                    arguments=args
                }, "content")
                .commitAllowingStateLoss()
    }

    /***
     * 已经开通服务
     * */
    private fun showNewContactedTourists() {
        // Same replace-and-commit as showGetTourists, passing show_charge as true.
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, NewContactedTouristsFragment().apply {
                    val args= Bundle()
                    args.putBoolean("show_charge",true)
                    arguments=args },
                        "content")
                .commitAllowingStateLoss()
    }
}
