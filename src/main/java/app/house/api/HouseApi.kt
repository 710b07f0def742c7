package app.house.api

import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.trace.entity.CallRecordEntity
import com.velnono.trace.entity.CollectHouseEntity
import com.velnono.trace.entity.FocusLocationDetailEntity
import com.velnono.trace.entity.FocusLocationEntity
import com.velnono.trace.entity.HouseListBean
import com.velnono.homemodule.bean.ShareDataEntity
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HouseApi {

    /**
     * 我的收藏 - 收藏的房源列表
     *
     * @param params 参数
     * @return CollectHouseEntity
     */
    @GET("App402/House/collectHouseList")
    fun getCollectHouseList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CommonResp<CollectHouseEntity>>

    /**
     * 取消收藏
     *
     * @param params 参数
     * @return String
     */
    @GET("App402/House/cancelCollectHouse")
    fun cancelCollectHouse(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CommonResp<String>>

    /**
     * 编辑收藏备注
     *
     * @param params 参数
     * @return String
     */
    @GET("App402/House/editHouseComment")
    fun editHouseComment(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

    /**
     * 分享
     *
     * @param houseId 房源Id
     * @return ShareDataEntity
     */
    @FormUrlEncoded
    @POST("App402/Activity/getShareId")
    fun shareHouse(@Field("house_id") houseId: String): Observable<CommonResp<ShareDataEntity>>

    /**
     * 获取看房记录
     *
     * @param params 参数
     * @return CallRecordEntity
     */
    @GET("App402/House/callRecordList")
    fun getCallRecordList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<CallRecordEntity>>

    /**
     * 邀约看房 - 房源列表
     *
     * @param params 参数
     * @return HouseListBean
     */
    @FormUrlEncoded
    @POST("App402/House/myAppointmentHouseList")
    fun getMyAppointmentHouseList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<HouseListBean>>

    /**
     * 我的关注-获取关注位置列表
     *
     * @param params Map<String, String>
     * @return FocusLocationEntity
     */
    @FormUrlEncoded
    @POST("App402/House/careConditionsList")
    fun getCareConditionsList(@FieldMap params: Map<String, String>): Observable<CommonResp<FocusLocationEntity?>>?

    /**
     * 我的关注 - 获取关注位置的房源列表
     *
     * @param params Map<String, String>
     * @return Observable<CommonResp<FocusLocationDetailEntity>>
     */
    @FormUrlEncoded
    @POST("App402/House/careConditionsHouseList")
    fun getCareConditionsHouseList(@FieldMap params: Map<String, String>): Observable<CommonResp<FocusLocationDetailEntity?>>?

    /**
     * 获取联系方式
     *
     * @param params Map<String, Any>
     * @return Observable<CommonResp<ConnectMobileEntity>>?
     */
    @FormUrlEncoded
    @POST("App402/House/getLandMobile")
    fun getLandMobile(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<ConnectMobileEntity>>?

    /**
     * 获取联系方式(GET 请求)
     *
     * @param params Map<String, Any>
     * @return Observable<CommonResp<ConnectMobileEntity>>
     */
    @GET("App402/House/getLandMobile")
    fun queryLandMobile(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<ConnectMobileEntity>>

    /**
     * 区域数据
     *
     * @return List<AreaDataEntity>
     */
    @FormUrlEncoded
    @POST("App401/Index/getAreaList.html")
    fun getAreaList(@Field("city_id") cityId: String?): Observable<CommonResp<List<AreaDataEntity>>>

    /**
     * 搜索信息
     *
     * @return String
     */
    @FormUrlEncoded
    @POST("/App402/Index/searchInfo")
    fun searchInfo(): Observable<CommonResp<String>>?

    /**
     * 地铁数据
     *
     * @return ArrayList<AreaDataEntity>
     */
    @FormUrlEncoded
    @POST("App401/Index/getSubwayList")
    fun getSubwayList(@Field("city_id") cityId: String?): Observable<CommonResp<ArrayList<AreaDataEntity>>>?

    /**
     * 房源列表
     *
     * @return HouseListBean
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseList(@FieldMap params: Map<String, String>): Observable<CommonResp<HouseListBean>>?

    /**
     * 保存搜寻条件
     *
     * @param params 参数
     * @return CareConditionsEntity
     */
    @FormUrlEncoded
    @POST("App402/House/careConditions")
    fun saveCareConditions(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<CareConditionsEntity>>?

    /**
     * 删除搜寻条件
     *
     * @param params Map<String, String>
     * @return Observable<CommonResp<String>>?
     */
    @FormUrlEncoded
    @POST("/App402/House/careConditionsDelete")
    fun deleteCareConditions(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>?

    /**
     * 签约
     *
     * @param params Map<String, Any>
     * @return String
     */
    @FormUrlEncoded
    @POST("App402/House/agencySignAppointment")
    fun signAppointment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     * @return Observable<ResponseBody>
     */
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>
}
