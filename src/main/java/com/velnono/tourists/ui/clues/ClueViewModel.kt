/*
 * Keeps the state behind a paged list of sell items and the actions taken on them. Filter fields
 * and the selected areas are turned into a query map, and each reload runs one cancellable
 * coroutine that fetches a page and then QR data, merging the result into clueList and loadStatus.
 * UI events arrive through the two handleIntent overloads. These replace filterParams and call
 * reloadList, or start the grab flow. The grab flow either posts a free grab or goes through
 * verifyContractAndPay, which stores relatedPushId and beforeGrabPush for the later coupon and
 * payment steps.
 */
package com.velnono.tourists.ui.clues

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.TouristsApi as TouristsApiService
import route.Router
import navigation.navigate
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.SellListResp
import com.velnono.tourists.ui.clues.houses.CluesHousesActivity
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import compose.clues.DialogData
import compose.clues.FilterData
import api.ApiClient
import app.widget.LoadStatus
import app.widget.resetPagingState as loadFailed
import app.widget.loadComplete as loadMoreFinished
import app.widget.setPageToSecond as refreshFinished
import app.widget.startLoadMore
import app.widget.startRefresh
import router.NavigationHelper
import app.common.ActivityStack
import app.common.JsonUtils
import app.common.awaitCommonResp as await

class ClueViewModel(application: Application) : AndroidViewModel(application) {
	companion object {
		/**
		 * Used as the request code for both pay-page launches, in openPayPage and
		 * openOrderPayment, so a result handler can match either of them.
		 */
		const val PAY_REQUEST_CODE = 1
	}
	
	/**
	 * Set from outside; after a successful free grab or coupon step it is scrolled to page 1, and
	 * while it is null no scroll happens.
	 */
	var pagerState: PagerState? = null
	/**
	 * Holds the running list load, so reloadList can cancel it before starting another and only
	 * the newest load writes results.
	 */
	private var loadJob: Job? = null
	
	/**
	 * When non-null, its coordinates and distance are added to every list query.
	 */
	var areaFilter: AreaSelectorDialog.LocationResult? = null
	
	/**
	 * Ids are joined with commas into area_id; for ids 3 and 7 the value is "3,7", and an empty
	 * list sends an empty string.
	 */
	val selectedAreas = mutableStateListOf<Area>()
	//分页部分
	val loadStatus: MutableLiveData<LoadStatus> = MutableLiveData(LoadStatus())
	//列表部分
	val clueList: MutableLiveData<List<SellListResp.Item>> = MutableLiveData()
	/**
	 * Its fields are overwritten in place from each successful list response, whether refresh or
	 * load-more; the state object itself is not reassigned.
	 */
	var dialogData: MutableState<DialogData> = mutableStateOf(DialogData("", "", ""))
	
	/**
	 * Set by ClueAction.SortBy; while it equals "1", startGrabFlow takes the contract path even
	 * for a price of "0".
	 */
	var selectedType: String by mutableStateOf("")
	/**
	 * Raised around the pay, grab, contract and contact-mobile requests; reloadList does not touch
	 * it.
	 */
	var isLoading: Boolean by mutableStateOf(false)
		private set
	/**
	 * Replaced only on a successful refresh, not on load-more; the Balance action and the
	 * push-status methods swap in modified copies.
	 */
	var sellList: SellListResp? by mutableStateOf<SellListResp?>(null)
		private set
	/**
	 * Filled by verifyContractAndPay after a successful check and sent as push_id by
	 * applyDiscountCoupon, as an empty string when null.
	 */
	var relatedPushId: String? = null
	var lastKeyword: String = ""
		private set
	/**
	 * Written by checkRecharge and verifyContractAndPay, and only when the response has isAuth
	 * equal to "1".
	 */
	var beforeGrabPush: BeforeGrabPushResp? by mutableStateOf<BeforeGrabPushResp?>(null)
	/**
	 * Updated only when the QR request returns code 0, so a failed call keeps the previous value.
	 */
	var autoGrabQr: AutoGrabQRData? by mutableStateOf<AutoGrabQRData?>(null)
	
	/**
	 * Set from every successful list response, including load-more, and becomes null when the
	 * result is null.
	 */
	val accountBalance: MutableLiveData<String> = MutableLiveData<String>()
	/**
	 * Sent as push_id with every list query.
	 */
	var pushId: String = ""
	var connectMobile: MutableLiveData<String> = MutableLiveData<String>()
	/**
	 * Starts with empty strings, zeros and an empty set, so buildFilterMap adds none of the
	 * optional keys until a filter action replaces it with a copy.
	 */
	var filterParams: FilterData by
		mutableStateOf(
			FilterData(
				"",
				"",
				0,
				setOf(),
				0,
				"",
				"",
			)
		)
		private set
	
	/**
	 * The first page is requested as soon as the model is created, before any filter is chosen.
	 */
	init {
		reloadList(false)
	}
	
	
	/**
	 * 刷新列表
	 */
	fun reloadList(isLoadMore: Boolean) {
		// Cancelling first stops an older, slower load from overwriting the list after a newer one
		// finishes.
		this.loadJob?.cancel()
		this.loadJob = viewModelScope.launch {
			try {
				// loadStatus is advanced before the query is built because buildFilterMap reads
				// the page number from loadStatus.value.
				loadStatus.value =
					if (!isLoadMore) loadStatus.value?.startRefresh() else loadStatus.value?.startLoadMore()
				val d = ApiClient.instance.create(TouristsApiService::class.java)
				val resp =
					d.getTripSellList(buildFilterMap()).await()
				handleListResponse(resp, isLoadMore)
				// The QR data is fetched after the list, even when the list response reports
				// failure. Failed calls come back as responses, and a QR failure does not undo the
				// list update.
				val qrResp = ApiClient.instance.create(TouristsApiService::class.java).getAddQrCode().await()
				// Only code 0 replaces autoGrabQr; any other code leaves it as it was.
				if (qrResp.code != null && qrResp.code == 0) autoGrabQr = qrResp.result
			} catch (e: CancellationException) {
				// Rethrown so that a load cancelled by a newer reload is not shown to the user as
				// an error toast.
				throw e
			} catch (e: Exception) {
				// Any other exception from either request is shown as a toast with its message.
				ToastUtil.show(e.message)
			}
		}
	}
	
	/**
	 * P is the page taken from loadStatus and S is a fixed page size of 20, which matches the
	 * 20-item check in handleListResponse.
	 */
	private fun buildFilterMap(): MutableMap<String, String> {
		val areaIdString =
			StringBuilder().apply {
				selectedAreas.forEachIndexed { index, area ->
					append(area.id)
					// A comma goes between ids but not after the last one.
					if (index != selectedAreas.lastIndex) append(",")
				}
			}.toString()
		return mutableMapOf<String, String>(
			"P" to (this.loadStatus.value?.page?.toString() ?: "null"),
			"S" to "20",
			"area_id" to areaIdString,
			"push_id" to pushId,
		).also { map ->
			if (filterParams.startPrice.isNotEmpty()) map["min_price"] = filterParams.startPrice
			if (filterParams.endPrice.isNotEmpty()) map["max_price"] = filterParams.endPrice
			// 去掉JSON数组两端的括号
			if (filterParams.discount.isNotEmpty()) map["discount_type"] =
				JsonUtils.instance().toJson(filterParams.discount).run {
					// The discount set is serialized to JSON and its first and last characters are
					// dropped; if toJson yields [1,2], the value sent is 1,2.
					substring(1, this.length - 1)
				}
			// order_type is added only for a positive sortWay, so 0 means no sort key.
			if (filterParams.sortWay > 0) map["order_type"] = filterParams.sortWay.toString()
			// is_special_discount is sent only when the flag is exactly 1.
			if (filterParams.isSpecialDiscount == 1) map["is_special_discount"] = "1"
			if (filterParams.searchKeywords.isNotEmpty()) map["search_str"] =
				filterParams.searchKeywords
			if (filterParams.type.isNotEmpty()) map["sell_type"] = filterParams.type
			// A NaN longitude or latitude is left out, while the other coordinate can still be
			// sent.
			areaFilter?.let { locationResult ->
				if (!locationResult.longitude.isNaN()) map["current_lon"] =
					locationResult.longitude.toString()
				if (!locationResult.latitude.isNaN()) map["current_lat"] =
					locationResult.latitude.toString()
				// distance_type is always added when an area filter is present; a distance of 1000
				// sends "2", and any unlisted distance such as 3000 sends an empty string.
				map["distance_type"] = when (locationResult.distance) {
					500 -> "1"
					1000 -> "2"
					2000 -> "3"
					5000 -> "4"
					else -> ""
				}
			}
		}
	}
	
	/**
	 * A null or non-zero code marks the load as failed and returns early; only a refresh failure
	 * shows its message, so load-more failures stay silent.
	 */
	private fun handleListResponse(
		resp: CommonResp<SellListResp>,
		isLoadMore: Boolean,
	) {
		if (resp.code == null || resp.code != 0) {
			loadStatus.value?.loadFailed()
			if (!isLoadMore) ToastUtil.show(resp.msg)
			return
		}
		resp.result?.let { sellListResp: SellListResp ->
			if (sellListResp.pre_grab_success_notice.isNullOrEmpty().not())
				ToastUtil.show(sellListResp.pre_grab_success_notice)
		}
		// Balance and contact texts come from this response (sellList is only replaced further down).
		accountBalance.value = resp.result?.account_balance
		
		dialogData.value.connectServerContentBottom = resp.result?.connect_server_content_bottom
		dialogData.value.connectServerContentTop = resp.result?.connect_server_content_top
		dialogData.value.connectServerPicUrl = resp.result?.connect_server_pic_url
		
		// Load-more appends to a copy of the current list, while a refresh starts an empty list
		// and also replaces sellList.
		val list: MutableList<SellListResp.Item> =
			if (isLoadMore) {
				clueList.value?.toMutableList() ?: mutableListOf()
			} else {
				sellList = resp.result
				val introduceUrl = sellList?.introduce_url
				// Every successful refresh that carries an introduce URL opens the web page, but
				// only when an activity is on the stack.
				if (introduceUrl.isNullOrEmpty().not() && ActivityStack.getCurrentActivity() != null) {
					NavigationHelper.openWithStrings(
						ActivityStack.getCurrentActivity(),
						"/OARWebModule/generalWebViewPage",
						"web_url",
						sellList?.introduce_url
					)
				}
				mutableListOf()
			}
		val newItems: List<SellListResp.Item> = resp.result?.list ?: emptyList()
		// Every ".00" is removed from each discount point, so "8.00" becomes "8" and "10.00"
		// becomes "10", while "8.50" stays the same.
		newItems.forEach { item ->
			item.discount_point = item.discount_point?.replace(".00", "")
		}
		list.addAll(newItems)
		clueList.value = list
		// Another page is assumed whenever this page had at least 20 items, the size sent as S; 20
		// items gives true and 19 gives false.
		loadStatus.value =
			if (!isLoadMore) loadStatus.value?.refreshFinished(newItems.size >= 20)
			else loadStatus.value?.loadMoreFinished(newItems.size >= 20)
	}
	
	/** The hall's screen states that ask for work here, as the actions below (other states are the fragment's). */
	fun handleIntent(state: ClueState) {
		// Each listed state is rebuilt as the matching action and passed on; any other state is
		// ignored here.
		when (state) {
			is ClueState.BuyClue -> handleIntent(ClueAction.BuyClue(state.context, state.clueId, state.price, state.buyType))
			is ClueState.ClueWithPrice -> handleIntent(ClueAction.ClueWithPrice(state.context, state.clueId, state.price))
			is ClueState.ClueDetail -> handleIntent(ClueAction.ClueDetail(state.context, state.clueId))
			is ClueState.Balance -> handleIntent(ClueAction.Balance(state.balance))
			is ClueState.TypeFilter -> handleIntent(ClueAction.SortBy(state.type))
			is ClueState.SortBy -> handleIntent(ClueAction.TypeFilter(state.sortWay))
			is ClueState.Discounted -> handleIntent(ClueAction.Discounted(state.discounted))
			is ClueState.PriceRange -> handleIntent(ClueAction.PriceRange(state.startPrice, state.endPrice))
			is ClueState.Keyword -> handleIntent(ClueAction.Keyword(state.keywords))
			ClueState.Reset -> handleIntent(ClueAction.Reset)
			ClueState.Cancel -> handleIntent(ClueAction.Cancel)
			ClueState.Submit -> handleIntent(ClueAction.Submit)
			ClueState.Clear -> handleIntent(ClueAction.Clear)
			else -> {}
		}
	}

	fun handleIntent(intent: ClueAction) {
		// BuyClue and ClueWithPrice both go to startGrabFlow; ClueWithPrice passes buy type "5",
		// which in startGrabFlow always leads to the contract check.
		when (intent) {
			is ClueAction.BuyClue -> startGrabFlow(
				intent.context,
				intent.clueId,
				intent.price,
				intent.buyType,
			)
			
			is ClueAction.ClueWithPrice -> startGrabFlow(
				intent.context,
				intent.clueId,
				intent.price,
				"5",
			)
			
			is ClueAction.ClueDetail -> intent.context.let {
				// The clue id is passed to the detail screen under the extra key "id".
				val detailIntent = Intent(it, CluesHousesActivity::class.java)
				detailIntent.putExtra("id", intent.clueId)
				it.startActivity(detailIntent)
			}
			
			is ClueAction.Balance -> {
				// A copy is made only when a list is loaded and the balance differs, which avoids
				// a state write when nothing changed.
				if (sellList != null) {
					val balance: String? = sellList?.account_balance
					if (balance != intent.balance) {
						sellList = sellList?.copy(account_balance = intent.balance)
					}
				}
			}
			
			is ClueAction.Reset -> {
				// Reset only fetches the contact mobile and leaves the filters as they are.
				loadConnectMobile()
			}
			
			is ClueAction.TypeFilter -> {
				// Each filter action replaces filterParams with a copy and then reloads from the
				// first page, so the new query is built from the updated value.
				filterParams = filterParams.copy(
					sortWay = intent.type
				)
				reloadList(false)
			}
			
			is ClueAction.Discounted -> {
				filterParams = filterParams.copy(
					discount = intent.discounted
				)
				reloadList(false)
			}

			is ClueAction.PriceRange -> {
				filterParams = filterParams.copy(
					startPrice = intent.startPrice,
					endPrice = intent.endPrice
				)
				reloadList(false)
			}

			is ClueAction.Keyword -> {
				filterParams = filterParams.copy(
					searchKeywords = intent.keywords.trim()
				)
				reloadList(false)
			}
			
			is ClueAction.SortBy -> {
				filterParams = filterParams.copy(
					type = intent.sortWay.trim()
				)
				// selectedType follows the same trimmed value that went into filterParams.
				selectedType = intent.sortWay.trim()
				reloadList(false)
			}
			
			// Cancel and Clear reload the first page with the current filters, while Submit below
			// loads the next page.
			ClueAction.Cancel -> {
				reloadList(false)
			}

			ClueAction.Submit -> {
				reloadList(true)
			}
			
			ClueAction.Clear -> {
				reloadList(false)
			}
			
			else -> {}
		}
	}
	
	
	/**
	 * The pushStatus copy is applied locally at once, and the server reset runs in the background
	 * with its response not checked.
	 */
	fun clearPushStatusAndRefresh() {
		sellList = sellList?.copy(pushStatus = "0")
		viewModelScope.launch {
			ApiClient.instance.create(TouristsApiService::class.java).resetPushStatus().await()
		}
	}
	
	/**
	 * Creates a bill and, when the code is 0, opens the pay fragment with the order id and source;
	 * any other code only shows its message.
	 */
	fun openPayPage(fragment: Fragment, type: Int) {
		viewModelScope.launch {
			isLoading = true
			val resp1 =
				ApiClient.instance.create(TouristsApiService::class.java).createCommonPayBill(
					null,
					null,
					"4",
					type,
					"",
				).await()
			isLoading = false
			if (resp1.code == null || resp1.code != 0) ToastUtil.show(resp1.msg) else {
				Bundle().run {
					putString("orderId", resp1.result?.order_id)
					putString("source", resp1.result?.source)
					NavigationHelper.startFragmentForResult(
						fragment,
						"/OARRenterSourceModule/pay",
						this,
						PAY_REQUEST_CODE
					)
				}
			}
		}
	}
	
	/**
	 * A null list clears the selected areas, and the location replaces areaFilter before the first
	 * page is reloaded.
	 */
	fun applyAreaFilter(list: List<Area>?, loc: AreaSelectorDialog.LocationResult?) {
		selectedAreas.clear()
		selectedAreas.addAll(list ?: emptyList())
		areaFilter = loc
		reloadList(false)
	}
	
	/**
	 * Sends an empty clue id; if the response is not authorised, it opens the verification page
	 * and does not store the result.
	 */
	fun checkRecharge(context: Context) {
		Log.i("tagtag", "beforeRecharge")
		// A filter type of "1" sends type "6", and every other filter type sends an empty string.
		val type = if (filterParams.type == "1") "6" else ""
		viewModelScope.launch {
			isLoading = true
			val resp =
				ApiClient.instance.create(
					TouristsApiService::class.java
				).getBeforeGrabPush(null, "", type).await()
			isLoading = false
			Log.i("tagtag", "resp=${JsonUtils.instance().toJson(resp.result)}")
			if (resp.code == null || resp.code != 0) ToastUtil.show(resp.msg) else {
				if (resp.result?.isAuth != "1") {
					Router.build("/OARHouseModule/signContractVerifiedPage")
						.withExtras { it.putString("source", "1") }
						.navigate(context)
					return@launch
				}
				beforeGrabPush = resp.result
			}
		}
	}
	
	/**
	 * 校验合同状态
	 */
	private fun verifyContractAndPay(context: Context, clueId: String, buyType: String) {
		var type = buyType
		// A filter type of "1" overrides the buy type with "6" whatever the caller passed.
		if (filterParams.type == "1") type = "6"
		viewModelScope.launch {
			isLoading = true
			val resp =
				ApiClient.instance.create(
					TouristsApiService::class.java
				).getBeforeGrabPush(null, clueId, type).await()
			isLoading = false
			if (resp.code == null || resp.code != 0) ToastUtil.show(resp.msg) else {
				if (resp.result?.isAuth != "1") {
					Router.build("/OARHouseModule/signContractVerifiedPage")
						.withExtras { it.putString("source", "1") }
						.navigate(context)
					return@launch
				}
				// relatedPushId is set before beforeGrabPush, so anything that reacts to
				// beforeGrabPush already finds the clue id in place.
				relatedPushId = clueId
				beforeGrabPush = resp.result
			}
		}
	}
	
	fun applyDiscountCoupon(buyType: String, checkedCouponId: String = "") {
		// The scene is 2 for buy type "5" and 1 otherwise, then becomes 3 when the filter type is
		// "1"; buy type "5" with filter type "1" gives 3.
		var type2 = if (buyType == "5") 2 else 1
		if (filterParams.type == "1") type2 = 3
		viewModelScope.launch {
			isLoading = true
			val map = mutableMapOf<String, Any>(
				"push_id" to (relatedPushId ?: ""),
				"pre_alternate_scene" to type2,
				"discount_coupon_id" to checkedCouponId
			)
			val resp =
				ApiClient.instance.create(
					TouristsApiService::class.java
				).addPreAlternate(map).await()
			isLoading = false
			if (resp.code == null || resp.code != 0) ToastUtil.show(resp.msg) else {
				// On success the list is reloaded, other screens are told to refresh through
				// EventBus, and the pager moves to page 1.
				reloadList(false)
				EventBus.getDefault().post(
					CommonBean(
						"refreshRunningOptionsList", "1"
					)
				)
				pagerState?.scrollToPage(1)
			}
		}
	}
	
	/**
	 * The pay page needs an Activity, so findActivity unwraps the given context before launching.
	 */
	fun openOrderPayment(clueId: String, related: String?, context: Context) {
		viewModelScope.launch {
			isLoading = true
			val resp1 =
				ApiClient.instance.create(
					TouristsApiService::class.java
				).createCommonPayBill(
					null,
					clueId,
					"2",
					relatedPushId = related,
				).await()
			isLoading = false
			if (resp1.code == null || resp1.code != 0) ToastUtil.show(resp1.msg) else {
				Bundle().run {
					putString("orderId", resp1.result?.order_id)
					putString("source", resp1.result?.source)
					NavigationHelper.startForResultWithBundle(
						findActivity(context),
						"/OARRenterSourceModule/pay",
						this,
						PAY_REQUEST_CODE
					)
				}
			}
		}
	}
	
	private fun startGrabFlow(context: Context, clueId: String, price: String, buyType: String) {
		viewModelScope.launch {
			// A free grab happens only for price "0" with buy type other than "5" and selectedType
			// other than "1"; price "0", buy type "3" and an empty selectedType takes the free
			// path, while price "12" goes to the contract check.
			if ("0" != price || buyType == "5" || "1" == selectedType) {
				// verifyContractAndPay starts its own coroutine, so this one returns right away.
				verifyContractAndPay(context, clueId, buyType)
				return@launch
			}
			isLoading = true
			val resp = ApiClient.instance.create(
				TouristsApiService::class.java
			).grabFreePush(clueId).await()
			isLoading = false
			if (resp.code == null || resp.code != 0) ToastUtil.show(resp.msg)
			else {
				// After a free grab the list is not reloaded here; only the event is posted and
				// the pager is moved.
				EventBus.getDefault().post(
					CommonBean(
						"refreshRunningOptionsList", "1"
					)
				)
				pagerState?.scrollToPage(1)
			}
		}
	}
	
	
	/**
	 * isLoading is cleared on both the normal path and the exception path.
	 */
	fun loadConnectMobile() {
		viewModelScope.launch {
			isLoading = true
			try {
				val resp =
					ApiClient.instance.create(
						TouristsApiService::class.java
					).getConnectServerMobile().await()
				isLoading = false
				if (resp.code == null || resp.code != 0) ToastUtil.show(resp.msg) else {
					connectMobile.value = resp.result!!.connect_mobile.toString()
				}
			} catch (e: Exception) {
				isLoading = false
				ToastUtil.show(e.message)
			}
		}
	}
	
	fun clearPushStatus() {
		// Changes only the local copy and makes no server call.
		sellList = sellList?.copy(pushStatus = "0")
	}
	
	/**
	 * Follows the chain of base contexts until it finds an Activity, and returns null when none is
	 * found, for example with an application context.
	 */
	private fun findActivity(context: Context): Activity? {
		var ctx: Context? = context
		while (ctx != null) {
			if (ctx is Activity) return ctx
			ctx = (ctx as? ContextWrapper)?.baseContext
		}
		return null
	}
}
