/*
 * Declares the Retrofit description of the app's HTTP API, with one Kotlin method per endpoint:
 * house listings and details, favourites, membership payment, surveys, house Q&A, sharing, popups
 * and face verification. The companion object asks ApiConfig for a configured Retrofit and has it
 * build a proxy that implements this interface. Each call on that proxy turns its arguments into a
 * form body, query string or URL and returns an RxJava stream. Nothing is sent until that stream
 * is subscribed, and each subscription issues its own request. Every method returns an Observable
 * except getHouseListSingle, which returns a Single; responses decode into CommonResp, except
 * three App401/HouseMap calls that use ApiResponse and two streaming downloads that return the raw
 * ResponseBody.
 */
package api.house

import api.ApiConfig
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.CareConditionsEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.FaceVerifyInfo
import com.velnono.base.entity.HomePopupInfo
import com.velnono.base.entity.OtherDetail
import com.velnono.base.entity.ReceiveHouseTaskEntity
import com.velnono.base.entity.ShareEntity
import com.velnono.base.greendao.Area
import com.velnono.base.greendao.Sub
import com.velnono.homemodule.bean.CgfLandImResp
import com.velnono.homemodule.bean.CompanyAddressBean
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.homemodule.bean.DoLotteryResp
import com.velnono.tourists.entity.EntrustChatUrlResp
import com.velnono.homemodule.bean.ExchangeRecordList
import com.velnono.homemodule.bean.FeedbackTypeInfo
import com.velnono.homemodule.bean.FreeMembershipCollection
import com.velnono.homemodule.bean.HomeDataEntity
import com.velnono.homemodule.bean.HomePopupEntity
import com.velnono.homemodule.bean.HouseDetailBean
import com.velnono.homemodule.bean.HouseDetailChatInfo
import com.velnono.homemodule.bean.HouseFaqData
import com.velnono.homemodule.bean.HouseFaqListData
import com.velnono.homemodule.bean.HouseFaqOptionData
import com.velnono.homemodule.bean.HouseFaqVip
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseMediaListResp
import com.velnono.homemodule.bean.HousePopInfoResp
import com.velnono.homemodule.bean.HouseQuestionResult
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.tourists.entity.HouseShareProfitBillPayResp
import com.velnono.homemodule.bean.HouseTranslationCallResp
import com.velnono.homemodule.bean.LandMobile
import com.velnono.homemodule.bean.MapDetailBean
import com.velnono.homemodule.bean.MapSearchHouseListBean
import com.velnono.homemodule.bean.MobileEntity
import com.velnono.homemodule.bean.OtherHouseList
import com.velnono.homemodule.bean.OtherRoomHouseList
import com.velnono.homemodule.bean.PayChannelInfo
import com.velnono.homemodule.bean.PopStatusResp
import com.velnono.homemodule.bean.PrePayResultBean
import com.velnono.homemodule.bean.QuestionBean
import com.velnono.homemodule.bean.QuestionDetailResult
import com.velnono.homemodule.bean.QyWecahtBean
import com.velnono.homemodule.bean.RealNameAuthUrlBean
import com.velnono.homemodule.bean.RobPortPageData
import com.velnono.homemodule.bean.SaveHousePackageBean
import com.velnono.homemodule.bean.SearchEntity
import com.velnono.homemodule.bean.SearchSubdistrictInfo
import com.velnono.homemodule.bean.ShareDataEntity
import com.velnono.homemodule.bean.ShareHouseDataEntity
import com.velnono.homemodule.bean.ShareHouseListEntity
import com.velnono.homemodule.bean.SharePicEntity
import com.velnono.homemodule.bean.ShareProfitHouseListResp
import com.velnono.homemodule.bean.ShareQrCodeResp
import com.velnono.homemodule.bean.SpecialAnswerInfo
import com.velnono.homemodule.bean.SubmitOrderResultBean
import com.velnono.homemodule.bean.SubwayAndAreaList
import com.velnono.homemodule.bean.SurveyHeadDes
import com.velnono.homemodule.bean.SurveyHouseListData
import com.velnono.homemodule.bean.SurveyTaskListData
import com.velnono.homemodule.bean.UserCheckHouseResp
import com.velnono.homemodule.bean.UserStatusBean
import com.velnono.homemodule.bean.VipLotteryResultBean
import com.velnono.homemodule.bean.WeixinNoteBean
import com.velnono.homemodule.bean.YearEndActivityBean
import com.velnono.homemodule.bean.YearEndActivityLandlordMobileBean

import api.CluesViewModel

import model.ApiResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Retrofit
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
 * Without this annotation, Kotlin would compile parameters such as Map<String, Any> to Java types
 * like Map<String, ? extends Object>. Retrofit rejects parameter types that contain wildcards when
 * it parses a method, so every map-taking call would throw on first use.
 */
@JvmSuppressWildcards
interface HomeApiService {

    /**
     * The companion is named, so Kotlin callers can write HomeApiService.createService() directly
     * and Java callers reach the same members through HomeApiService.Factory.
     */
    companion object Factory{

        /**
         * Builds a new proxy on every call, because Retrofit.create does not hand back a stored
         * object. Callers that want to reuse one must keep the returned reference themselves.
         */
        fun createService(): HomeApiService {
            // The returned Retrofit supplies the base URL, HTTP client and converters, and every
            // relative path in the annotations below resolves against its base URL.
            val retrofit: Retrofit = ApiConfig.getClientRetrofit()
            // create checks that the class is an interface. By default, each method's annotations
            // are parsed the first time that method is invoked and then cached inside this
            // Retrofit instance.
            return retrofit.create(HomeApiService::class.java)
        }

        /** Callers also write HomeApiService.factory.create() and HomeApiService.instance. */
        val factory get() = Factory
        /**
         * The getter is given the JVM name instanceService because its default name, getInstance,
         * would collide with the getInstance() function below in the compiled class. Every read of
         * instance builds a new service.
         */
        val instance: HomeApiService @JvmName("instanceService") get() = createService()
        /**
         * Delegates straight to createService, as get and getInstance also do, so each of them
         * returns a new proxy rather than a stored one.
         */
        fun create() = createService()
        fun get() = createService()
        /**
         * Compiles to the JVM method getInstance(), which is why the getter of the instance
         * property above needs its own JVM name.
         */
        fun getInstance() = createService()
    }

    /**
     * 主页banner
     */
    @FormUrlEncoded
    @POST("App402/Index/getAdData")
    fun getAdData(@Field("ad_entrance") type: String): Observable<CommonResp<AdEntity>>

    /**
     * 获取用户资质信息
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/getUserInfo")
    fun getUserInfo(@FieldMap params: Map<String, Any>): Observable<CommonResp<UserStatusBean>>

    /**
     * 收藏房源
     */
    @FormUrlEncoded
    @POST("App402/House/collectHouse")
    fun collectHouse(@FieldMap parms: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * 取消收藏房源
     */
    @FormUrlEncoded
    @POST("App402/House/cancelCollectHouse")
    fun cancelCollectHouse(@FieldMap parms: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * 获取房源详情图片列表
     * house_id-房源id
     */
    @FormUrlEncoded
    @POST("App402/House/getHousePhoto")
    fun getHousePhoto(@Field("house_id") houseId: String): Observable<CommonResp<SharePicEntity>>?

    /**
     * 获取会员支付选项
     */
    @POST("App402/Zuhaodian/getPayChannelList")
    fun getPayChannelList(): Observable<CommonResp<PayChannelInfo>>

    /**
     * 房源搜索
     */
    @FormUrlEncoded
    @POST("App402/Search/searchHouseKey")
    fun searchHouseKey(@Field("keyword") keyword: String, @Field("city_id") city_id: String): Observable<CommonResp<SearchEntity>>

    /**
     * 处理前往支付结果
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/prePay")
    fun prePay(@FieldMap params: Map<String, Any>): Observable<CommonResp<PrePayResultBean>>

    /**
     * Each map entry becomes one form field. Its value is turned into text through Retrofit's
     * string converter, which uses toString by default.
     */
    @FormUrlEncoded
    @POST("App402/House/onlineIm")
    fun onlineIm(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseDetailChatInfo>>

    @POST("App402/Index/freeVipPage")
    fun freeVipPage(): Observable<CommonResp<FreeMembershipCollection>>

    /**
     * 根据input框的关键词动态查询小区信息
     */
    @FormUrlEncoded
    @POST("App402/Search/subdistrictlist")
    fun getSubdistrictList(@FieldMap params: Map<String, Any>): Observable<CommonResp<SearchSubdistrictInfo>>

    /**
     *  发送图片给房东
     */
    @FormUrlEncoded
    @POST("App402/House/sendPhoto")
    fun sendPhoto(@Field("house_id") houseId: String?): Observable<CommonResp<ShareEntity>>?

    /**
     * 获取房源列表信息
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseList(@FieldMap params: Map<String, Any?>): Observable<CommonResp<HouseListBean>>

    /**
     * 首页弹窗
     */
    @POST("App402/Index/indexPopup")
    fun indexPopup(): Observable<CommonResp<HomePopupInfo>>

    /**
     * Only the caller's map decides which keys are sent; this interface does not check the names
     * or values, it only decodes the reply as OtherDetail inside CommonResp.
     */
    @FormUrlEncoded
    @POST("App402/User/getOtherDetail")
    fun getOtherDetail(@FieldMap params: Map<String, Any>): Observable<CommonResp<OtherDetail>>

    /**
     * 获取区域和地铁列表
     */
    @FormUrlEncoded
    @POST("App401/Index/getSubwayAndAreaList")
    fun getSubwayAndAreaList(@Field("city_id") cityId: String, @Field("area_version") areaVersion: String?, @Field("subway_version") subwayVersion: String?): Observable<CommonResp<SubwayAndAreaList>>

    /**
     * 领取房源任务
     */
    @FormUrlEncoded
    @POST("App402/User/receiveHouseTask")
    fun receiveHouseTask(@FieldMap params: Map<String, Any>): Observable<CommonResp<ReceiveHouseTaskEntity>>?

    /**
     * 打开红色信封
     */
    @POST("App402/Activity/openRedEnvelope")
    fun openRedEnvelope(): Observable<CommonResp<String>>

    /**
     * 预约中介确认带看接口
     */
    @FormUrlEncoded
    @POST("App402/House/agencySignAppointment")
    fun agencySignAppointment(@FieldMap params: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * Despite the nullable types, Retrofit throws if the map itself is null or holds a null value,
     * so callers must pass a map and leave out keys they have no value for. Like
     * getCompanyAddress, this call uses the App401 prefix and decodes into ApiResponse rather than
     * CommonResp.
     */
    @FormUrlEncoded
    @POST("App401/HouseMap/saveCompanyAddressInfo")
    fun saveCompanyAddressInfo(@FieldMap params: Map<String, Any?>?): Observable<ApiResponse<String>>?

    @FormUrlEncoded
    @POST("App402/House/getHouseInfoForNote")
    fun getHouseInfoForNote(@Field("house_id") houseId: String): Observable<CommonResp<WeixinNoteBean>>?

    @FormUrlEncoded
    @POST("App401/HouseMap/getCompanyAddress")
    fun getCompanyAddress(@FieldMap params: Map<String, Any?>?): Observable<ApiResponse<CompanyAddressBean>>?

    /**
     * 我的房源列表页，分享赚的房源列表
     */
    @FormUrlEncoded
    @POST("/App402/ShareProfitHouse/myHouseList")
    fun getMyHouseList(@Field("P") page: Int, @Field("S") pageLimit: Int): Observable<CommonResp<ShareProfitHouseListResp>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL. Paths without a slash are appended to that segment instead, so the
     * two forms reach the same address only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("/App402/ShareProfitHouse/doUse")
    fun doUse(@Field("house_id") house_id: String): Observable<CommonResp<String>>

    /**
     * 弹窗状态信息
     */
    @POST("App402/User/getPopStatus")
    fun getPopStatus(): Observable<CommonResp<PopStatusResp>>

    /**
     * Typed Map<String, String>, so numbers or flags must be turned into text by the caller before
     * they go into the map.
     */
    @FormUrlEncoded
    @POST("App402/User/submitStatus")
    fun submitStatus(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 分享房源传参数
     */
    @FormUrlEncoded
    @POST("App402/Shop/shareHouse")
    fun shareHouse(@FieldMap params: Map<String, Any>): Observable<CommonResp<ShareHouseDataEntity>>

    /**
     * 分享页面查询分享图片和文案
     */
    @FormUrlEncoded
    @POST("App402/Shop/getMomentImgAndMsg")
    fun getMomentImgAndMsg(@FieldMap params: Map<String, Any>): Observable<CommonResp<ShareHouseListEntity>>

    /**
     * 获取分享二维码
     */
    @FormUrlEncoded
    @POST("App402/Shop/getShareQrCode")
    fun getShareQrCode(@FieldMap params: Map<String, String>): Observable<CommonResp<ShareQrCodeResp>>

    /**
     * 首页弹窗
     */
    @FormUrlEncoded
    @POST("App402/Index/getPopup")
    fun getPopup(@Field("city_id") cityId: String?, @Field("type") type: String?): Observable<CommonResp<HomePopupEntity>>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String?): Observable<ResponseBody>

    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("App402/Index/getIndexMain")
    fun getIndexMain(@Field("city_id")cityId: String?,@Field("lon")lon: String?,@Field("lat")lat: String?,@Field("is_today_first")isTodayFirst: String?): Observable<CommonResp<HomeDataEntity>>

    /**
     * 添加企业微信
     */
    @FormUrlEncoded
    @POST("App402/Index/addQyWecaht")
    fun addQyWecaht(@Field("mobile") mobile: String?): Observable<CommonResp<QyWecahtBean>>

    /**
     * 地铁列表
     */
    @FormUrlEncoded
    @POST("App401/Index/getSubwayList")
    fun getSubwayList(@Field("city_id")cityId: String?): Observable<CommonResp<MutableList<Sub>>>?

    /**
     * 行政区列表
     */
    @FormUrlEncoded
    @POST("App401/Index/getAreaList.html")
    fun getAreaList(@Field("city_id")cityId: String?): Observable<CommonResp<MutableList<Area>>>?

    @GET("App402/Activity/userVipMonthActivity")
    fun getVipMonthActivity(): Observable<CommonResp<VipLotteryResultBean>>

    /**
     * A POST with no parameters, so it carries an empty body; the neighbouring activity calls use
     * GET and send no body at all.
     */
    @POST("App402/Activity/activityNewYear")
    fun getNewYearActivity():Observable<CommonResp<YearEndActivityBean>>

    /**
     * A GET with neither query nor fields, so the request is just the path; the reply carries only
     * a String inside CommonResp.
     */
    @GET("App402/Activity/vipMonthPopupNotice")
    fun getVipMonthPopupNotice(): Observable<CommonResp<String>>

    /**
     * 校验房东真实电话
     */
    @FormUrlEncoded
    @POST("App402/House/checkLandRealMobile")
    fun checkLandRealMobile(@Field("house_id") house_id: String): Observable<CommonResp<LandMobile>>

    /**
     * 获取翻译后的电话号码
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseTranslationCall")
    fun getHouseTranslationCall(@FieldMap params: Map<String, String>): Observable<CommonResp<HouseTranslationCallResp>>

    /**
     * 保存房源套装
     */
    @FormUrlEncoded
    @POST("App402/House/saveHousePackage")
    fun saveHousePackage(@FieldMap params:Map<String,Any?>):Observable<CommonResp<SaveHousePackageBean>>

    /**
     * The leading slash resolves this path from the host root, as described at doUse. All map
     * values must already be strings.
     */
    @FormUrlEncoded
    @POST("/App402/House/cgfLandIm")
    fun cgfLandIm(@FieldMap params:Map<String,String>):Observable<CommonResp<CgfLandImResp>>

    /**
     * 筛选房源
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseListMap(@FieldMap params:HashMap<String,Any>): Observable<CommonResp<HouseListBean>>?

    /**
     * 房源详情信息接口
     */
    @FormUrlEncoded
    @POST("App402/House/houseDetail")
    fun houseDetail(@FieldMap params: Map<String, Any?>): Observable<CommonResp<HouseDetailBean>>

    /**
     *  实名认证地址
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/getRealNameAuthUrl")
    fun getRealNameAuthUrl(@FieldMap params: Map<String, Any?>): Observable<CommonResp<RealNameAuthUrlBean>>

    /**
     * 地图搜索查询
     */
    @FormUrlEncoded
    @POST("App401/HouseMap/getLocation")
    fun getLocation(@FieldMap params: Map<String, Any?>?): Observable<ApiResponse<CluesViewModel>>?

    /**
     * 地址周边房源列表
     */
    @FormUrlEncoded
    @POST("App402/HouseMap/getLocationNearbyList")
    fun getLocationNearbyList(@FieldMap params:HashMap<String, Any?>): Observable<CommonResp<MapSearchHouseListBean>>?

    /**
     *  地图房源详情
     */
    @FormUrlEncoded
    @POST("App402/HouseMap/getLocation")
    fun getLocationDetail(@FieldMap params:HashMap<String, Any?>): Observable<CommonResp<MapDetailBean>>?

    /**
     * 订单分成接口
     */
    @FormUrlEncoded
    @POST("/App402/House/orderShareProfit")
    fun orderShareProfit(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 小区房源列表
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/getSurveyHouseList")
    fun getSurveyHouseList(@FieldMap params: Map<String,String>):Observable<CommonResp<SurveyHouseListData>>

    /**
     * 选房源待确认
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/grabSurveyHouse")
    fun grabSurveyHouse(@FieldMap params: Map<String,String>):Observable<CommonResp<String>>

    /**
     *中介待确认确认房源列表
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/getSurveyTaskList")
    fun getSurveyTaskList(@FieldMap params: Map<String,String>):Observable<CommonResp<SurveyTaskListData>>

    /**
     * 联系房东
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/callSurveyHouse")
    fun callSurveyHouse(@FieldMap params: Map<String,String>):Observable<CommonResp<MobileEntity>>

    /**
     * 意向房源
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/feedbackSurveyHouse")
    fun feedbackSurveyHouse(@FieldMap params: Map<String,String>):Observable<CommonResp<String>>

    /**
     * 中介兑换
     */
    @FormUrlEncoded
    @POST("App402/NewSurvey/surveyExchange")
    fun surveyExchange(@FieldMap params: Map<String,String>):Observable<CommonResp<String>>

    /**
     * 兑换记录
     */
    @POST("App402/NewSurvey/getExchangeList")
    fun getExchangeList(@QueryMap params: Map<String,Any>):Observable<CommonResp<ExchangeRecordList>>

    /**
     * 中介兑换房东手机号
     */
    @FormUrlEncoded
    @POST("App402/Activity/landMobile")
    fun getLandlordMobile(@Field("landlord_user_id") landlord_user_id:String?):Observable<CommonResp<YearEndActivityLandlordMobileBean>>

    /**
     * The nullable return type only widens what Kotlin callers must handle: they need a safe call
     * or null check before subscribing.
     */
    @FormUrlEncoded
    @POST("App402/House/sevenDayNotAlertNewHouse")
    fun sevenDayNotAlertNewHouse(@FieldMap params: Map<String,Any>):Observable<CommonResp<String>>?

    /**
     * 求租报价获取开放位置
     */
    @POST("App402/Robwubaport/getRobPortPage")
    fun getRobPortPage():Observable<CommonResp<RobPortPageData>>

    /**
     * A parameterless POST sent with an empty body. The reply is only a String inside CommonResp.
     */
    @POST("App402/Robwubaport/userClickRobPort")
    fun userClickRobPort():Observable<CommonResp<String>>

    /**
     * 房源拨打电话
     */
    @FormUrlEncoded
    @POST("App402/House/getLandMobile")
    fun getLandMobile(@FieldMap  params: Map<String, Any?>):Observable<CommonResp<ConnectMobileEntity>>

    /**
     *  抽奖
     */
    @POST("App402/Index/doLottery")
    fun doLottery():Observable<CommonResp<DoLotteryResp>>

    /**
     * 首页广告
     */
    @FormUrlEncoded
    @POST("App402/Index/getAdInfo")
    fun getAdInfo(@Field("type")type: String): Observable<CommonResp<AdEntity>>?

    @Streaming
    @GET
    fun downloadStream(@Url url: String):Observable<ResponseBody>

    /**
     * 得到房源的套路信息的质询
     */
    @FormUrlEncoded
    @POST("/App402/House/houseProblemList")
    fun houseProblemList(@Field("house_id") house_id: String):Observable<CommonResp<HouseFaqOptionData>>

    /**
     * 租客提交质询的信息
     */
    @FormUrlEncoded
    @POST("/App402/House/houseProblemSubmit")
    fun houseProblemSubmit(@Field("house_id") house_id: String,@Field("renter_problem") renter_problem: String,@Field("problem_id") problem_id: String):Observable<CommonResp<String>>

    /**
     * 判断租客是不是会员（屏幕底部弹窗是否出现）
     */
    @FormUrlEncoded
    @POST("/App402/Index/houseProblemChecVip")
    fun houseProblemChecVip(@Field("house_id") house_id:String):Observable<CommonResp<HouseFaqVip>>

    /**
     * 租客的房源质询信息（根据当前房源房东回复）
     */
    @FormUrlEncoded
    @POST("/App402/Index/houseProblemAnswer")
    fun houseProblemAnswer(@Field("house_id") house_id:String):Observable<CommonResp<HouseFaqData>>

    /**
     * Has a leading slash and no parameters, so the path resolves from the host root and the POST
     * carries an empty body.
     */
    @POST("/App402/Index/renterWorkOrder")
    fun renterWorkOrder():Observable<CommonResp<HouseFaqListData>>

    /**
     * 预约房源
     */
    @FormUrlEncoded
    @POST("App402/House/agencyAppointmentHouse")
    fun agencyAppointmentHouse(@Field("appointment_id") appointmentId: String?): Observable<CommonResp<String>>

    @FormUrlEncoded
    @POST("App402/Index/dingdingNotice")
    fun dingdingNotice(@FieldMap params: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * 获取房源媒体列表
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseMediaList")
    fun getHouseMediaList(@Field("house_id") houseId: String): Observable<CommonResp<HouseMediaListResp>>

    /**
     * 反馈类型
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/feedbackType")
    fun getFeedbackType(@FieldMap params: HashMap<String, Any>): Observable<CommonResp<FeedbackTypeInfo>>?

    @POST("App402/NewSurvey/getSurveyDescList")
    fun getSurveyDescList(): Observable<CommonResp<SurveyHeadDes>>

    /**
     * 上传人脸照片
     */
    @POST("App402/User/uploadFacePhoto")
    fun uploadFacePhoto(@QueryMap params: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * Takes no arguments, so the POST has an empty body; the reply decodes as EntrustChatUrlResp
     * inside CommonResp.
     */
    @POST("App402/Trip/getEntrustChatUrl")
    fun getEntrustChatUrl(): Observable<CommonResp<EntrustChatUrlResp>>

    /**
     * 提交人脸核身结果
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/receiveTencentFaceVerifyResult")
    fun receiveTencentFaceVerifyResult(@FieldMap params: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * 预约房源列表
     */
    @FormUrlEncoded
    @POST("App402/House/appointmentHouseList")
    fun appointmentHouseList(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseListBean>>

    /**
     * 获取人脸核身签名
     */
    @POST("App402/Zuhaodian/getSignTencentFaceVerify")
    fun getSignTencentFaceVerify(): Observable<CommonResp<FaceVerifyInfo>>

    /**
     * The item type inside HouseQuestionResult is part of the declared return type, and Retrofit
     * passes the whole generic type to its converter. Items therefore decode as SpecialAnswerInfo
     * here and as QuestionBean in questionList.
     */
    @FormUrlEncoded
    @POST("App402/HouseQuestionAnswer/specialAnswerList")
    fun specialAnswerList(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseQuestionResult<SpecialAnswerInfo>>>

    /**
     * Shares the HouseQuestionAnswer path prefix with specialAnswerList and questionList, but
     * decodes into QuestionDetailResult rather than a generic HouseQuestionResult.
     */
    @FormUrlEncoded
    @POST("App402/HouseQuestionAnswer/answerList")
    fun answerList(@FieldMap params: Map<String, Any>): Observable<CommonResp<QuestionDetailResult>>

    /**
     * Posts to the same App402/House/getHouseList endpoint as getHouseList, getHouseListMap,
     * loadHouseList and getHouseListSingle. Those methods differ only in the map type they accept
     * and in their return type. This one takes non-null map values and has a nullable return type.
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseListOrNull(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseListBean>>?

    @FormUrlEncoded
    @POST("App402/Activity/getShareId")
    fun getShareId(@Field("house_id") houseId: String): Observable<CommonResp<ShareDataEntity>>

    /**
     * Sends the same request as getHouseListOrNull, but its return type is not nullable, so Kotlin
     * callers can subscribe without a null check.
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun loadHouseList(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseListBean>>

    /**
     * 房源反馈
     */
    @FormUrlEncoded
    @POST("App402/House/houseFeedback")
    fun houseFeedback(@FieldMap params: HashMap<String, Any>): Observable<CommonResp<String>>?

    @FormUrlEncoded
    @POST("/App402/House/houseDetailSubdistrictNearbyHouseList")
    fun houseDetailSubdistrictNearbyHouseList(@FieldMap params: Map<String, String>): Observable<CommonResp<OtherHouseList>>

    /**
     * The leading slash resolves this path from the host root. Map values must already be strings.
     */
    @FormUrlEncoded
    @POST("/App402/House/getOtherRoomList")
    fun getOtherRoomList(@FieldMap params: Map<String, String>): Observable<CommonResp<OtherRoomHouseList>>

    /**
     * Items inside HouseQuestionResult decode as QuestionBean, because the converter reads the
     * full generic return type, as described at specialAnswerList.
     */
    @FormUrlEncoded
    @POST("App402/HouseQuestionAnswer/questionList")
    fun questionList(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseQuestionResult<QuestionBean>>>

    /**
     * Overload of sendPhoto, chosen by argument type. A HashMap selects this one and sends all its
     * entries as fields. A String selects the other, which sends only house_id and omits it when
     * null. Both post to the same path.
     */
    @FormUrlEncoded
    @POST("App402/House/sendPhoto")
    fun sendPhoto(@FieldMap params: HashMap<String, Any>): Observable<CommonResp<ShareEntity>>

    /**
     * taskId is a non-null String, so task_id is always present in the form body; the leading
     * slash resolves the path from the host root.
     */
    @FormUrlEncoded
    @POST("/App402/Index/workOrderDel")
    fun workOrderDel(@Field("task_id") taskId: String): Observable<CommonResp<String>>

    /**
     * 预约房源详情
     */
    @FormUrlEncoded
    @POST("App402/House/appointmentHouseDetail")
    fun appointmentHouseDetail(@Field("appointment_id") appointmentId: String): Observable<CommonResp<HouseResBean>>

    @FormUrlEncoded
    @POST("/App402/Bill/createCommonPayBill")
    fun createCommonPayBill(@Field("house_id") houseId: String?, @Field("type") type: String?): Observable<CommonResp<HouseShareProfitBillPayResp>>

    /**
     * The form fields come only from the map, whose values must be non-null; the decoded result is
     * just a String inside CommonResp.
     */
    @FormUrlEncoded
    @POST("App402/Zuhaodian/sureCooperationReading")
    fun sureCooperationReading(@FieldMap params: Map<String, Any>): Observable<CommonResp<String>>

    /**
     * Decodes into HouseListBean, the same type the getHouseList variants return, so the same list
     * handling can take either reply.
     */
    @FormUrlEncoded
    @POST("App402/House/getRecommendList")
    fun getRecommendList(@FieldMap params: Map<String, Any>): Observable<CommonResp<HouseListBean>>

    /**
     * Has no leading slash, so the path resolves under the base URL's path. Its counterpart
     * vipHideHouseCancel starts with a slash and resolves from the host root.
     */
    @FormUrlEncoded
    @POST("App402/House/vipHideHouse")
    fun vipHideHouse(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * A parameterless POST with an empty body; unlike prePay, it sends no fields.
     */
    @POST("App402/Zuhaodian/submitOrder")
    fun submitOrder(): Observable<CommonResp<SubmitOrderResultBean>>

    /**
     * Follows the usual map-based form pattern but returns a nullable Observable, so callers must
     * check it before subscribing.
     */
    @FormUrlEncoded
    @POST("App402/House/careConditions")
    fun careConditions(@FieldMap params: Map<String, Any>): Observable<CommonResp<CareConditionsEntity>>?

    @GET("App402/House/changeSendUserCardBtn")
    fun changeSendUserCardBtn(@Query("close_send_user_card") closeSendUserCard: Int): Observable<CommonResp<String>>

    /**
     * The leading slash resolves this path from the host root, unlike vipHideHouse, whose path is
     * appended to the base URL's path.
     */
    @FormUrlEncoded
    @POST("/App402/House/vipHideHouseCancel")
    fun vipHideHouseCancel(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * Sends the same getHouseList request as the Observable variants. The Single emits exactly one
     * decoded response or an error, which lets callers compose it with other one-shot calls.
     */
    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseListSingle(@FieldMap params: Map<String, Any>): Single<CommonResp<HouseListBean>>

    /**
     * The leading slash resolves the path from the host root; houseId is non-null, so house_id is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/App402/ShareProfitHouse/housePopInfo")
    fun housePopInfo(@Field("house_id") houseId: String): Observable<CommonResp<HousePopInfoResp>>

    /**
     * A GET with no parameters, so only the path is requested; the reply is a String inside
     * CommonResp.
     */
    @GET("App402/Index/sendVip")
    fun sendVip(): Observable<CommonResp<String>>

    /**
     * The leading slash resolves the path from the host root. Map values must be strings, and the
     * reply decodes as UserCheckHouseResp.
     */
    @FormUrlEncoded
    @POST("/App402/House/userCheckHouse")
    fun userCheckHouse(@FieldMap params: Map<String, String>): Observable<CommonResp<UserCheckHouseResp>>

}
