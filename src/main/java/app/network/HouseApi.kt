/*
 * Declares the Retrofit service for the backend. Each method maps to one HTTP endpoint, with
 * relative paths resolved against the client Retrofit's base URL, and returns an RxJava Observable
 * or Single that performs the call when subscribed. Most responses are wrapped in CommonResp,
 * while getAppCheckHost, fetchFromUrl and downloadFile take a full address and return the raw
 * type. Form-encoded methods send their @Field or @FieldMap values as the request body.
 */
package app.network

import com.velnono.base.entity.AppCheckHostResp
import com.velnono.base.entity.CheckShowPopupResp
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ImBtnCallbackEntity
import com.velnono.base.entity.ImGroupBaseInfoResp
import com.velnono.base.entity.OtherDetail
import com.velnono.base.entity.ServerUserResp
import com.velnono.base.entity.ShowWorkWxQrCodeResp
import com.velnono.base.entity.StartUpResp
import com.velnono.base.entity.UploadInitDataResp
import com.velnono.base.entity.VerifiedNumByPhoto
import com.velnono.base.entity.XiejuWxInfo
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import model.FilterData

/**
 * Retrofit builds the implementation from these annotations at runtime through HouseApiProvider;
 * the interface itself holds no state.
 */
interface HouseApi {
    /**
     * 获取IM群信息
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getImGroupBaseInfo")
    fun getImGroupBaseInfo(@Field("im_group_id") imGroupId: String): Observable<CommonResp<ImGroupBaseInfoResp>>
    
    @POST("App402/HouseLook/showWorkWxQrCode")
    fun showWorkWxQrCode(): Observable<CommonResp<ShowWorkWxQrCodeResp>>
    
    @POST("App402/Trip/checkShowPopup")
    fun checkShowPopup(): Observable<CommonResp<CheckShowPopupResp>>

    /**
     * Declared with a nullable return type, as is getXiejuWxInfo, so Kotlin callers must use ?. or
     * a null check on the result.
     */
    @POST("App402/User/resetJpushDevice")
    fun resetJpushDevice(): Observable<CommonResp<String>>?

    @GET("App402/Index/getStartUp")
    fun getStartUp(): Single<CommonResp<StartUpResp>>

    @POST("App402/Zuhaodian/getXiejuWxInfo")
    fun getXiejuWxInfo(): Observable<CommonResp<XiejuWxInfo>>?

    /**
     * 获取其他用户信息
     */
    @FormUrlEncoded
    @POST("App402/User/getOtherDetail")
    fun getOtherDetail(@Field("id") userId: String): Observable<CommonResp<OtherDetail>>
    
    /**
     * Sends user_id as a query parameter; its VerifiedNumByPhoto result is the type
     * VerifiedNumDialog.show accepts.
     */
    @GET("App402/User/checkAuth")
    fun checkAuth(@Query("user_id") userId: String): Observable<CommonResp<VerifiedNumByPhoto>>
    
    /**
     * entrance is an Int, so Retrofit form-encodes it as its decimal string.
     */
    @FormUrlEncoded
    @POST("App402/Index/getServerUser")
    fun getServerUser(@Field("entrance") entrance: Int): Observable<CommonResp<ServerUserResp>>

    /**
     * 获取支付宝签名
     */
    @GET("App402/UserAccount/getAliSign")
    fun getAliSign(): Observable<CommonResp<String>>

    /**
     * 绑定支付宝
     */
    @GET("App402/UserAccount/bindAlipay")
    fun bindAlipay(@Query("auth_code") code: String): Observable<CommonResp<String>>

    /**
     * Like bindAlipay, this uses GET and returns a plain string payload inside CommonResp.
     */
    @GET("App402/UserAccount/unBindAlipay")
    fun unBindAlipay(): Observable<CommonResp<String>>


    /**
     * 获取host检查配置
     */
    @GET("https://cdn.house-app.example/app_config/appCheckHost.json")
    fun getAppCheckHost(): Observable<AppCheckHostResp>

    /**
     * 请求指定地址的数据
     */
    @GET
    fun fetchFromUrl(@Url url: String?): Single<FilterData>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>

    /** Tells the backend the agent opened a chat about a renter's inquiry. */
    @FormUrlEncoded
    @POST("App402/Index/notifyInquiryChat")
    fun notifyInquiryChat(@FieldMap params: Map<String, String>): Observable<CommonResp<Any>>

    @FormUrlEncoded
    @POST("App402/Inquiry/autoSendImMsg")
    fun autoSendImMsg(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 获取对象存储配置
     */
    @GET("App402/Index/getObjectStorageConfig")
    fun getObjectStorageConfig(): Single<CommonResp<UploadInitDataResp>>

    /** IM按钮回调 */
    @FormUrlEncoded
    @POST("App402/New/imBtnCallback")
    fun imBtnCallback(@Field("to_im_uid") targetUserId:String, @Field("btn_type") btnType:String?, @Field("im_return_info") imReturnInfo:String?): Single<CommonResp<ImBtnCallbackEntity>>
}
