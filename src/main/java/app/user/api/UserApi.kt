/*
 * Retrofit declares the user-module HTTP endpoints here: profile, VIP purchase and usage, wallet,
 * evaluations, tasks, payment and login. Most methods return an RxJava Observable wrapping
 * CommonResp, and Retrofit builds each request against the base URL unless the annotation holds an
 * absolute URL. Parameters travel three ways: @Query and @QueryMap go in the URL query string,
 * @Field and @FieldMap go in a form-encoded body, which only works with @FormUrlEncoded, and @Body
 * is serialized whole by the converter.
 */
package app.user.api

import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.LoginVipCheckInfo
import com.velnono.base.entity.LoginVipCheckStatusInfo
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.base.entity.UserEntity
import com.velnono.user.entity.AreaRankingEntity
import com.velnono.user.entity.BeforeBuyVipResp
import com.velnono.user.entity.BuyVipChooseCityListResp
import com.velnono.user.entity.ContractTemplateUrl
import com.velnono.user.entity.EvalEntity
import com.velnono.user.entity.EvalListEntity
import com.velnono.user.entity.HouseListBean
import com.velnono.user.entity.InviteFriendEntity
import com.velnono.user.entity.LoginVerifyEntity
import com.velnono.user.entity.MyBaseInfoEntity
import com.velnono.user.entity.TaskCenterEntity
import com.velnono.user.entity.VipMemberEntity
import com.velnono.user.entity.VipUsageRecordEntity
import com.velnono.user.entity.WalletRecordEntity
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Without this, Kotlin would compile Map<String, Any> parameters with wildcard generic types,
 * which Retrofit refuses when it parses the method.
 */
@JvmSuppressWildcards
interface UserApi {
    @POST("App402/Index/getVerifyUrl")
    fun getVerifyUrl(): Observable<CommonResp<LoginVerifyEntity>>

    @POST("App402/Index/getMyBaseInfo")
    fun getMyBaseInfo(@QueryMap map: Map<String, Any>): Observable<CommonResp<MyBaseInfoEntity>>

    /**
     * An absolute URL in the annotation replaces the base URL, and the reply is read as a plain
     * String rather than a CommonResp.
     */
    @GET("http://192.168.61.30:8080/queryVerifyCode")
    fun queryVerifyCode(@Query("mobile") mobile: String?): Observable<String>

    /**
     * Query parameters are fixed inside the absolute URL, so the method takes no arguments.
     */
    @GET("https://m.rental.example/Protocolapi/index?product_type=3&protocol_type=3")
    fun getProtocolUrl(): Observable<String>


    @FormUrlEncoded
    @POST("App402/User/getVipPay")
    fun getVipPay(
        @Field("entrance") entrance: String,
        @Field("buy_city_id") buy_city_id: String
    ): Observable<CommonResp<VipMemberEntity>>

    @POST("App402/User/getWalletPointsRecord")
    fun getWalletPointsRecord(@QueryMap map: Map<String, Any?>):
            Observable<CommonResp<WalletRecordEntity>>

    @POST("App402/User/getVipViewHouse")
    fun getVipViewHouseRecords(@QueryMap map: Map<String, Any?>):
            Observable<CommonResp<VipUsageRecordEntity>>

    @GET
    @Streaming
    fun downloadFile(@Url url: String?): Call<ResponseBody>

    @FormUrlEncoded
    @POST("App402/User/userWalletWithdrawal")
    fun submitWalletWithdrawal(@FieldMap map: Map<String, Any?>): Observable<CommonResp<String>>

    @POST("App402/User/getEvalList")
    fun getEvalList(): Observable<CommonResp<EvalEntity>>

    @POST("App402/User/checkUserAuthStatus")
    fun checkUserAuthStatus(
        @QueryMap map: Map<String, Any?>
    ): Observable<CommonResp<LoginVipCheckStatusInfo>>

    @POST("App402/User/vipLoginCheck")
    fun checkVipLogin(@QueryMap map: Map<String, Any>): Observable<CommonResp<LoginVipCheckInfo>>

    @POST("App402/User/getShareInviteRecord")
    fun getShareInviteRecord(@QueryMap map: Map<String, Any?>): Observable<CommonResp<InviteFriendEntity>>

    @FormUrlEncoded
    @POST("App402/Pay/beforeBuyVip")
    fun getBeforeBuyVip(
        @Field("clue_mean_type") clue_mean_type: String?,
        @Field("is_pay_origin_price") is_pay_origin_price: String?,
        @Field("buy_city_id") buy_city_id: String?
    ): Observable<CommonResp<BeforeBuyVipResp>>

    /**
     * Same path as getEvalList, with the page number added as query parameter P.
     */
    @POST("App402/User/getEvalList")
    fun getEvalListPage(@Query("P") p: Int): Observable<CommonResp<EvalListEntity>>

    @FormUrlEncoded
    @POST("App402/User/areaSortList")
    fun getAreaSortList(@FieldMap map: Map<String, Any>): Observable<CommonResp<AreaRankingEntity>>

    @POST("App402/User/getBuyVipChooseCityList")
    fun getBuyVipChooseCityList(): Observable<CommonResp<BuyVipChooseCityListResp>>

    /**
     * 获取支付通道.
     */
    @POST("App402/Pay/getPayChannel")
    fun getPayChannel(): Observable<CommonResp<PayChannelEntity>>

    /**
     * 获取合同模版参数
     */
    @POST("App402/User/contractList")
    fun getContractList(): Observable<CommonResp<ContractTemplateUrl>>

    @FormUrlEncoded
    @POST("App402/User/submitStatus")
    fun submitStatus(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    @POST("user/captcha/fangyuanxing/send/smsCode")
    fun sendSmsCode(@Body map: Map<String, Any?>?): Observable<CommonResp<String>>

    @POST("App402/House/getHideHouseList")
    fun getHideHouseList(): Observable<CommonResp<HouseListBean>>

    @FormUrlEncoded
    @POST("App402/User/taskShareWechat")
    fun reportTaskShareWechat(@FieldMap map: Map<String, Any>): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/House/vipHideHouseCancel")
    fun cancelVipHideHouse(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/User/setUserInfo")
    fun setUserInfo(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/Pay/getPaySign")
    fun getPaySign(@FieldMap params: Map<String, Any>): Observable<CommonResp<SignEntity>>

    @POST("user/star/login")
    fun loginStar(@Body param: Map<String, Any>): Observable<CommonResp<UserEntity>>

    /**
     * 获取任务列表
     *
     * @param entrance vip权益说明入口参数
     */
    @FormUrlEncoded
    @POST("App402/User/getTaskList")
    fun getTaskList(@Field("entrance") entrance: String): Observable<CommonResp<TaskCenterEntity>>

    /**
     * 重置 JPush 设备Id
     */
    @POST("User/resetJpushDevice")
    fun resetJpushDevice(@QueryMap map: Map<String, Any>): Observable<CommonResp<String>>
}
