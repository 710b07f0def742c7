/*
 * Shows the grab-customer screen: a scrolling notice of robbed-lead messages above two tabs, one
 * for leads waiting to be grabbed and one for leads already grabbed. After the view exists,
 * initView styles the notice, wires the two radio buttons, requests the tips and opens tab 1.
 * Checking a radio button moves the red underline to it and calls showTab. showTab creates each
 * tab's child fragment once, under a fixed tag, then only hides and shows it, so each tab keeps
 * its state when the user switches back. The tip request is bound to the fragment's lifecycle, and
 * its result only toggles and fills the notice area.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import api.ApiConfig
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.entity.GrobMsgBean
import com.trello.rxlifecycle2.components.support.RxFragment
import app.common.StringUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_grob_customer.*
import network.TouristsApi
import app.ui.request.BaseObserver

class GrabCustomerFragment : RxFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called here instead of in onCreateView because the synthetic view lookups in initView
        // need the inflated layout.
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_grob_customer,container,false)

    private fun onGrabChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking the other button also fires its listener, so both handlers act only on the
        // newly checked button.
        if (isChecked) {
            rb_grab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_red_horizontal_line)
            rb_grabed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_white_horizontal_line)
            showTab(1)
        }
    }

    private fun onGrabedChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            rb_grab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_white_horizontal_line)
            rb_grabed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_red_horizontal_line)
            showTab(2)
        }
    }

    fun initView() {
        stv_notice.setDefaultTextColor(resources.getColor(R.color.color_ef7a25))
        stv_notice.setDefaultTextSize(13f)

        rb_grab.setOnCheckedChangeListener { buttonView, isChecked -> onGrabChecked(buttonView, isChecked) }
        rb_grabed.setOnCheckedChangeListener { buttonView, isChecked -> onGrabedChecked(buttonView, isChecked) }
        loadTipList()
        // Listeners fire only on later changes, so the first tab is shown explicitly.
        showTab(1)
    }



    private fun loadTipList() {
        // Requests the first page, with a page size of 10, on an IO thread and delivers the result
        // on the main thread.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getAgencyRobedClueList(page.toString(),"10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<CommonResp<GrobMsgBean>>()).subscribe(object : BaseObserver<GrobMsgBean>() {

            override fun onSuccess(t: GrobMsgBean?) {
                // A null response or an empty message list hides the whole tip area instead of
                // showing an empty ticker.
                if (t != null && StringUtils2.isNotEmptyList(t.msg_list)) {
                    showTip(true)
                    val list = ArrayList<String>()
                    t.msg_list.forEach() { it ->
                        list.add(it.clue_msg)
                    }
                    stv_notice.setTipList(list)
                } else {
                    showTip(false)
                }
            }

            override fun onFailure(response: CommonResp<GrobMsgBean>?) {
            }

        })
    }

    private fun showTip(isShow: Boolean) {
        ll_tip.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Page number sent with the tip request.
     */
    private var page = 1

    //切换待抢与已抢列表
    private fun showTab(tab: Int) {
        // Without this guard, childFragmentManager throws when the fragment is not attached.
        if (!isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        // Looking fragments up by tag finds the ones the system restored after recreation, so they
        // are not added a second time.
        val fragment1 = childFragmentManager.findFragmentByTag("waitGrobCustomer")
        val fragment2 = childFragmentManager.findFragmentByTag("grobedCustomer")
        when (tab) {
            1 ->  {
                if (fragment2 != null) {
                    transaction.hide(fragment2)
                }
                if (fragment1 == null) {
                    transaction.add(R.id.fl_content, GrobFragment(), "waitGrobCustomer")
                } else {
                    transaction.show(fragment1)
                }
            }
            2 -> {
                if (fragment1 != null) {
                    transaction.hide(fragment1)
                }
                if (fragment2 == null) {
                    transaction.add(R.id.fl_content, GrobedFragment(), "grobedCustomer")
                } else {
                    transaction.show(fragment2)
                }
            }
        }
        // A tab value other than 1 or 2 commits an empty transaction.
        transaction.commit()
    }
}
