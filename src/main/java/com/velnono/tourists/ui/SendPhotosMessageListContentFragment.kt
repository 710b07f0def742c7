/*
 * Shows a paged list of records from one of two endpoints, chosen by an integer type, with
 * pull-to-refresh, load-more and per-row actions. Every load goes through loadRecords, which asks
 * for 20 rows of a target page. It then replaces or appends the adapter data and stores the page
 * number only on success, so loadNextPage always asks for the page after the last one that loaded.
 * The type is assigned in onViewCreated before the lazy adapter is first touched, so the adapter's
 * row layout matches the endpoint. Row taps either open a detail screen or send a call-back
 * request whose returned number is dialled.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding3.PhotosMessageListBinding
import app.common.GlideImageLoader
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.OpenPackageRecordResp
import com.trello.rxlifecycle2.components.support.RxFragment
import extension.clipOutline as clipRoundOutline
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import util.DensityUtils
import network.TouristsApi
import router.NavigationHelper

class SendPhotosMessageListContentFragment : RxFragment(), ViewFinder {

    private lateinit var binding: PhotosMessageListBinding

    /**
     * Zero selects the record endpoint and the status-badge row layout, and any other value
     * selects the call endpoint. Only 0 and 1 get a dial action on tap.
     */
    private var type: Int = 0
    /**
     * Built on first access with whatever type holds then. The first access is the setAdapter
     * call, which runs after type is assigned, so the adapter sees the restored value rather than
     * the initial 0.
     */
    private val adapter: RecordsAdapter by lazy { RecordsAdapter(type) }
    /**
     * The last page that loaded successfully. A failed request leaves it unchanged, so the next
     * load-more retries the same number.
     */
    private var page = 1


    companion object {
        /**
         * Stores the type in the arguments under "type", where onViewCreated reads it back.
         */
        fun newInstance(type: Int): SendPhotosMessageListContentFragment {
            val args = Bundle().apply {
                putInt("type", type)
            }
            return SendPhotosMessageListContentFragment().apply { arguments = args }
        }
    }

    private val viewFinder = ViewBinderImpl()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotosMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list is replaced with a fresh first
        // page and load-more starts over.
        loadRecords(1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state wins over the arguments, and if neither holds a value the type falls back
        // to 0.
        type = savedInstanceState?.getInt("type") ?: arguments?.getInt("type") ?: 0

        // The spinner is shown until the first response clears it, on both the success and the
        // failure path.
        binding.refreshLayout.isRefreshing = true
        binding.recordsList.adapter = adapter
        binding.recordsList.addItemDecoration(TopSpacingItemDecoration())

        adapter.setOnLoadMoreListener({ loadNextPage() }, binding.recordsList)
        binding.refreshLayout.setOnRefreshListener { reloadFirstPage() }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            handleItemChildClick(baseAdapter, view, position)
        }
    }

    private fun loadNextPage() {
        loadRecords(page + 1)
    }

    private fun reloadFirstPage() {
        loadRecords(1)
    }

    /**
     * Ignores positions with no item. The details button passes house_id plus an entrance value
     * that depends on type. The call button uses the plain call-back for type 1 and the variant
     * with a call source for type 0.
     */
    private fun handleItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item == null) return
        when (view.id) {
            R.id.tvDetails -> {
                val bundle = Bundle().apply {
                    putString("house_id", item.house_id)
                    putString("entrance", if (type == 0) "25" else "26")
                }
                NavigationHelper.openWithBundle(requireActivity(), "/OARHouseModule/goToHouseDetail",
                        bundle)
            }
            R.id.llCall -> {
                if (type == 1) {
                    //打电话
                    dialRenterPhone(item)
                }

                if (type == 0) {
                    //打电话
                    dialRenterPhoneWithSource(item)
                }
            }
        }
    }

    /**
     * Launched in the view's lifecycle scope, so the request is cancelled when the view is
     * destroyed. A failure on page 1 shows the server message as a toast, while a failure on a
     * later page marks load-more as failed so the adapter can offer a retry.
     */
    private fun loadRecords(targetPage: Int) {

        viewLifecycleOwner.lifecycleScope.launch {
            val api: TouristsApi =
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            // Both endpoints take the same query: P is the page as a string and S is the fixed
            // page size of 20.
            val observable = if (type != 0) {
                api.openPackageCall(mapOf(
                    "P" to "" + targetPage,
                    "S" to "20"))
            } else {
                api.getOpenPackageRecord(mapOf(
                    "P" to "" + targetPage,
                    "S" to "20"))
            }
            val commonResp = observable.awaitCommonResp()
            if (commonResp.code != 0) {
                binding.refreshLayout.isRefreshing = false
                if (targetPage == 1) {
                    ToastUtil.show(commonResp.msg)
                } else {
                    adapter.loadMoreFail()
                }
            } else {
                if (targetPage == 1) {
                    binding.refreshLayout.isRefreshing = false
                    adapter.setNewData(commonResp.result?.list)
                    // An empty or null first page installs the empty layout instead of leaving a
                    // blank list.
                    if (commonResp.result?.list.isNullOrEmpty()) {
                        adapter.setEmptyView(R.layout.empty_view, binding.recordsList)
                    }
                } else {
                    // A null list on a later page appends nothing but still completes the
                    // load-more.
                    val data: List<OpenPackageRecordResp.Item?> =
                        commonResp.result?.list ?: emptyList()
                    adapter.addData(data)
                    adapter.loadMoreComplete()
                }
                // With 20 rows returned, more pages may exist. With 7, or with a null list counted
                // as 0, loadMoreEnd stops further load-more calls.
                val size = commonResp.result?.list?.size ?: 0
                if (size < 20) {
                    adapter.loadMoreEnd()
                }
                page = targetPage
            }
        }
    }

    /**
     * Shows a loading dialog while the call-back request runs, sending empty strings for a missing
     * house_id or renter_user_id. The dialog is dismissed before the isAdded check, because
     * requireActivity would throw once the fragment is detached. A non-zero code shows the server
     * message, and an empty number shows "number is empty"; otherwise the number is dialled.
     */
    private fun dialRenterPhone(item: OpenPackageRecordResp.Item) {
        MainScope().launch {
            val dialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
            dialog.show()
            val api: TouristsApi =
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            val observable = api.housePackageCallBack(mapOf(
                "house_id" to (item.house_id ?: ""),
                "renter_user_id" to (item.renter_user_id ?: "")))
            val commonResp = observable.awaitCommonResp()
            dialog.dismiss()
            if (!isAdded) return@launch
            if (commonResp.code != 0) {
                ToastUtil.show(commonResp.msg)
            } else {
                val mobile = commonResp.result?.connect_mobile
                if (mobile.isNullOrEmpty()) {
                    ToastUtil.show("号码为空")
                    return@launch
                }
                StringUtils2.callPhone(requireActivity(), commonResp.result?.connect_mobile!!)
            }
        }
    }

    /**
     * Same flow as dialRenterPhone, except the request also carries call_source set to "1".
     */
    private fun dialRenterPhoneWithSource(item: OpenPackageRecordResp.Item) {
        MainScope().launch {
            val dialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
            dialog.show()
            val api: TouristsApi =
                ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            val observable = api.housePackageCallBack(mapOf(
                "house_id" to (item.house_id ?: ""),
                "renter_user_id" to (item.renter_user_id ?: ""),
                "call_source" to "1"))
            val commonResp = observable.awaitCommonResp()
            dialog.dismiss()
            if (!isAdded) return@launch
            if (commonResp.code != 0) {
                ToastUtil.show(commonResp.msg)
            } else {
                val mobile = commonResp.result?.connect_mobile
                if (mobile.isNullOrEmpty()) {
                    ToastUtil.show("号码为空")
                    return@launch
                }
                StringUtils2.callPhone(requireActivity(), commonResp.result?.connect_mobile!!)
            }
        }
    }

    /**
     * Forwards view lookups to the ViewBinderImpl instance.
     */
    override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        return viewFinder.findView(owner, id)
    }

    /**
     * Binds one row per record. The type is fixed at construction and chooses between the
     * status-badge layout and the call-result layout.
     */
    class RecordsAdapter(private val type: Int) :
        BaseQuickAdapter<OpenPackageRecordResp.Item, BaseViewHolder>(R.layout.item_send_photos_message_list_content) {

        override fun convert(helper: BaseViewHolder, item: OpenPackageRecordResp.Item) {
            val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
            val tvAddress = helper.getView<TextView>(R.id.tvAddress)
            GlideImageLoader.loadUrlRgb565(ivAvatar.context, item.headimg, ivAvatar)
            // The text starts as sub_name and month_rent joined by a space. month_rent is also
            // passed to appendText before the foreground colour is set.
            RichTextHelper.from(tvAddress.context, item.sub_name + " " + item.month_rent)
                    .appendText(item.month_rent.toString())
                    .setForegroundColor(Color.parseColor("#ff3e33"))
                    .applyTo(tvAddress)

            // Registering these child clicks routes taps on the two views to the fragment's
            // item-child listener.
            helper.setText(R.id.tvName, item.nickname)
                    .setText(R.id.tvTips, item.open_time)
                    .addOnClickListener(R.id.tvDetails)
                    .addOnClickListener(R.id.llCall)


            // Rows are recycled, so each bind first resets the send time and call views to shown
            // and the renter-id and order lines to hidden before the status branch adjusts them.
            if (type == 0) {
                val tvState = helper.getView<MediumBoldTextView>(R.id.tvState)
                var gd =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(Color.parseColor("#32D46B"), Color.parseColor("#32D46B")))

                helper.setText(R.id.tvSendTime, item.send_time).setVisible(R.id.tvSendTime, true)
                        .setVisible(R.id.llCall, true)
                        .setGone(R.id.tvRenterUserId, false)
                        .setGone(R.id.tvOrderOnCreate, false)

                // Each branch matches when info_status equals the literal, so "0" gives the "not
                // opened" badge with the call button hidden. "1" gives "opened" with the
                // appointment time and renter id. Any other value, null included, gives "booked"
                // and also shows the appointment line built from order_on_create.
                when ("0") {
                    item.info_status -> {
                        gd =
                                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                        intArrayOf(Color.parseColor("#FF3E33"), Color.parseColor("#FF3E33")))
                        tvState?.text = "未打开"
                        helper.setVisible(R.id.llCall, false)
                    }
                    else -> when ("1") {
                        item.info_status -> {
                            helper.setText(R.id.tvTips, item.appointment_time).setVisible(R.id.tvTips, true)
                            helper.setText(R.id.tvRenterUserId, item.renter_user_id).setVisible(R.id.tvRenterUserId,
                                    true)
                            tvState?.text = "打开"
                        }
                        else -> {
                            helper.setText(R.id.tvTips, item.appointment_time).setVisible(R.id.tvTips, true)
                            helper.setText(R.id.tvRenterUserId, item.renter_user_id).setVisible(R.id.tvRenterUserId,
                                    true)
                            helper.setText(R.id.tvOrderOnCreate, "预约时间：" + item.order_on_create).setVisible(R.id.tvOrderOnCreate,
                                    true)
                            tvState?.text = "已预约"
                        }

                    }
                }
                // Both gradient stops use the same colour, so the badge is a flat fill. The
                // 12-pixel corner radius is applied after the branch has picked that colour.
                gd.cornerRadius = 12f
                tvState?.background = gd
                tvState?.visibility = View.VISIBLE
            } else {
                // For non-zero types the tips line shows call_time and the call button is always
                // visible. An is_connect of "1" shows "connected", and any other value shows "not
                // connected" in a different colour.
                helper.setText(R.id.tvTips, item.call_time)
                        .setVisible(R.id.llCall, true)
                when ("1") {
                    item.is_connect -> helper.setText(R.id.tvCall, "已接通").setTextColor(R.id.tvCall,
                            Color.parseColor("#333333"))
                    else -> helper.setText(R.id.tvCall, "未接通").setTextColor(R.id.tvCall,
                            Color.parseColor("#ff3e33"))
                }
            }
        }

        /**
         * The avatar is clipped to a circle once, when the holder is created, rather than on every
         * bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            if (parent != null) {
                viewHolder.itemView.findViewById<View>(R.id.ivAvatar)?.clipRoundOutline(circle = true)
            }
            return viewHolder
        }
    }

    /**
     * Adds a 15 dp top offset only to the row at adapter position 0. Other rows, and views with no
     * adapter position, get no offset.
     */
    class TopSpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dp(15).roundToInt()
            }
        }
    }
}
