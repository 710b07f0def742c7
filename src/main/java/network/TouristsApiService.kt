package network

import com.velnono.base.entity.CommonResp
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.HouseShareProfitBillPayResp
import com.velnono.tourists.entity.SellList2Resp
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The customer-source (clue-sell) page's calls: the list by area, the price check, pay bills and buying from the balance. */
@JvmSuppressWildcards
interface TouristsApiService {
    @FormUrlEncoded
    @POST("App402/ClueSell/getSellList")
    fun getClueSellList(@Field("area_ids") areaIds: String, @Field("P") p: Int, @Field("S") s: Int): Observable<CommonResp<SellList2Resp>>

    @FormUrlEncoded
    @POST("App402/Trip/beforeGrabPush")
    fun getBeforeGrabPush(@Field("clue_id") clueId: String?, @Field("push_id") pushId: String?, @Field("buy_type") type: String): Observable<CommonResp<BeforeGrabPushResp>>

    @FormUrlEncoded
    @POST("App402/Bill/createCommonPayBill")
    fun createCommonPayBill(
        @Field("clue_id") clueId: String?,
        @Field("push_id") pushId: String?,
        @Field("type") type: String?,
        @Field("amount") amount: Int? = null,
        @Field("discount_coupon_id") checkedCouponId: String? = null
    ): Observable<CommonResp<HouseShareProfitBillPayResp>>

    /** A pay bill for buying lead [clueId] (type "5"). */
    @FormUrlEncoded
    @POST("App402/Bill/createCommonPayBill")
    fun callClueWithType(
        @Field("clue_id") clueId: String?,
        @Field("push_id") pushId: String?,
        @Field("type") type: String?,
        @Field("discount_coupon_id") extra: String? = null
    ): Observable<CommonResp<HouseShareProfitBillPayResp>>

    @FormUrlEncoded
    @POST("App402/ClueSell/buyClueByAccountBalance")
    fun buyClueByAccountBalance(@Field("clue_id") clueId: String?): Observable<CommonResp<String>>
}
