package api

import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.BackCallRenterResp
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.HouseShareProfitBillPayResp
import com.velnono.tourists.entity.SellList2Resp
import com.velnono.tourists.entity.SellListResp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The leads (clues) list and its buy/grab calls; the customer-source (clue-sell) page's list by area and balance purchase. */
@JvmSuppressWildcards
interface TouristsApiService {
    @FormUrlEncoded
    @POST("App402/Trip/getSellList")
    fun getSellList(@FieldMap params: Map<String, String>): Observable<CommonResp<SellListResp>>

    @FormUrlEncoded
    @POST("App402/ClueSell/getSellList")
    fun getClueSellList(@Field("area_ids") areaIds: String, @Field("P") p: Int, @Field("S") s: Int): Observable<CommonResp<SellList2Resp>>

    @POST("App402/Trip/getAddQrCode")
    fun getAutoGrabQr(): Observable<CommonResp<AutoGrabQRData>>

    @POST("App402/Trip/resetPushStatus")
    fun resetPushStatus(): Observable<CommonResp<Any>>

    @FormUrlEncoded
    @POST("App402/Bill/createCommonPayBill")
    fun createPayOrder(
        @Field("clue_id") clueId: String?,
        @Field("push_id") pushId: String?,
        @Field("type") type: String?,
        @Field("amount") amount: Int? = null,
        @Field("discount_coupon_id") checkedCouponId: String? = null,
        @Field("related_push_id") relatedPushId: String? = null,
    ): Observable<CommonResp<HouseShareProfitBillPayResp>>

    @FormUrlEncoded
    @POST("App402/Trip/beforeGrabPush")
    fun getBeforeGrabPush(
        @Field("clue_id") clueId: String?,
        @Field("push_id") pushId: String?,
        @Field("buy_type") type: String,
    ): Observable<CommonResp<BeforeGrabPushResp>>

    @FormUrlEncoded
    @POST("App402/Trip/addPreAlternate")
    fun submitPreGrab(@FieldMap params: MutableMap<String, Any>): Observable<CommonResp<HouseShareProfitBillPayResp>>

    @FormUrlEncoded
    @POST("App402/Trip/grabFreePush")
    fun grabClue(@Field("push_id") pushId: String?): Observable<CommonResp<String>>

    @POST("App402/Trip/getConnectServerMobile")
    fun getBackCallRenter(): Observable<CommonResp<BackCallRenterResp>>

    @FormUrlEncoded
    @POST("App402/ClueSell/buyClueByAccountBalance")
    fun buyClueByAccountBalance(@Field("clue_id") clueId: String?): Observable<CommonResp<String>>
}
