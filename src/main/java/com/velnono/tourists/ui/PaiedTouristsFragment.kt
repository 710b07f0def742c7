/*
 * Shows a tabbed screen of three child tourist lists by pairing a TabLayout with a ViewPager once
 * the base fragment's load preparation runs. The presenter is built with this fragment as its
 * view, and the init, listener and click hooks do nothing here.
 */
package com.velnono.tourists.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velnono.base.config.BaseFragment
import com.velnono.tourists.R
import contract.PaiedTouristsView
import presenter.PaiedTouristsPresenter
import presenter.PaiedTouristsPresenter as PaiedTouristsPresenterImpl
import app.clue.chat.TabPagerAdapter

class PaiedTouristsFragment : BaseFragment<PaiedTouristsPresenter>(),
    PaiedTouristsView, View.OnClickListener {

    override fun createPresenter(): PaiedTouristsPresenter = PaiedTouristsPresenterImpl(this)

    override fun getLayoutId(): Int = R.layout.fragment_paied_tourists

    override fun initView2() = Unit

    override fun setListeners() = Unit

    override fun onClick(v: View?) = Unit

    /**
     * Runs after the base class's own preparation. It labels three tabs, links the tab bar to the
     * pager, and then installs an adapter whose three pages follow the same order as the tab
     * labels.
     */
    override fun onPrepareLoad() {
        super.onPrepareLoad()
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(
            requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("未联系客源")
        )
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(
            requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("未接通")
        )
        requireView().findViewById<TabLayout>(R.id.tab_tourists).addTab(
            requireView().findViewById<TabLayout>(R.id.tab_tourists).newTab().setText("成功联系客源")
        )
        requireView().findViewById<TabLayout>(R.id.tab_tourists)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vp_tourists))

        // With only three pages, a limit of 3 keeps every page alive once it has been created, so
        // switching tabs does not rebuild a list.
        requireView().findViewById<ViewPager>(R.id.vp_tourists).setOffscreenPageLimit(3)
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        val adapter = TabPagerAdapter(
            childFragmentManager, arrayListOf<Fragment>(
                NotContactTouristFragment(), NotConnectedTouristFragment(),
                ContactedTouristsFragment()
            )
        )
        requireView().findViewById<ViewPager>(R.id.vp_tourists).setAdapter(adapter)
    }
}
