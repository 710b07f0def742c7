/*
 * Shows a paged, pull-to-refresh list of the user's published needs of one type, with per-row
 * actions for delete, matching listings and chat. initView2 reads the type argument, wires up
 * refresh, load-more and row-child clicks, then asks the presenter for page one; the presenter
 * reports back through showNeedList and onNeedRefresh. The page counter is shared by refresh,
 * load-more, the EventBus handler and showNeedList, which uses it to decide whether to replace or
 * append rows. The fragment registers with EventBus in initView2 and unregisters in onDestroy.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiConfig
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.R
import com.velnono.tourists.adapter.MyPublishInquiryAdapter
import com.velnono.tourists.entity.MyNeedListInfo
import app.tourists.view.MyNeedListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import mvp.PublishInquiryPresenter
import mvp.PublishInquiryPresenterImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.request.BaseObserver
import router.NavigationHelper
import app.network.HouseApi

class PublishInquiryFragment : BaseFragment<PublishInquiryPresenter>(),
    MyNeedListView, View.OnClickListener {

    /**
     * Next page to request. Any refresh resets it to 1, and load-more increments it before the
     * call.
     */
    private var page = 1
    /**
     * Taken from the arguments; a value of 1 also shows the tips text.
     */
    private var type: Int = 0
    private val adapter = MyPublishInquiryAdapter()

    override fun createPresenter(): PublishInquiryPresenterImpl = PublishInquiryPresenterImpl(this)

    override fun getLayoutId(): Int = R.layout.fragment_my_publish_inquiry

    override fun initView2() {
        EventBus.getDefault().register(this)
        // requireArguments throws if the fragment has no arguments; create supplies them.
        type = requireArguments().getInt("type")
        requireView().findViewById<TextView>(R.id.tvTips).visibility =
            if (type == 1) View.VISIBLE else View.GONE
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlLayout).setOnRefreshListener {
            page = 1
            presenter.loadNeedList(page, type, false)
        }
        requireView().findViewById<RecyclerView>(R.id.rvInquiry)
            .layoutManager = LinearLayoutManager(context)
        adapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvInquiry))
        // The page is incremented before the request, so showNeedList sees a page above 1 and
        // appends the rows instead of replacing them.
        adapter.setOnLoadMoreListener({
            page++
            presenter.loadNeedList(page, type, false)
        }, requireView().findViewById<RecyclerView>(R.id.rvInquiry))
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.ivDelete -> {
                    val dialog = BltMessageDialog()
                    dialog.setMode(1)
                    dialog.setTitleText("提示")
                    dialog.setPositiveText("确定")
                    dialog.setMessage("确认删除该需求吗？")
                    dialog.setCancelable(true)
                    // Deletes only when the row has a need id; the dialog closes either way.
                    dialog.setOnPositiveClickListener { _, _ ->
                        item?.getNeed_id()?.let {
                            presenter.deleteNeed(it)
                        }
                        dialog.dismiss()
                    }
                    // Casts the context to FragmentActivity to reach its fragment manager.
                    dialog.show((context as FragmentActivity).supportFragmentManager)
                }
                R.id.flPublish -> {
                    val bundle = Bundle()
                    bundle.putSerializable("demandId", item?.getNeed_id())
                    NavigationHelper.instance.openWithBundle(
                        activity, "/OARRenterSourceModule/matchHouseForDemand", bundle
                    )
                }
                R.id.flChat -> {
                    // A null or empty chat id stops here with a toast. Otherwise the server is
                    // notified and the private chat opens without waiting for the reply.
                    if (item?.getIm_uid().isNullOrEmpty()) {
                        ToastUtil.show("用户未找到")
                    } else {
                        // Report the chat to the server; the result is ignored
                        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
                            .autoSendImMsg(
                                hashMapOf(
                                    "source" to "6", "need_id" to (item?.getNeed_id() ?: "")
                                )
                            ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<String>() {
                                override fun onSuccess(result: String?) = Unit

                                override fun onFailure(resp: CommonResp<String>?) = Unit
                            })
                        RongIM.getInstance().startPrivateChat(
                            requireActivity(), item?.getIm_uid(), ""
                        )
                    }
                }
            }
        }
        // The true flag is passed only on this first load; refreshes, load-more, events and
        // onNeedRefresh all pass false.
        presenter.loadNeedList(page, type, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only a refresh_publish_inquiry_house event with value 1 reloads from page one; every other
     * key or value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: CommonBean) {
        if (event.key == "refresh_publish_inquiry_house") {
            if (event.value == "1") {
                page = 1
                presenter.loadNeedList(page, type, false)
            }
        }
    }

    /**
     * On page 1 this stops the refresh spinner, sets the adapter mode from total, replaces the
     * rows and attaches the empty view once, only while the list view exists. Later pages append
     * rows and end the current load-more. In both cases fewer than 10 rows marks the end: 7 rows
     * on page 3 stops further loading, while exactly 10 leaves load-more on, and the next request
     * may then return 0.
     */
    override fun showNeedList(total: Int, info: MyNeedListInfo) {
        if (page == 1) {
            view?.findViewById<SwipeRefreshLayout>(R.id.srlLayout)?.isRefreshing = false
            adapter.setMode(total)
            adapter.setNewData(info.getNeed_list())
            if (adapter.getEmptyView() == null && view?.findViewById<RecyclerView>(R.id.rvInquiry) != null) {
                adapter.setEmptyView(
                    R.layout.part_no_data,
                    view?.findViewById<RecyclerView>(R.id.rvInquiry)
                )
            }
        } else {
            adapter.addData(info.getNeed_list() ?: emptyList())
            adapter.loadMoreComplete()
        }
        // A short page means there is nothing more to load
        if ((info.getNeed_list()?.size ?: 0) < 10) {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Restarts from page one without the first-load flag and keeps the tab's type.
     */
    override fun onNeedRefresh() {
        page = 1
        presenter.loadNeedList(page, type, false)
    }

    fun setListeners() = Unit

    override fun onClick(v: View?) = Unit

    companion object {

        /**
         * Stores the type under the key that initView2 reads.
         */
        fun create(type: Int): PublishInquiryFragment {
            val fragment = PublishInquiryFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

    }

}
