/*
 * Fetches a coupon and task list from the tourists API and shows it in one RecyclerView: tasks
 * first, then usable coupons, then unusable ones. onCreate reads its parameters from saved state
 * or intent extras, seeds the adapter with a coupon checked earlier, and calls loadData; a
 * successful response goes to bindResponse, which wraps each entry in an ItemWrapper and hands the
 * list to CouponAdapter. When selection is enabled, tapping a coupon toggles the adapter's checked
 * id, amount and type, and sets the activity result to match. A footer opens another instance of
 * this activity with is_history "1". The request parameters survive recreation through
 * onSaveInstanceState.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import app.binding3.ActivityCouponsTaskBinding
import app.binding3.FooterCouponTaskBinding
import app.common.GlideImageLoader
import app.ui.request.BaseListObserver
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.config.BaseActivity
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.entity.CouponDiscountListResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.TouristsApi
import util.DensityUtils
import router.Router
import kotlin.math.roundToInt

/**
 * 优惠券任务页面
 */
class CouponsTaskActivity : BaseActivity() {

    private lateinit var binding: ActivityCouponsTaskBinding
    /**
     * "1" marks the history page: it gets no footer and turns off coupon selection.
     */
    private var isHistory: String = "0"
    /**
     * "0" turns off coupon selection, whatever isHistory holds.
     */
    private var fromScene: String = "0"
    private var buyCityId: String? = null
    private var clueMeanType: String? = null
    private var buyType: String = ""
    private var isPayOriginPrice: String? = null
    private var demandPushId: String? = null

    /**
     * Lazy because it inflates against binding.taskList, so it must not be touched before onCreate
     * assigns binding.
     */
    private val footerBinding: FooterCouponTaskBinding by lazy {
        FooterCouponTaskBinding.inflate(layoutInflater,binding.taskList,false)
    }

    /**
     * enableSelect is computed once, on first access. That access happens after onCreate has read
     * isHistory and fromScene, so the flag reflects the real parameters rather than the field
     * defaults.
     */
    private val adapter : CouponAdapter by lazy {
        CouponAdapter(Glide.with(this@CouponsTaskActivity), enableSelect = fromScene != "0" && isHistory == "0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state wins over the launching intent, so a recreated activity reloads with the
        // same parameters it saved.
        val savedData = savedInstanceState ?: intent.extras
        isHistory = savedData?.getString("is_history") ?: "0"
        fromScene = savedData?.getString("from_scene") ?: "0"
        buyCityId = savedData?.getString("buy_city_id")
        clueMeanType = savedData?.getString("clue_mean_type")
        buyType = savedData?.getString("buy_type") ?: ""
        isPayOriginPrice = savedData?.getString("is_pay_origin_price")
        demandPushId = savedData?.getString("demand_push_id")

        // The checked coupon comes only from the intent and is not written in onSaveInstanceState.
        // After recreation the selection returns to whatever the caller passed in.
        val checkedCouponId = intent.getStringExtra("checkedCouponId")
        val checkedCouponAmount = intent.getStringExtra("checkedCouponAmount")
        val checkedCouponType = intent.getStringExtra("checkedCouponType")
        // Amount and type are copied only when an id exists, even if they are themselves null.
        if (checkedCouponId.isNullOrEmpty().not()){
            adapter.setCheckedCouponId(checkedCouponId)
            adapter.setCheckedCouponAmount(checkedCouponAmount)
            adapter.setCheckedCouponType(checkedCouponType)
        }

        // The loading view's retry callback reloads the data. The first load starts right away,
        // and its result arrives on the main thread after the adapter has been attached below.
        pageObserver.attachLoadingView(binding.clContainer){
            loadData()
        }
        loadData()

        binding.taskList.adapter = adapter
        // Only non-history pages offer the footer that leads to the history list.
        if (isHistory != "1") {
            adapter.addFooterView(footerBinding.root)

        footerBinding.root.setOnClickListener { onHistoryClick(it)}
        }
        binding.taskList.addItemDecoration(SpacingItemDecoration())
        // Child clicks fire only for views registered with addOnClickListener in
        // CouponAdapter.convert.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            this.onItemChildClick(baseQuickAdapter, view, position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("is_history", isHistory)
        outState.putString("from_scene", fromScene)
        outState.putString("buy_city_id", buyCityId)
        outState.putString("clue_mean_type", clueMeanType)
        outState.putString("buy_type", buyType)
        outState.putString("is_pay_origin_price", isPayOriginPrice)
        outState.putString("demand_push_id", demandPushId)
    }

    /**
     * The history page gets only is_history and from_scene. Its loadData therefore sends empty
     * strings for the other parameters, and its selection stays off because isHistory is "1".
     */
    fun onHistoryClick(view: View) {
        val historyIntent = Intent(this, CouponsTaskActivity::class.java)
        historyIntent.putExtra("is_history", "1")
        historyIntent.putExtra("from_scene", fromScene)
        startActivity(historyIntent)
    }

    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = adapter as BaseQuickAdapter<ItemWrapper<Any>, BaseViewHolder>
        // A null wrapper matches neither branch of the when, so the click is ignored.
        val wrapper = adapter.getItem(position)
        when (val data = wrapper?.data) {
            is CouponDiscountListResp.Task -> {
                val itemData = data
                when (view.id) {
                    // Task rows open their jump_url through Router when it is non-empty.
                    R.id.clContainer -> {
                        if (itemData.jump_url.isNullOrEmpty().not()) {
                            Router.getInstance().openUrl(this, itemData.jump_url!!)
                        }
                    }
                }
            }

            is CouponDiscountListResp.Coupon -> {
                val itemData = data
                when (view.id) {
                    // Tapping a coupon body selects it only in selection mode; onCouponChecked
                    // decides what happens by status.
                    R.id.clContainer -> {
                        //选择优惠券
                        if (this.adapter.isEnableSelect()) {
                            onCouponChecked(itemData)
                        }
                    }

                    // "Use" opens the coupon's link only for status "1" outside selection mode. In
                    // selection mode convert hides tvUse anyway.
                    R.id.tvUse -> {
                        //去使用
                        if (itemData.status == "1" && this.adapter.isEnableSelect().not()) {
                            itemData.jump_url?.let {
                                if (itemData.jump_url.isNullOrEmpty().not()) {
                                    Router.getInstance().openUrl(this, itemData.jump_url!!)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    fun onCouponChecked(coupon: CouponDiscountListResp.Coupon) {
        // Tapping the coupon that is already checked clears the selection for any status, and the
        // result becomes RESULT_OK with no checkedCouponId extra. Otherwise status "1" becomes the
        // new selection, status "5" shows a toast, and other statuses change nothing.
        if (adapter.getCheckedCouponId() == coupon.discount_coupon_id) {
            //取消选择
            adapter.setCheckedCouponId(null)
            adapter.setCheckedCouponAmount(null)
            adapter.setCheckedCouponType(null)
            this.setResult(Activity.RESULT_OK, Intent())
        } else if (coupon.status == "1") {
            adapter.setCheckedCouponId(coupon.discount_coupon_id)
            adapter.setCheckedCouponAmount(coupon.amount)
            adapter.setCheckedCouponType(coupon.discount_type)
            val resultData = Intent()
            resultData.putExtra("checkedCouponId", coupon.discount_coupon_id)
            resultData.putExtra("checkedCouponAmount", coupon.amount)
            resultData.putExtra("checkedCouponType", coupon.discount_type)
            this.setResult(Activity.RESULT_OK, resultData)
        } else if (coupon.status == "5"){
            ToastUtil.show("该优惠券暂不可使用")
        }
        // A full refresh is needed because the old and new checked rows both have to redraw their
        // ivChoice state.
        adapter.notifyDataSetChanged()
    }

    private fun bindResponse(resp: CouponDiscountListResp) {
        val topPicUrl = resp.topPicUrl
        // The top image is hidden when there is no URL, but the loader is still called with that
        // URL.
        val visibility = if (topPicUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.apply {
            ivTop.visibility = visibility
        }
        GlideImageLoader.loadUrlRgb565(this@CouponsTaskActivity, topPicUrl, binding.ivTop)
        val list = ArrayList<ItemWrapper<*>>()
        // Tasks keep their response order and use the task layout id as their item type.
        list.addAll(resp.taskList?.let { it.map { ItemWrapper(R.layout.item_coupons_task, it)} } ?: emptyList())
        val availableList = ArrayList<ItemWrapper<*>>()
        val unusableList = ArrayList<ItemWrapper<*>>()
        // Coupons with status "5" move behind all others, and each group keeps its response order.
        // For example, statuses [5,1,2,5] become [1,2,5,5]. shouldHideUnusableFlag relies on this
        // grouping.
        resp.couponList?.forEach {
            if (it.status == "5") {
                unusableList.add(ItemWrapper(R.layout.item_coupons_task_unlock, it))
            } else {
                availableList.add(ItemWrapper(R.layout.item_coupons_task_unlock, it))
            }
        }
        list.addAll(availableList)
        list.addAll(unusableList)
        // Replaces the whole list, so each reload discards the previous rows.
        adapter.setNewData(list)
    }

    private fun loadData() {
        // Null optional values are sent as empty strings, so every key is always present.
        val params = mapOf("from_scene" to fromScene,
            "buy_city_id" to (buyCityId ?: ""),
            "is_history" to isHistory,
            "buy_type" to buyType, "clue_mean_type" to (clueMeanType ?: ""),
            "is_pay_origin_price" to (isPayOriginPrice ?: ""),
            "demand_push_id" to (demandPushId ?: "")
        )

        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getCouponDiscountList(params.toMutableMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
            .subscribe(object : BaseListObserver<CouponDiscountListResp>(pageObserver) {
                override fun onSuccess(resp: CouponDiscountListResp?) {
                    super.onSuccess(resp)
                    // A null body is handed to the base observer and then skipped, leaving the
                    // current list as it is.
                    val respData = resp ?: return
                    bindResponse(respData)
                }
            })
    }

    //列表适配器
    class CouponAdapter(
        private val glideRequest: RequestManager, private val enableSelect: Boolean
    ) : BaseMultiItemQuickAdapter<ItemWrapper<*>, BaseViewHolder>(null) {

        /**
         * The selected coupon, set by the activity. convert compares it with discount_coupon_id to
         * tick ivChoice.
         */
        private var checkedCouponId: String? = null
        private var checkedCouponAmount: String? = null
        private var checkedCouponType: String? = null

        init {
            // Each layout id serves as both item type and layout, so every ItemWrapper must carry
            // one of these two ids.
            addItemType(R.layout.item_coupons_task, R.layout.item_coupons_task)
            addItemType(R.layout.item_coupons_task_unlock, R.layout.item_coupons_task_unlock)
        }

        override fun convert(helper: BaseViewHolder, item: ItemWrapper<*>) {
            when (item.itemType) {
                R.layout.item_coupons_task -> {
                    // Tasks come first in the list, so adapter position + 1 gives the task number.
                    // Position 0 shows 任务一 and position 11 shows 任务十二.
                    helper.setText(R.id.tvNumber, "任务${toChineseNumber(helper.bindingAdapterPosition + 1)}")
                        .addOnClickListener(R.id.clContainer)
                    val itemData = item.data
                    val subItems = helper.getView<RecyclerView>(R.id.rvSubitems)
                    // The nested adapter is created once per view holder and reused when the
                    // holder is rebound to another task.
                    if (subItems.adapter == null) {
                        subItems.adapter = TaskItemAdapter(glideRequest)
                    }
                    val customAdapter = subItems.adapter as TaskItemAdapter
                    when (itemData) {
                        is CouponDiscountListResp.Task -> {
                            customAdapter.setNewData(itemData.list)
                            // Each character of status_desc is joined with a newline, so "ABC" is
                            // shown as A, B and C on separate lines.
                            helper.setText(R.id.tvItemTitle, itemData.title)
                                .setText(R.id.tvStatus, itemData.status_desc?.toCharArray()?.joinToString("\n"))
                        }
                    }
                }

                R.layout.item_coupons_task_unlock -> {
                    val itemData = item.data
                    if (itemData is CouponDiscountListResp.Coupon) {
                        // For discount type "1", the amount is divided by 10 and shown with one
                        // decimal: "85" becomes "8.5折". Other types get a "¥" prefix with ".00"
                        // removed: "20.00" becomes "¥20", while "20.50" stays as it is.
                        if (itemData.discount_type == "1") {
                            RichTextHelper.from(mContext, itemData.amount?.let { String.format("%.1f", it.toFloat() / 10) } + "折").target("折").textSize(16
                            ).into(helper.getView(R.id.tvAmount))
                        } else {
                            RichTextHelper.from(mContext, "¥"+itemData.amount?.replace(".00", "")).target("¥").textSize(16
                            ).into(helper.getView(R.id.tvAmount))
                        }
                        // In this adapter, setGone(id, true) makes the view visible. So the
                        // unusable flag shows when shouldHideUnusableFlag returns true.
                        helper.setText(R.id.tvLimitDesc, itemData.amount_limit_desc)
                            .setText(R.id.tvCouponType, itemData.type_desc)
                            .setText(R.id.tvValidTime, itemData.valid_time_desc)
                            .setText(R.id.tvOtherTips, itemData.bottom_desc)
                            .setGone(R.id.tvUnusefulFlag, shouldHideUnusableFlag(helper, itemData))
                        // Only statuses "1" and "5" register clContainer clicks, so rows with
                        // other statuses never reach onCouponChecked.
                        when (itemData.status) {
                            //优惠券状态 1:待使用 2:已使用 3:已失效 5:不可用
                            "1" -> {
                                // Usable coupon: shows "Use" outside selection mode, or a ticked
                                // or unticked ivChoice inside it.
                                helper.setGone(R.id.tvUse, !enableSelect)
                                    .setGone(R.id.ivChoice, enableSelect)
                                    .setChecked(R.id.ivChoice, checkedCouponId == itemData.discount_coupon_id)
                                    .addOnClickListener(R.id.clContainer)
                                    .addOnClickListener(R.id.tvUse)
                                    .setVisible(R.id.ivCouponStatus, false)
                                    .setVisible(R.id.tvCover, false)
                            }

                            "2" -> {
                                helper.setGone(R.id.tvUse, false)
                                    .setGone(R.id.ivChoice, false)
                                    .setVisible(R.id.ivCouponStatus, true)
                                    .setVisible(R.id.tvCover, false)
                                    .setImageResource(R.id.ivCouponStatus, R.drawable.ic_coupons_task_unlock_used)
                            }

                            "3" -> {
                                helper.setGone(R.id.tvUse, false)
                                    .setGone(R.id.ivChoice, false)
                                    .setVisible(R.id.ivCouponStatus, true)
                                    .setVisible(R.id.tvCover, false)
                                    .setImageResource(R.id.ivCouponStatus, R.drawable.ic_coupons_task_unlock_invalid)
                            }

                            "4" -> {
                                // Status "4" keeps tvUse visible and lays tvCover over the row.
                                helper.setGone(R.id.tvUse, true)
                                    .setGone(R.id.ivChoice, false)
                                    .setVisible(R.id.tvCover, true)
                                    .setVisible(R.id.ivCouponStatus, false)
                            }

                            "5" -> {
                                // Unusable coupon: its check box shows only in selection mode and
                                // is never ticked. The click it registers leads to the toast in
                                // onCouponChecked.
                                helper.setGone(R.id.tvUse, false)
                                    .setGone(R.id.ivChoice, enableSelect)
                                    .setChecked(R.id.ivChoice, false)
                                    .addOnClickListener(R.id.clContainer)
                                    .setVisible(R.id.tvCover, false)
                                    .setVisible(R.id.ivCouponStatus, false)
                            }
                        }
                    }
                }
            }

        }

        private fun shouldHideUnusableFlag(
            helper: BaseViewHolder,
            itemData: CouponDiscountListResp.Coupon
        ): Boolean {
            // Returns true, meaning the flag shows, only for the first status "5" coupon of a run.
            // That is one at position 0, right after a task, or right after a coupon with another
            // status. For [task, c(1), c(5), c(5)], the first "5" shows the flag and the second
            // does not.
            return if (itemData.status == "5") {
                if (helper.bindingAdapterPosition == 0) {
                    true
                } else {
                    //上一个item处理
                    if (mData[helper.bindingAdapterPosition - 1].itemType == R.layout.item_coupons_task_unlock) {
                        //上一个是优惠券
                        val preItemInfo = mData[helper.bindingAdapterPosition - 1]
                        if (preItemInfo.itemType == R.layout.item_coupons_task_unlock) {
                            // A coupon-type row whose data is not a Coupon gives false.
                            val preCoupon = (preItemInfo.data as? CouponDiscountListResp.Coupon) ?: return false
                            //上一个是不可用优惠券，自己不用显示
                            if (preCoupon.status == "5") {
                                false
                            } else {
                                //上一个是可用优惠券，自己显示不可用整体
                                true
                            }
                        } else {
                            false
                        }

                    } else {
                        //上一个是任务
                        true
                    }
                }
            } else {
                false
            }
        }

        //中文数字转换
        private fun toChineseNumber(number: Int): String {
            // The prefix table only covers units through thousands, so the number is expected to
            // be below 10000. Trace for 15: digit 5 gives "五", then digit 1 gives "一十". The 10..19
            // rule turns the leading "一十" into "十", giving "十五".
            if (number == 0) return "零"
            val prefix = arrayOf("", "十", "百", "千")
            val num = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
            val stringList = ArrayList<String>()
            var n = number
            var i = 0
            while (n > 0) {
                val temp = n % 10
                if (temp != 0) {
                    stringList.add(0, num[temp] + prefix[i])
                } else if (stringList.isNotEmpty() && stringList[0] != "零") {
                    stringList.add(0, "零")
                }
                n /= 10
                i++
            }
            if (number in 10..19) {
                stringList[0] = prefix[1]
            }
            return stringList.joinToString("")
        }

        fun getCheckedCouponId(): String? {
            return checkedCouponId
        }

        fun setCheckedCouponId(checkedCouponId: String?) {
            this.checkedCouponId = checkedCouponId
        }

        fun getCheckedCouponAmount(): String? {
            return checkedCouponAmount
        }

        fun setCheckedCouponAmount(checkedCouponAmount: String?) {
            this.checkedCouponAmount = checkedCouponAmount
        }

        fun getCheckedCouponType(): String? {
            return checkedCouponType
        }

        fun setCheckedCouponType(checkedCouponType: String?) {
            this.checkedCouponType = checkedCouponType
        }

        /**
         * Fixed at construction. The activity checks it before allowing selection or opening a
         * coupon's link.
         */
        fun isEnableSelect(): Boolean {
            return enableSelect
        }
    }

    //任务子项列表适配器
    class TaskItemAdapter(private val glideRequest: RequestManager)
        : BaseQuickAdapter<CouponDiscountListResp.TaskItem, BaseViewHolder>(R.layout.item_coupons_task_subitem) {
        /**
         * Icons load through the RequestManager built for the activity, the same one CouponAdapter
         * was given.
         */
        override fun convert(helper: BaseViewHolder, item: CouponDiscountListResp.TaskItem) {
            helper.setText(R.id.tvText, item.content)
            val ivIcon = helper.getView<ImageView>(R.id.ivIcon)
            glideRequest.load(item.icon).into(ivIcon)
        }
    }

    /**
     * itemType chooses the layout in CouponAdapter. data is untyped, so convert and
     * onItemChildClick check its class before use.
     */
    class ItemWrapper<T>(private val itemType: Int, val data: T) : MultiItemEntity {
        override fun getItemType(): Int = itemType
    }

    //列表item间隔
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Only the item at adapter position 0 gets an offset: 5dp of top space, rounded to whole
         * pixels. All other items get none.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.top = DensityUtils.dpToPx(5).roundToInt()
            }
        }
    }
}
