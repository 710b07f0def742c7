/*
 * Shows a paged list of clues from TouristsApi, lets the user grab one, and ticks a per-item
 * countdown while the fragment is visible. onViewCreated wires pull-to-refresh, the retry view,
 * load-more and the grab button to loadClues and grabClue. loadClues fetches pages of 20 in a
 * coroutine and stamps each item with the fetch time. RentersAdapter renders each item, and
 * bindCountdown derives the time left from that stamp and the item's last_time. A one-second Rx
 * interval runs only while the fragment is visible and rebinds just the rows on screen.
 */
package com.velnono.tourists.ui.elvalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding3.FragmentGrabRentersBinding as FragmentGrabElvalioRentersBinding
import app.common.LoadingDialogUtil
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.VisibleChangeListenerFragment
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueListResp
import extension.clipOutline as applyRoundOutline
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.TouristsApi
import util.DensityUtils
import com.bumptech.glide.RequestManager
import titlebar.SpacingItemDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class GrabElvalioRentersFragment : VisibleChangeListenerFragment() {
    private lateinit var binding: FragmentGrabElvalioRentersBinding
    private val loadingHelper = LoadingViewHelper()
    /**
     * Holds the in-flight load so that starting a new one cancels it, which stops a stale response
     * from overwriting newer list data.
     */
    private var fetchJob: Job? = null
    private val adapter: RentersAdapter by lazy {
        RentersAdapter(com.bumptech.glide.Glide.with(this))
    }

    private var disposable: Disposable? = null
    /**
     * The last page that loaded successfully; it only changes on success, so a failed load-more
     * retries the same next page.
     */
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrabElvalioRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view's retry reloads from the first page.
        loadingHelper.attachLoadingView(binding.refreshLayout) {
            loadClues(1)
        }
        binding.rentersList.adapter = adapter
        binding.rentersList.addItemDecoration(
            SpacingItemDecoration(
                bottom = DensityUtils.dpToPx(11).roundToInt()
            )
        )
        adapter.setOnLoadMoreListener({
            loadClues(currentPage + 1)
        },binding.rentersList)
        binding.refreshLayout.setOnRefreshListener {
            loadClues(1)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            if(view.id == R.id.btn_grab){
                grabClue(item)
            }
        }

        loadClues(1)

        // The ticker starts on becoming visible and is disposed on hiding, so countdowns only tick
        // while the fragment is shown.
        addVisibleListener(object : VisibleChangeListenerFragment.VisibleStateListener {
            override fun onVisibleStateChanged(
                fragment: VisibleChangeListenerFragment,
                visible: Boolean
            ) {
                if (visible) {
                    // Refresh the countdowns of the visible items once a second
                    disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (adapter.itemCount > 0) {
                                // Only attached child views are rebound, not every adapter item,
                                // so each tick costs at most one screen of rows.
                                for (idx in 0 until binding.rentersList.childCount) {
                                    val childView = binding.rentersList.getChildAt(idx)
                                    val position = binding.rentersList.getChildAdapterPosition(childView)
                                    // When getItem yields null for a child's position, the rest of
                                    // this tick is skipped and the next tick tries again.
                                    val item = adapter.getItem(position) ?: return@subscribe
                                    adapter.bindCountdown(childView, item)
                                }
                            }
                        }
                } else {
                    disposable?.dispose()
                }
            }
        })
    }

    private fun loadClues(
        page: Int
    ) {
        // P carries the page number and S the page size of 20, which the end-of-list check below
        // depends on.
        val fetchParams = mapOf(
            "P" to page.toString(),
            "S" to "20",
        )

        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            // Only a first-page load shows the full loading view; later pages rely on the
            // adapter's load-more footer.
            if (page == 1) {
                loadingHelper.showLoading()
            }
            val resp =
                ApiConfig.clientRetrofit.create(TouristsApi::class.java)
                    .getHouseLookClueList(fetchParams).awaitCommonResp()
            if (resp.code != 0) {
                // A failed first page shows the error view and stops the refresh spinner; a failed
                // later page marks load-more as failed so its footer can retry.
                if (page == 1) {
                    loadingHelper.showError()
                    binding.refreshLayout.isRefreshing = false
                }else{
                    adapter.loadMoreFail()
                }
                return@launch
            }

            loadingHelper.showContent()
            val items = resp.result?.clue_list ?: arrayListOf()
            // Every item in the batch gets the same fetch time, and bindCountdown measures elapsed
            // time from it.
            val now = Date()
            for (item in items) {
                item.lastTimeFlagDate = now
            }
            if (page == 1) {
                adapter.setNewData(items)
                binding.refreshLayout.isRefreshing = false
                if(items.isEmpty()){
                    adapter.setEmptyView(R.layout.empty_view,binding.rentersList)
                }
            }else{
                adapter.addData(items)
                adapter.loadMoreComplete()
            }
            // A short page means no more data, e.g. 7 items marks the end of the list; a full 20
            // keeps load-more enabled.
            if(items.size<20){
                adapter.loadMoreEnd()
            }
            currentPage = page
        }
    }

    private fun grabClue(item: ClueListResp.Item) {
        val dialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        lifecycleScope.launch {
            dialog.show()
            // The finally block dismisses the dialog even if the call throws or the coroutine is
            // cancelled.
            val resp = try {
                ApiConfig.clientRetrofit.create(TouristsApi::class.java)
                    .getHouseLookClue(item.clue_id ?: "").awaitCommonResp()
            } finally {
                dialog.dismiss()
            }
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }

            ToastUtil.show("抢客成功！")
            (requireActivity() as GrabElvalioRentersActivity).refreshGrabbedList()
            // The list still holds the grabbed item here, so a size of 1 means it was the last
            // one, and the host switches to tab 1.
            if (adapter.data.size == 1) {
                (requireActivity() as GrabElvalioRentersActivity).selectTab(1)
            }
            loadClues(1)
        }
    }

    class RentersAdapter(private val glideRequest: RequestManager) : BaseQuickAdapter<ClueListResp.Item, BaseViewHolder>(R.layout.item_grab_elvalio_renters) {
        /**
         * Fields are not zero-padded and the year is four digits, e.g. "2024/3/5 9:7".
         */
        private val simpleDateFormat = SimpleDateFormat("y/M/d H:m", Locale.CHINA)

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                val iconAvatar = getView<View>(R.id.iv_avatar)
                // The avatar is clipped to a circle once per holder at creation rather than on
                // every bind.
                iconAvatar.applyRoundOutline(circle = true)
            }
        }

        override fun convert(helper: BaseViewHolder, item: ClueListResp.Item) {
            glideRequest.load(item.head_portrait).placeholder(R.mipmap.icon_header_default).error(R.mipmap.icon_header_default).into(helper.getView<ImageView>(R.id.iv_avatar))
            // create_time is read as epoch seconds; a missing or non-numeric value becomes 0 and
            // clears the date text.
            val ts = item.create_time?.toLongOrNull() ?: 0L
            if (ts > 0) {
                val date = Date(ts * 1000)
                val str = simpleDateFormat.format(date)
                // Dropping the first two characters shortens the year, e.g. "2024/3/5 9:7" becomes
                // "24/3/5 9:7".
                helper.setText(R.id.tv_date_time, str.substring(2))
            } else {
                helper.setText(R.id.tv_date_time, null)
            }
            helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.text)
                .addOnClickListener(R.id.btn_grab)
            bindCountdown(helper.itemView, item)
        }

        /**
         * Requires lastTimeFlagDate to be set, which loadClues does for every fetched item. It
         * treats last_time as seconds left at fetch time and subtracts the milliseconds elapsed
         * since then. For example, last_time 3725 fetched 5 s ago gives 3725000 - 5000 = 3720000
         * ms, so 3720 s, which displays as 01:02:00.
         */
        fun bindCountdown(
            itemView: View,
            itemData: ClueListResp.Item
        ) {
            val tvHour = itemView.findViewById<TextView>(R.id.tv_hour)
            val tvMin = itemView.findViewById<TextView>(R.id.tv_min)
            val tvSec = itemView.findViewById<TextView>(R.id.tv_sec)
            val nowTime = System.currentTimeMillis()
            val passedSec = nowTime - itemData.lastTimeFlagDate!!.time
            val ms = (itemData.last_time?.toLong() ?: 0L) * 1000 - passedSec
            // An expired countdown is clamped to zero and shows 00:00:00.
            var leftSec = if (ms < 0) 0L else ms / 1000
            val hour = leftSec / 3600
            leftSec %= 3600
            val min = leftSec / 60
            val sec = leftSec % 60
            // Hours are not wrapped at 24, so a long countdown can show more than two hour digits.
            tvHour.text = String.format("%02d", hour)
            tvMin.text = String.format("%02d", min)
            tvSec.text = String.format("%02d", sec)
        }
    }
}
