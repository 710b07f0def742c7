/*
 * Fetches the clue page info from the server and shows either two switchable clue tabs (push and
 * history) or a certification guide, depending on whether the response marks the user as a
 * partner. On the first onResume of each view the page is loaded and the fragment registers on
 * EventBus, after which login, auth, certification and city-change events reload it. A partner
 * response calls selectTab, which restyles the tab headers and has showTabFragment add or
 * show/hide tagged child fragments. The stateHelper is shared by the view's retry callback, the
 * request observer and showStateMessage, and tabIndex lets restoreTab reapply the last tab.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.velnono.base.entity.CommonBean
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.AuthInfoSucc
import com.velnono.tourists.entity.CluePageInfoBean
import com.noober.background.view.BLView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import api.ApiConfig
import app.ui.request.BaseListObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.common.LoadingViewHelper

class CluesFragment : RxFragment(), View.OnClickListener {

    /**
     * Last value passed to selectTab: 0 means push clues, 1 means history clues.
     */
    private var tabIndex = 0
    /**
     * Receives the network state through BaseListObserver and wraps ll_container once the view
     * exists.
     */
    private val stateHelper = LoadingViewHelper()
    /**
     * Keeps the first load and the EventBus registration to a single onResume of each view.
     */
    private var firstResume = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_clues, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById(R.id.cl_history_clues) as ConstraintLayout).setOnClickListener(this)
        (requireView().findViewById(R.id.cl_push_clues) as ConstraintLayout).setOnClickListener(this)
        // The block passed here calls loadCluePageInfo, so whenever the helper runs it the page is
        // fetched again.
        stateHelper.attachLoadingView(requireView().findViewById<LinearLayout>(R.id.ll_container)) {
            loadCluePageInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs every time the fragment returns to the foreground; without this flag it
        // would reload each time and call register again, which EventBus rejects with an exception
        // for an already registered subscriber.
        if (firstResume) {
            firstResume = false
            loadCluePageInfo()
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        // The view can be destroyed before any onResume registered the fragment, hence the check.
        // Resetting firstResume makes a recreated view load and register again.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        firstResume = true
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonEvent(event: CommonBean) {
        // All three keys lead to the same reload; any other key is ignored.
        when (event.key) {
            "login_in" -> {
                loadCluePageInfo()
            }
            "push_clues_auth" -> {
                loadCluePageInfo()
            }
            "city_change" -> {
                loadCluePageInfo()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthInfoSucc(event: AuthInfoSucc) {
        loadCluePageInfo()
    }

    /**
     * The result is dropped once the fragment's view is destroyed.
     */
    fun loadCluePageInfo() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are touched.
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java).getShowCluePage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseListObserver<CluePageInfoBean>(stateHelper) {
                override fun onSuccess(bean: CluePageInfoBean?) {
                    super.onSuccess(bean)
                    // Partners go straight to the clue tabs; others see the certification guide
                    if (bean?.is_partner == "1") {
                        selectTab(0)
                        // requireView has a view here because the subscription is disposed at
                        // DESTROY_VIEW.
                        requireView().findViewById<FrameLayout>(R.id.fl_guide_content).visibility =
                            View.GONE
                    } else {
                        bean?.let {
                            val guideCertificationFragment =
                                GuideCertificationFragment.create(bean.show_text, bean.auth_page)
                            // The guide replaces any earlier one under the tag "certification" on
                            // each non-partner response.
                            childFragmentManager.beginTransaction()
                                .replace(
                                    R.id.fl_guide_content,
                                    guideCertificationFragment,
                                    "certification"
                                )
                                .commitAllowingStateLoss()
                            // The guide container is made visible only after the transaction has
                            // been scheduled, so it is not shown empty for a partner who lost that
                            // status.
                            requireView().findViewById<FrameLayout>(R.id.fl_guide_content)
                                .visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * The history header selects tab 1 and the push header selects tab 0.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_history_clues -> {
                selectTab(1)
            }
            R.id.cl_push_clues -> {
                selectTab(0)
            }
        }
    }


    fun selectTab(value: Int) {
        // Returns before touching any view when the fragment is detached, because the colors need
        // a context.
        val activity = activity ?: return
        // Any value other than 0 or 1 leaves every view unchanged, yet it is still stored in
        // tabIndex below.
        when (value) {
            0 -> {
                view?.findViewById<MediumBoldTextView>(R.id.tv_push_clues)?.apply {
                    mediumBold = true
                    setTextColor(ContextCompat.getColor(activity, R.color.color_f7323f))
                }
                view?.findViewById<MediumBoldTextView>(R.id.tv_history_clues)?.apply {
                    mediumBold = false
                    setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                }
                view?.findViewById<BLView>(R.id.view_push_clues)?.visibility =
                    View.VISIBLE
                view?.findViewById<BLView>(R.id.view_history_clues)?.visibility =
                    View.GONE

                showTabFragment(0)
            }
            1 -> {
                view?.findViewById<MediumBoldTextView>(R.id.tv_push_clues)?.apply {
                    mediumBold = false
                    setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
                }
                view?.findViewById<MediumBoldTextView>(R.id.tv_history_clues)?.apply {
                    mediumBold = true
                    setTextColor(ContextCompat.getColor(activity, R.color.color_f7323f))
                }
                view?.findViewById<BLView>(R.id.view_push_clues)?.visibility =
                    View.GONE
                view?.findViewById<BLView>(R.id.view_history_clues)?.visibility =
                    View.VISIBLE

                showTabFragment(1)
            }
        }
        tabIndex = value
    }

    /**
     * Reapplies the stored tab, so both header styles and child visibility match tabIndex again,
     * then has the helper restore its state.
     */
    fun restoreTab() {
        selectTab(tabIndex)
        stateHelper.restore()
    }

    /**
     * The message is set before the loading view is shown so that the view displays it.
     */
    fun showStateMessage(msg: String) {
        stateHelper.showMessage(msg)
        stateHelper.showLoadingView()
    }

    /**
     * Each child is added only once, under its tag, and later switches use show/hide so that it
     * keeps its state. For example, selectTab(0) adds "push_clues", then selectTab(1) adds
     * "clues_history" and hides push, and a later selectTab(0) shows push and hides history.
     */
    private fun showTabFragment(i: Int) {
        val pushFragment =
            childFragmentManager.findFragmentByTag("push_clues")
        val historyFragment =
            childFragmentManager.findFragmentByTag("clues_history")
        if (i == 0) {
            childFragmentManager.beginTransaction().apply {
                if (pushFragment == null) {
                    add(R.id.fl_container, PushCluesFragment(), "push_clues")
                } else {
                    show(pushFragment)
                }
                historyFragment?.apply {
                    hide(this)
                }
                // commitAllowingStateLoss still commits after the state is saved, but that change
                // can be lost if the fragment is then restored from saved state.
                commitAllowingStateLoss()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                if (historyFragment == null) {
                    add(
                        R.id.fl_container,
                        HistoryCluesFragment(),
                        "clues_history"
                    )
                } else {
                    show(historyFragment)
                }
                pushFragment?.apply {
                    hide(this)
                }
                commitAllowingStateLoss()
            }
        }
    }

}
