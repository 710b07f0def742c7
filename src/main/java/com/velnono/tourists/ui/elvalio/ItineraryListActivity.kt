/*
 * Shows the user's viewing itineraries, fetched from TouristsApi.getMyLookList in pages of 20 and
 * handed to ItineraryListAdapter. onCreate wires the loading-view reload, load-more and click
 * callbacks, then requests page 1. loadPage updates the shared page field only after a successful
 * response, so a failed load-more asks for the same page number again. The chat, call and
 * copy-address buttons act on the tapped item. Call and copy are refused for cancelled items, and
 * call first fetches the renter's phone number behind a loading dialog before dialing.
 */
package com.velnono.tourists.ui.elvalio

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseActivity
import com.velnono.tourists.R
import com.velnono.tourists.entity.MyLookListResp
import app.binding3.ItineraryListBinding
import titlebar.SpacingItemDecoration
import util.dp
import io.rong.imkit.RongIM
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import router.NavigationHelper
import network.TouristsApi
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.awaitCommonResp

class ItineraryListActivity : BaseActivity() {
    private lateinit var binding: ItineraryListBinding
    private val adapter= ItineraryListAdapter()
    /**
     * Last page that loaded successfully; load-more requests page + 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItineraryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The block always reloads from the first page, never the current one.
        pageObserver.attachLoadingView(binding.rvHouseViewings) {
            loadPage(1)
        }
        binding.rvHouseViewings.addItemDecoration(
            SpacingItemDecoration (firstExtraTop = 10.dp.roundToInt())
        )
        binding.rvHouseViewings.adapter = adapter
        // Example: after pages 1 and 2 have loaded, page is 2, so the next scroll to the end
        // requests page 3.
        adapter.setOnLoadMoreListener({
            loadPage(page + 1)
        }, binding.rvHouseViewings)
        // Tapping a house in an item's nested list opens the house detail route with that house's
        // id and an entrance value of "30".
        adapter.houseClickListener = {
            val bundle = Bundle()
            bundle.putString("house_id",it.house_id)
            bundle.putString("entrance","30")
            NavigationHelper.instance.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.btn_chat -> {
                    // Unlike call and copy, chat is not blocked for cancelled items.
                    RongIM.getInstance().startGroupChat(this, item.im_group_id, "")
                }

                R.id.btn_call -> {
                    // look_status "1" marks a cancelled viewing
                    if (item.look_status == "1") {
                        ToastUtil.show("行程已取消，无法操作")
                        return@setOnItemChildClickListener
                    }
                    callRenter(item)
                }

                R.id.tv_copy_address -> {
                    if (item.look_status == "1") {
                        ToastUtil.show("行程已取消，无法操作")
                        return@setOnItemChildClickListener
                    }
                    StringUtils2.copyToClipboard(
                        this@ItineraryListActivity,
                        item.meet_place,
                    )
                }
            }
        }
        // The initial load runs directly and does not wait for pageObserver to call back.
        loadPage(1)
    }

    /**
     * Dismisses the dialog in finally, then dials only when the code is 0 and a non-empty
     * connect_mobile is returned; the renter's im_uid is sent even when it is null.
     */
    private fun callRenter(
        item: MyLookListResp.Item
    ) {
        val dialog = LoadingDialogUtil.createLoadingDialog(this)
        dialog.show()
        lifecycleScope.launch {
            // The dialog is closed before the result code is checked, so it closes on the error
            // path, the success path and a cancelled request.
            val resp = try {
                (ApiConfig.getRetrofit().create(TouristsApi::class.java)
                    .callRenter(item.renter?.im_uid)).awaitCommonResp()
            } finally {
                dialog.dismiss()
            }
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }
            // A null result and a missing number both lead to the empty-phone toast.
            val mobile = resp.result?.connect_mobile
            if (mobile.isNullOrEmpty()) {
                ToastUtil.show("手机号为空")
                return@launch
            }
            StringUtils2.callPhone(
                this@ItineraryListActivity, mobile,
            )
        }
    }

    private fun loadPage(page: Int) {
        lifecycleScope.launch {
            // Only page 1 drives the full-screen loading, error and content states; later pages
            // report through the adapter's load-more footer.
            if (page == 1) {
                pageObserver.showLoading()
            }
            val resp = (ApiConfig.getRetrofit().create(TouristsApi::class.java).getMyLookList(page, 20))
                .awaitCommonResp()
            if (resp.code != 0) {
                if (page == 1) {
                    pageObserver.showError()
                } else {
                    adapter.loadMoreFail()
                }
                return@launch
            }
            if (page == 1) {
                pageObserver.showContent()
            }
            // A missing result is treated as an empty page.
            val list = resp.result?.look_list ?: arrayListOf()
            if (page == 1) {
                adapter.setNewData(list)
                // The empty view is attached once and is kept for later refreshes.
                if (list.isEmpty() && adapter.emptyView == null) {
                    adapter.setEmptyView(R.layout.empty_view, binding.rvHouseViewings)
                }
            } else {
                adapter.addData(list)
                adapter.loadMoreComplete()
            }
            // a short page means there is nothing more to load
            if (list.size < 20) {
                adapter.loadMoreEnd()
            }
            // Recorded only on success: if a request for page 3 fails, page stays 2 and the retry
            // asks for 3 again.
            this@ItineraryListActivity.page = page
        }
    }
}
