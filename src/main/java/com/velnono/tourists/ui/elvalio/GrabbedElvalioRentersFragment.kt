/*
 * Shows a paged list of clues from the tourists API, with pull-to-refresh and load-more, and opens
 * a group chat by the item's im_group_id when an item is tapped. The loading-view retry, the
 * refresh layout and the adapter's load-more listener all call requestClues. requestClues cancels
 * any running load, fetches 20 items per page, and then either replaces or appends the adapter
 * data. The page field moves forward only after a successful response. loadCluesIfIdle schedules a
 * first-page reload for the next time the fragment becomes visible.
 */
package com.velnono.tourists.ui.elvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import network.TouristsApi
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.VisibleChangeListenerFragment
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueListResp
import app.binding3.FragmentGrabbedRentersBinding as FragmentGrabbedElvalioRentersBinding
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import com.bumptech.glide.RequestManager
import io.rong.imkit.RongIM
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import api.ApiConfig
import extension.clipOutline as setRoundOutline

/** 抢到的巴乐兔租客 */
class GrabbedElvalioRentersFragment : VisibleChangeListenerFragment() {
    /**
     * Lazy creation defers Glide.with(this) until the adapter is first used in onViewCreated, when
     * the fragment exists.
     */
    private val adapterLazy = lazy { ClueAdapter(Glide.with(this)) }
    private val adapter by adapterLazy

    private lateinit var binding: FragmentGrabbedElvalioRentersBinding
    private val stateView = LoadingViewHelper()
    /**
     * The last page that loaded successfully; load-more asks for page + 1.
     */
    private var page = 1
    /**
     * Set to false whenever a request starts; loadCluesIfIdle only schedules a reload while it is
     * false.
     */
    private var canLoad = true
    /**
     * Only one request runs at a time; starting a new one cancels the previous job.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGrabbedElvalioRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rentersList.adapter = adapter
        stateView.attachLoadingView(binding.refreshLayout) {
            requestClues(page = 1)
        }
        binding.refreshLayout.setOnRefreshListener { requestClues(1) }
        // The lambda reads the field page, not a parameter, so it always follows the last
        // successful page.
        adapter.setOnLoadMoreListener({ requestClues(page + 1) }, binding.rentersList)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            RongIM.getInstance().startGroupChat(requireActivity(), item.im_group_id, "")
        }
        requestClues(page = 1)
    }

    private fun requestClues(page: Int) {
        canLoad = false
        // P: page index, S: page size
        val map = mutableMapOf(
            "P" to page.toString(),
            "S" to "20"
        )
        // Cancelling here stops an older response from overwriting newer data, e.g. a page-3 load
        // still running when the user pulls to refresh.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            if (page == 1) stateView.showLoading()
            val resp = ApiConfig.retrofit().create(TouristsApi::class.java).getMyClueList(map).awaitCommonResp()
            if (resp.code == 0) {
                stateView.showContent()
                val data = resp.result?.clue_list ?: ArrayList()
                if (page == 1) {
                    adapter.setNewData(data)
                    binding.refreshLayout.isRefreshing = false
                    if (data.isEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, binding.rentersList)
                    }
                } else {
                    adapter.addData(data)
                    adapter.loadMoreComplete()
                }
                // A short page marks the end of the list, e.g. 13 items stops further load-more;
                // this holds for the first page too.
                if (data.size < 20) {
                    adapter.loadMoreEnd()
                }
                // Stored only on success, so if page 2 fails, page stays 1 and the retry asks for
                // page 2 again.
                this@GrabbedElvalioRentersFragment.page = page
            } else {
                if (page == 1) {
                    binding.refreshLayout.isRefreshing = false
                    stateView.showError()
                } else {
                    adapter.loadMoreFail()
                }
            }
        }
    }

    fun loadCluesIfIdle() {
        if (!canLoad) {
            // The key "loadClues" names this callback for the base class; the reload runs on the
            // next visibility change, not now.
            putNextVisibleCallback("loadClues") {
                requestClues(1)
            }
        }
    }

    private class ClueAdapter(val glideRequest: RequestManager) : BaseQuickAdapter<ClueListResp.Item, BaseViewHolder>(
        R.layout.item_grabbed_elvalio_renters
    ) {
        /**
         * With a single "y", the year is printed in full; the substring(2) call later drops its
         * first two digits.
         */
        val simpleDateFormat = SimpleDateFormat("y/M/d H:m", Locale.CHINA)
        override fun convert(helper: BaseViewHolder, item: ClueListResp.Item) {
            glideRequest.load(item.head_portrait).placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .into(helper.getView<ImageView>(R.id.iv_avatar))
            // create_time holds seconds as text and is turned into milliseconds. A missing or
            // non-numeric value becomes 0, which falls to the empty-text branch.
            var createTime = (item.create_time?.toLongOrNull() ?: 0L) * 1000
            if (createTime > 0) {
                val createTimeText = simpleDateFormat.format(createTime)
                helper.setText(R.id.tv_date_time, createTimeText.substring(2))
            } else {
                helper.setText(R.id.tv_date_time, "")
            }
            helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.text)
        }

        /**
         * The round outline is applied once when each holder is created, not on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            holder.getView<View>(R.id.iv_avatar).setRoundOutline(circle = true)
            return holder
        }
    }
}
