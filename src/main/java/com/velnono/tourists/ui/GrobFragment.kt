/*
 * Shows a paged list of clues the user can grab. Clues load through the presenter in two modes:
 * mode "1" pages first, and mode "2" is appended to the same list when page 1 of mode "1" is empty
 * or holds fewer than ten clues. Pull-to-refresh, the loading view's retry, a successful grab and
 * certain EventBus events all reset both page counters and the mode, then reload. The grab button
 * sends the clue's order id to the presenter along with chat details, and the success callback
 * opens a private chat. `items` backs the adapter, so every reset clears it and notifies the
 * adapter before reloading.
 */
package com.velnono.tourists.ui

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import android.content.Intent
import android.view.View
import app.chat.conversation.ConversationStarter
import grob.GrobPresenter
import grob.GrobPresenterImpl
import app.tourists.view.ClueDetailView
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.config.BaseFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.adapter.GrabCustomerAdapter
import com.velnono.tourists.entity.ClueListEntity
import com.velnono.tourists.entity.EmptyClueBean
import kotlinx.android.synthetic.main.empty_view_tourists_list.view.*
import kotlinx.android.synthetic.main.fragment_will_grob_customer.*
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap

class GrobFragment : BaseFragment<GrobPresenter>(), ClueDetailView, BaseQuickAdapter.OnItemChildClickListener {

    val adapter = GrabCustomerAdapter(ArrayList())
    var items: ArrayList<MultiItemEntity> = ArrayList()

    /**
     * Each mode keeps its own page counter, and load-more advances only the counter of the current
     * mode.
     */
    var firstPage: Int = 1
    var secondPage: Int = 1
    var mode: String = MODE_FIRST


    override fun createPresenter(): GrobPresenter = GrobPresenterImpl(this, lifecycleSubject)

    override fun getLayoutId(): Int = R.layout.fragment_will_grob_customer

    /**
     * Example: mode "1" page 1 returns 6 clues. They go into `items` and `mode` switches to "2",
     * which requests page 1 of that mode. Its clues also arrive with page 1, so they are appended
     * after the first six and the list is set again.
     */
    override fun showClueDetail(page: Int, data: ClueListEntity, type: String) {
        refresh_layout?.isRefreshing = false
        if (page == 1 && data.clue_list.isEmpty()) {
            emptyView.tv_message.text = "抱歉，暂无数据"
        }
        if (data.clue_list.isNotEmpty()) {
            if (page == 1) {
                items.addAll(data.clue_list)
                adapter.setNewData(items)
                if (this.mode == MODE_FIRST && data.clue_list.size < 10) {
                    this.mode = MODE_SECOND
                    presenter.loadClues(false, secondPage, this.mode)
                }
            } else {
                adapter.addData(data.clue_list)
                // After `setNewData(items)` the adapter keeps `items` as its own list, so
                // `addData` has already appended there. Adding only when the lists differ avoids
                // duplicate entries.
                if (adapter.data !== items) {
                    items.addAll(data.clue_list)
                }
                adapter.loadMoreComplete()
            }

        } else {
            if (this.mode == MODE_FIRST && page == 1) {
                // The area message is put at the head only if it is not already there. Repeated
                // empty first pages therefore don't stack several `EmptyClueBean` rows.
                if (data.area_msg.isNotEmpty() && (items.isEmpty() || items[0] !is EmptyClueBean)) {
                    items.add(0, EmptyClueBean(data.area_msg))
                }
                adapter.setNewData(items)
                this.mode = MODE_SECOND
                presenter.loadClues(false, secondPage, this.mode)
            } else {
                adapter.loadMoreEnd()
            }
        }
    }

    /**
     * This callback is handled as a failed request: the spinner stops and a network-error toast is
     * shown.
     */
    override fun showClueCount(count: Int) {
        refresh_layout?.isRefreshing = false
        ToastUtil.show(getString(R.string.net_err_and_retry))

    }

    override fun showClueResult(resultCode: Int, toast: String?, type: String) {
        refresh_layout?.isRefreshing = false

        // Result code 1 empties the list and shows the message in the empty view. Any other code
        // only toasts the message.
        if (resultCode == 1) {
            adapter.setNewData(null)
            emptyView.tv_message.text = toast
        } else {
            ToastUtil.show(toast)
        }
    }

    /**
     * Runs after a successful grab. It resets paging, reloads the list, then opens a private chat.
     * The chat uses the stored name, or the phone if the name is null or empty. The chat is
     * skipped if the target id or the resulting name is null.
     */
    override fun showClueQuery(paramsToIm: HashMap<String, String>) {
        ToastUtil.show("抢客成功")
        items.clear()
        adapter.notifyDataSetChanged()
        firstPage = 1
        secondPage = 1
        mode = MODE_FIRST
        requestPage()
        val targetId = paramsToIm["targetId"]
        var name = paramsToIm["name"]
        val phone = paramsToIm["phone"]

        if (name.isNullOrEmpty()) {
            name = phone
        }
        if (targetId != null && name != null) {
            ConversationStarter.startPrivateChat(getNonNullActivity(), targetId, name)
        }
    }

    override fun initView2() {
        // Paired with the unregister in `onDestroyView`, so events reach the fragment only while
        // its view exists.
        EventBus.getDefault().register(this)

        lifecycleSubject.attachLoadingView(refresh_layout) {
            firstPage = 1
            secondPage = 1
            mode = MODE_FIRST
            items.clear()
            adapter.notifyDataSetChanged()
            requestPage()
        }

        dragView.visibility = View.VISIBLE
        dragView.setOnClickListener {
            startActivity(Intent(getNonNullActivity(), SetGrobClueBusinessDistricActivity::class.java))
        }
        adapter.bindToRecyclerView(rv_list)
        adapter.emptyView = emptyView
        adapter.onItemChildClickListener = this

        refresh_layout.setOnRefreshListener {
            firstPage = 1
            secondPage = 1
            mode = MODE_FIRST
            items.clear()
            adapter.notifyDataSetChanged()
            requestPage()
        }

        adapter.setOnLoadMoreListener({
            if (mode == MODE_FIRST) {
                firstPage++
            } else {
                secondPage++
            }
            requestPage()
        }, rv_list)

        // This initial load is the only `loadClues` call that passes true.
        presenter.loadClues(true, firstPage, mode)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tv_grob -> {
                val data = adapter?.getItem(position)
                // Only `ClueItem` rows can be grabbed. The `EmptyClueBean` header row and null
                // lookups are ignored.
                if (position >= 0 && data != null && data is ClueListEntity.ClueItem) {
                    val params = "renter_order_id" to data.renter_order_id
                    val param = hashMapOf(params)
                    val h = HashMap<String, String>()
                    h["targetId"] = data.renter_user_id
                    // Falls back to the subdistrict name when the clue title is null or empty.
                    h["name"] = if (!data.clue_title.isNullOrEmpty()) data.clue_title else data.subdistrict_name
                    h["phone"] = data.user_mobile

                    presenter.grabClue(param, true, h)
                }

            }
            else -> {
            }
        }
    }

    /**
     * Delivered on the main thread because the handler touches the adapter. The "refesh_data" and
     * "login_in" keys trigger the same full reset as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonBean) {
        when (event.key) {
            "refesh_data", "login_in" -> {
                firstPage = 1
                secondPage = 1
                mode = MODE_FIRST
                items.clear()
                adapter.notifyDataSetChanged()
                requestPage()
            }
        }
    }

    /**
     * Picks the page counter that matches the current mode, so load-more and resets continue the
     * right sequence.
     */
    override fun requestPage() {
        if (mode == MODE_FIRST) {
            presenter.loadClues(false, firstPage, mode)
        } else {
            presenter.loadClues(false, secondPage, mode)
        }
    }

    /**
     * Inflated once on first use, with `rv_list` as the layout parent but not attached to it. Its
     * message text is reused for "no data" and for result messages.
     */
    val emptyView: View by lazy {
        val view = this.layoutInflater.inflate(R.layout.empty_view_tourists_list, rv_list, false)
        view.iv_icon.setImageResource(R.drawable.ic_empty_page)
        view
    }

    companion object {
        /**
         * These strings are sent to the presenter as the mode argument.
         */
        const val MODE_FIRST = "1"
        const val MODE_SECOND = "2"
    }
}
