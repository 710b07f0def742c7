/*
 * Shows three tourist-list pages under a tab strip, backed by PaiedTouristsPresenter, and lets a
 * tap on dragView open the guest record route. initView2 links the tab strip to the ViewPager and
 * fills the pager through AllGrabPagerAdapter. The adapter uses the child fragment manager, so the
 * three page fragments live inside this fragment.
 */
package com.velnono.tourists.ui

import app.clue.chat.AllGrabPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.velnono.base.config.BaseFragment
import com.velnono.tourists.R
import app.tourists.view.TouristsPlaceholderView
import kotlinx.android.synthetic.main.fragment_paied_tourists.*
import presenter.PaiedTouristsPresenter
import presenter.TouristsPresenter
import router.NavigationHelper

class NewPaiedTouristsFragment : BaseFragment<TouristsPresenter>(), TouristsPlaceholderView,
    View.OnClickListener {
    override fun createPresenter(): TouristsPresenter {
        return PaiedTouristsPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_paied_tourists
    }

    override fun initView2() {
        dragView.setOnClickListener {
            openGuestRecord()
        }
        tab_tourists.addTab(tab_tourists.newTab().setText("全部"))
        tab_tourists.addTab(tab_tourists.newTab().setText("抢客"))
        tab_tourists.addTab(tab_tourists.newTab().setText("充值获客"))
        tab_tourists.setupWithViewPager(vp_tourists)

        // With three pages, a limit of 3 keeps every page alive while swiping, so no page is
        // recreated and reloaded.
        vp_tourists.offscreenPageLimit = 3
        // Each fragment's position in this list is its page index, so the order must match the
        // three tabs added above.
        val fragmentList = arrayListOf<Fragment>(
            NewNotContactTouristFragment(),
            NewNotConnectedTouristFragment(),
            NewContactedTouristsFragment()
        )

        val pagerAdapter = AllGrabPagerAdapter(childFragmentManager, fragmentList)
        vp_tourists.adapter = pagerAdapter
    }

    fun openGuestRecord() {
        // The Bundle carries no arguments.
        NavigationHelper.instance.openWithBundle(getNonNullActivity(),"/OARRenterSourceModule/guestRecord",Bundle())
    }



    override fun onPrepareLoad() {
        super.onPrepareLoad()

    }

    override fun onReload() {

    }

    override fun onClick(v: View?) {

    }
}
