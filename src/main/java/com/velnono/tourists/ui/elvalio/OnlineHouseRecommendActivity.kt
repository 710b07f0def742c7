/*
 * Shows a paged list of houses, lets the user tick some of them, and sends the ticked ids, joined
 * by commas, together with a group id through TouristsApi.sendHouse. loadHouses fetches pages of
 * 20. Page 1 replaces the adapter data and later pages are appended, and pageIndex records the
 * last page that loaded so load-more asks for the next one. selectedIds is shared by the row click
 * handler, select-all, sendHouses and the adapter's convert, which reads it to draw each check
 * box. groupId comes from saved state or intent extras and is written back in onSaveInstanceState.
 */
package com.velnono.tourists.ui.elvalio

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.widget.IconView
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.velnono.homemodule.bean.HouseResBean
import network.TouristsApi
import app.common.GlideImageLoader
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.binding3.OnlineHouseRecommendBinding
import util.dp
import ext.clipRoundRect
import http.getClientRetrofit
import kotlinx.coroutines.launch
import router.NavigationHelper

class OnlineHouseRecommendActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: OnlineHouseRecommendBinding

    private val houseAdapter = HouseAdapter()
    /**
     * Insertion-ordered, so ids are sent in the order they were ticked, and a set keeps an id from
     * being added twice when select-all follows manual ticks. Houses with a null id are stored as
     * "".
     */
    private var selectedIds: MutableSet<String> = LinkedHashSet()
    /**
     * Updated only after a successful load, so a failed load-more retries the same next page.
     */
    private var pageIndex = 1
    private var groupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlineHouseRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A saved bundle, when present, is used instead of the intent extras, because
        // onSaveInstanceState writes "im_group_id" into it.
        val extras = savedInstanceState ?: intent.extras
        groupId = extras?.getString("im_group_id")
        // Fall back to the "groupId" key when "im_group_id" is missing or empty
        if (groupId.isNullOrEmpty()) {
            groupId = extras?.getString("groupId")
        }

        // The retry action of the loading view always reloads from page 1.
        pageObserver.attachLoadingView(binding.rvHouses) {
            loadHouses(1)
        }

        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnSend.setOnClickListener(this)
        binding.btnSelectAll.setOnClickListener(this)

        binding.rvHouses.adapter = houseAdapter
        // Requests the page after the last one loaded, e.g. after pages 1 and 2 it asks for page
        // 3.
        houseAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadHouses(pageIndex + 1)
        }, binding.rvHouses)

        houseAdapter.setOnItemChildClickListener { _, view, position ->
            val house = houseAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.ll_container -> {
                    val bundle = Bundle().apply {
                        putString("house_id", house.house_id)
                        putString("entrance", "29")
                    }
                    NavigationHelper.openWithBundle(
                        this,
                        "/OARHouseModule/goToHouseDetail",
                        bundle
                    )
                }
                R.id.icon_check_box -> {
                    // A null id maps to "", the same key that convert and select-all use, so
                    // toggling and drawing stay consistent.
                    val id = house.house_id ?: ""
                    if (selectedIds.contains(id)) {
                        selectedIds.remove(id)
                    } else {
                        selectedIds.add(id)
                    }
                    // Refreshes only the tapped row so its check box is redrawn from selectedIds.
                    houseAdapter.notifyItemChanged(position, 1)
                }
            }
        }

        loadHouses(1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("im_group_id", groupId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send -> sendHouses()
            R.id.btn_select_all -> {
                // Only adds ids and never clears them, and it covers only the pages already
                // loaded. The full refresh then redraws every check box.
                houseAdapter.data.forEach { bean ->
                    selectedIds.add(bean.house_id ?: "")
                }
                houseAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun sendHouses() {
        // With nothing ticked, a toast is shown and no request is made.
        if (selectedIds.isEmpty()) {
            ToastUtil.show("请勾选房源")
            return
        }
        lifecycleScope.launch {
            val loading = LoadingDialogUtil.createLoadingDialog(this@OnlineHouseRecommendActivity)
            loading.show()
            val ids = selectedIds.joinToString(",")
            // finally dismisses the dialog whether the call returns or throws, and an exception
            // still leaves the coroutine.
            val resp = try {
                getClientRetrofit().create(TouristsApi::class.java)
                    .sendHouse(ids, groupId ?: "").awaitCommonResp()
            } finally {
                loading.dismiss()
            }
            // On code 0 the screen closes. Otherwise the server message is shown and the selection
            // is kept for another try.
            if (resp.code == 0) {
                ToastUtil.show("操作成功！")
                finish()
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    private fun loadHouses(page: Int) {
        lifecycleScope.launch {
            // Only the first page drives the full-screen loading, content and error states. Later
            // pages use the adapter's load-more footer instead.
            if (page == 1) pageObserver.showLoading()
            // "P" carries the page number and "S" carries 20, the same size the short-page check
            // below relies on.
            val params = mutableMapOf<String, Any>(
                "share_house_page" to "1",
                "P" to page,
                "S" to 20
            )
            val resp = getClientRetrofit().create(TouristsApi::class.java).getHouseList(params)
                .awaitCommonResp()
            if (resp.code == 0) {
                if (page == 1) pageObserver.showContent()
                val list = resp.result?.list ?: arrayListOf()
                if (page == 1) {
                    houseAdapter.setNewData(list)
                } else {
                    houseAdapter.addData(list)
                    houseAdapter.loadMoreComplete()
                }
                // A short page ends paging, e.g. 13 items stops further load-more. A page of
                // exactly 20 keeps it on, so paging then ends when an empty page comes back.
                if (list.size < 20) houseAdapter.loadMoreEnd()
                pageIndex = page
            } else {
                // pageIndex is left unchanged here, so the footer's retry requests the same page
                // again.
                if (page == 1) pageObserver.showError() else houseAdapter.loadMoreFail()
            }
        }
    }

    inner class HouseAdapter :
        BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_online_house_recommend) {

        /**
         * Corner clipping is applied once, when the holder is created, not on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            val view = holder.getView<View>(R.id.iv_house_image)
            view.clipRoundRect(4.dp)
            return holder
        }

        override fun convert(holder: BaseViewHolder, item: HouseResBean) {
            val checkBox: IconView = holder.getView(R.id.icon_check_box)
            if (!selectedIds.contains(item.house_id ?: "")) {
                checkBox.setIcon(R.string.blt_danxuan1)
                checkBox.setTint(Color.parseColor("#CCCCCC"))
            } else {
                checkBox.setIcon(R.string.blt_duihao_gouxuan)
                checkBox.setTint(Color.parseColor("#ff3333"))
            }
            val ivImg = holder.getView<ImageView>(R.id.iv_house_image)
            // The tag holds the last URL loaded into this view, so rebinding the same row, for
            // example after a check box toggle, skips reloading the image.
            if (ivImg.tag != item.house_main_image) {
                GlideImageLoader.loadUrlRgb565(mContext, item.house_main_image, ivImg)
                ivImg.tag = item.house_main_image
            }
            // The brand label is visible only when its URL is non-empty, and it is hidden
            // otherwise so a recycled view does not keep a previous label.
            if (StringUtils2.isNotEmpty(item.brand_tag_img_url)) {
                holder.setVisible(R.id.iv_brand_label, true)
                GlideImageLoader.loadUrlRgb565(
                    mContext,
                    item.brand_tag_img_url,
                    holder.getView<ImageView>(R.id.iv_brand_label)
                )
            } else {
                holder.setVisible(R.id.iv_brand_label, false)
            }
            // The video icon shows only when is_has_video is exactly "1".
            holder.setVisible(R.id.iv_vedio, TextUtils.equals(item.is_has_video, "1"))
            holder.setText(R.id.tv_house_title, item.house_title)
            holder.setText(R.id.tv_month_rent, item.month_rent)
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            if (StringUtils2.isNotBlank(item.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = item.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }
            holder.setText(R.id.tv_desc, item.house_desc)
            holder.setText(R.id.tv_location, item.house_address_desc)
            val labels = holder.getView<LabelsRow>(R.id.ll_house_labels)
            labels.setLabels(item.house_tags ?: emptyList())
            // These registrations route taps on the check box and the container to the item child
            // click listener set up in onCreate.
            holder.addOnClickListener(R.id.icon_check_box)
            holder.addOnClickListener(R.id.ll_container)
        }
    }
}
