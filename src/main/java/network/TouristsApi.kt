/*
 * Declares the Retrofit service through which the app calls the server's App402 and App401
 * endpoints for clues, demand pushes, trips, payments, coupons and IM groups. Retrofit builds the
 * implementation at runtime from the annotations. Each relative path is resolved against the base
 * URL of the Retrofit instance, arguments become form fields or query parameters, and the response
 * body is converted into CommonResp of the declared type. Every method except the suspend
 * getAppletQrCode returns an RxJava Observable, so nothing is sent until a subscriber attaches.
 * The interface holds no state and enforces no call order.
 */
package network

import com.velnono.base.entity.AreaDataEntity
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.entity.PayChannelEntity
import com.velnono.base.entity.SignEntity
import com.velnono.tourists.entity.AgentDemandPushAreaResp
import com.velnono.tourists.entity.AgentGrabInfoResp
import com.velnono.tourists.entity.ApplyAgentAreaResp
import com.velnono.tourists.entity.AreaInfoBean
import com.velnono.tourists.entity.AutoGrabAssistantData
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.BackCallRenterResp
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.ChargeAccountFlowResp
import com.velnono.tourists.entity.CloseDemandPushRecommendResp
import com.velnono.tourists.entity.ClueBase
import com.velnono.tourists.entity.ClueChatRecordEntity
import com.velnono.tourists.entity.ClueFromOnlineLookResp
import com.velnono.tourists.entity.ClueListEntity
import com.velnono.tourists.entity.ClueListResp
import com.velnono.tourists.entity.ClueNewCallAxbNumberBean
import com.velnono.tourists.entity.ClueNewIndexNumBean
import com.velnono.tourists.entity.CluePageInfoBean
import com.velnono.tourists.entity.CluePushListBean
import com.velnono.tourists.entity.ClueResultBean
import com.velnono.tourists.entity.ClueSellVirtualMobileResp
import com.velnono.tourists.entity.CluesRenterMobile
import com.velnono.tourists.entity.ContactTouristsEntity
import com.velnono.tourists.entity.ContractGenerationRecordResp
import com.velnono.tourists.entity.CouponDiscountListResp
import com.velnono.tourists.entity.CustomerSquareBean
import com.velnono.tourists.entity.CustomersSquareHouseListBean
import com.velnono.tourists.entity.DemandPushCityResp
import com.velnono.tourists.entity.DemandPushDetailBean
import com.velnono.tourists.entity.EntrustChatUrlResp
import com.velnono.tourists.entity.ExpandEntity
import com.velnono.tourists.entity.FreeDdCallListEntity
import com.velnono.tourists.entity.GrobMsgBean
import com.velnono.tourists.entity.HasSellDetailResp
import com.velnono.tourists.entity.HasSellList2Resp
import com.velnono.tourists.entity.HasSellListResp
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.tourists.entity.HousePackageCallBackResp
import com.velnono.tourists.entity.HouseShareProfitBillPayResp
import com.velnono.tourists.entity.ImAutoQuestion
import com.velnono.base.entity.ImGroupBaseInfoResp
import com.velnono.tourists.entity.InquiryHouseInfo
import com.velnono.tourists.entity.InquiryHouseListInfo
import com.velnono.tourists.entity.InquiryHouseTipsInfo
import com.velnono.tourists.entity.JoinInfoResp
import com.velnono.tourists.entity.LotteryResult
import com.velnono.tourists.entity.MapSellDetailResp
import com.velnono.tourists.entity.MatchHouseResultBean
import com.velnono.tourists.entity.MonthDataEntity
import com.velnono.tourists.entity.MyCouponData
import com.velnono.tourists.entity.MyCustomerBean
import com.velnono.tourists.entity.MyLookListResp
import com.velnono.tourists.entity.MyNeedListInfo
import com.velnono.tourists.entity.MyRenterListResp
import com.velnono.tourists.entity.OpenPackageDataResp
import com.velnono.tourists.entity.OpenPackageRecordResp
import com.velnono.base.entity.OtherDetail
import com.velnono.tourists.entity.PayDetailResp
import com.velnono.tourists.entity.PayStatusEntity
import com.velnono.tourists.entity.PushApplyResultBean
import com.velnono.tourists.entity.PushClueDetailBean
import com.velnono.tourists.entity.PushDetailBean
import com.velnono.tourists.entity.PushListBean
import com.velnono.tourists.entity.PushLookListBean
import com.velnono.tourists.entity.ReceiveClueBean
import com.velnono.tourists.entity.RenterCallResp
import com.velnono.tourists.entity.SellList2Resp
import com.velnono.tourists.entity.SellListResp
import com.velnono.tourists.entity.ShopBrowserRecordEntity
import com.velnono.tourists.entity.ShopClueEntity
import com.velnono.base.entity.ShowWorkWxQrCodeResp
import com.velnono.tourists.entity.SignUrlResp
import com.velnono.tourists.entity.TenantAgreementBean
import com.velnono.tourists.entity.TouristsDetailEntity
import com.velnono.tourists.entity.TripHouseListResp
import com.velnono.tourists.entity.TripListResp
import com.velnono.tourists.entity.VirtualMobileResp
import com.velnono.tourists.ui.MyRenterListIntroResp

import commission.CommissionAllotTypeListResp

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface TouristsApi {

    /**
     * Sends the caller's map as the urlencoded POST body, with each entry becoming one key=value
     * pair. Which filter or paging keys reach the server therefore depends entirely on what the
     * caller put in the map. Keys and values are percent-encoded, so an entry ("keyword", "a&b")
     * is sent as keyword=a%26b and cannot split into two fields. Retrofit throws if a FieldMap
     * holds a null key or value; the non-null Kotlin types here already rule that out.
     * ClueListEntity is also the payload of getNearbyClueList, getRobAreaImClueList and
     * getRobbedImClueList, so changing that model affects all four calls.
     */
    @FormUrlEncoded
    @POST("App402/Clue/robClueList")
    fun getRobClueList(@FieldMap map: MutableMap<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * Both arguments are non-null Strings, so from and bhc_id are always present in the form body.
     * An empty string is still sent as a key with no value, for example from=&bhc_id=12. The same
     * from/bhc_id pair also drives getMatchHouseList, which adds P and S for paging. A change to
     * how either call identifies a clue should therefore be mirrored in the other. The result is
     * ClueResultBean, which is a different model from the TouristsDetailEntity returned by
     * getClueDetail for a record_id.
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/getClueInfo")
    fun getClueInfo(
        @Field("from") from: String,
        @Field("bhc_id") bhcId: String
    ): Observable<CommonResp<ClueResultBean>>

    /**
     * 关闭合适房源推送推荐
     */
    @POST("App402/Trip/closeDemandPushRecommend")
    fun closeDemandPushRecommend(): Observable<CommonResp<CloseDemandPushRecommendResp>>

    /**
     * 线索修改租客姓名
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRenterName")
    fun editRenterName(
        @Field("record_id") recordId: String,
        @Field("renter_name") renterName: String
    ):
            Observable<CommonResp<String>>


    /**
     * Posts whatever keys the caller supplies; this interface fixes none of them, so the accepted
     * parameter names are set only by the call sites and the server. The signature demands a
     * MutableMap even though Retrofit only reads it. A read-only Map must therefore be copied
     * first, for example with toMutableMap(). Entries are written in the map's iteration order,
     * which for mutableMapOf is insertion order. A map built as P=1 then S=20 therefore goes out
     * as P=1&S=20.
     */
    @FormUrlEncoded
    @POST("App402/Trip/contractGenerationRecord")
    fun getContractGenerationRecord(
        @FieldMap fieldMap: MutableMap<String, String>
    ): Observable<CommonResp<ContractGenerationRecordResp>>

    /**
     * 抢单页面提前获取数据
     * @param clue_id 线索ID
     * @param push_id 推送ID
     * @param type 购买类型
     */
    @FormUrlEncoded
    @POST("App402/Trip/beforeGrabPush")
    fun getBeforeGrabPush(
        @Field("clue_id") clue_id: String?,
        @Field("push_id") push_id: String?,
        @Field("buy_type") type: String
    ): Observable<CommonResp<BeforeGrabPushResp>>


    /**
     * 记录入口点击弹窗
     */
    @POST("App402/Trip/entranceClickPopRecord")
    fun recordEntranceClickPop(): Observable<CommonResp<MyRenterListIntroResp>>


    @FormUrlEncoded
    @POST("App402/DemandPush/uploadLandlordSign")
    fun uploadLandlordSign(
        @Field("push_id") push_id: String,
        @Field("contract_image_array") contract_image_array: String
    ): Observable<CommonResp<String>>


    /**
     * 删除我要的房
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/deleteMyNeed")
    fun deleteMyNeed(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<String>>

    /**
     * 获取带看历史列表
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getTripHistory")
    fun getTripHistory(
        @Field("P") page: Int
    ): Observable<CommonResp<CluePushListBean>>

    /**
     * 删除线索
     */
    @FormUrlEncoded
    @POST("App402/Clue/delClue")
    fun deleteClue(
        @Field("record_id") record_id: String
    ): Observable<CommonResp<String>>

    @GET("App402/Cluenew/getAreaList")
    fun getClueAreaList(): Observable<CommonResp<AreaInfoBean>>

    /**
     * 用户确认带看协议
     */
    @POST("App402/Trip/confirmTripConvention")
    fun confirmTripConvention(): Observable<CommonResp<String>>

    /**
     * 我要的房列表
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getInquiryHouseList")
    fun getInquiryHouseList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<InquiryHouseListInfo>>

    /**
     * 解锁电话
     */
    @FormUrlEncoded
    @POST("App402/Clue/unlockDdCall")
    fun unlockDdCall(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 删除备选房源
     */
    @FormUrlEncoded
    @POST("App402/Trip/delPreAlternate")
    fun deletePreAlternate(
        @Field("pre_alternate_id") preAlternateId: String
    ): Observable<CommonResp<String>>

    /**
     * 订单支付详情页面
     * @param source 来源
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPayDetail")
    fun getPayDetail(
        @Field("source") source: String?,
        @Field("order_id") order_id: String?
    ): Observable<CommonResp<PayDetailResp>>

    /**
     * 获取其他用户详情
     */
    @FormUrlEncoded
    @POST("App402/User/getOtherDetail")
    fun getOtherDetail(@FieldMap map: MutableMap<String, String>): Observable<CommonResp<OtherDetail>>

    /**
     * 开启接单规则
     */
    @POST("App402/Trip/addAcceptRule")
    fun addAcceptRule(): Observable<CommonResp<String>>

    /**
     * 申请需求签约
     */
    @FormUrlEncoded
    @POST("App402/Trip/applyDemandSign")
    fun applyDemandSign(
        @FieldMap params: Map<String, String>
    ): Observable<CommonResp<String>>

    /**
     * 附近的线索列表
     */
    @FormUrlEncoded
    @POST("App402/Clue/nearbyClueList")
    fun getNearbyClueList(@FieldMap map: Map<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * 经纪人带看页回访通话
     */
    @POST("App402/Trip/getConnectServerMobile")
    fun getConnectServerMobile(): Observable<CommonResp<BackCallRenterResp>>

    /**
     * 拉群接口
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/join")
    fun joinHouseLook(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 保存答题结果
     */
    @POST("App402/Trip/saveTestResult")
    fun saveTestResult(): Observable<CommonResp<String>>

    /**
     * 提交我的需求
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/submitNeed")
    fun submitNeed(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<String>>

    /**
     * 【经纪人】本月交易数据
     */
    @POST("App402/Trip/getThisMonthData")
    fun getThisMonthData(): Observable<CommonResp<MonthDataEntity>>

    /**
     * 拆房促单记录
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageRecord")
    fun getOpenPackageRecord(
        @FieldMap map: Map<String, String>
    ): Observable<CommonResp<OpenPackageRecordResp>>

    /**
     * 抢推送
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/grab")
    fun grabDemandPush(
        @Field("push_id") pushId: String
    ): Observable<CommonResp<String>>

    @POST("App402/Protocol/protocolList")
    fun getProtocolList(): Observable<CommonResp<TenantAgreementBean>>

    /**
     * 租客线索列表
     */
    @GET("App402/Clue/clueList")
    fun getClueList(@QueryMap map: MutableMap<String, Any>): Observable<CommonResp<ContactTouristsEntity>>

    /**
     * 获取经纪人推荐房源列表
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/showSendHouse")
    fun getShowSendHouse(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<HouseListBean>>

    /**
     * 我要的房-详情
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getNeedHousePage")
    fun getNeedHousePage(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<InquiryHouseInfo>>

    /**
     * 经纪人订单列表，购买订金抵扣券列表
     */
    @POST("App402/Trip/getDemandPushBuyDiscountList")
    fun getDemandPushBuyDiscountList(): Observable<CommonResp<MyCouponData>>

    /**
     * 在线看房上报：打完电话回访
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/renterCall")
    fun callRenter(@Field("renter_user_id") userId: String?): Observable<CommonResp<RenterCallResp>>

    /**
     * 保存常用区域
     * @param id 区域ID列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/saveCommonArea")
    fun saveCommonArea(@Field("area_id_list") id: String?): Observable<CommonResp<String>>

    /**
     * 经纪人查看成交详情
     */
    @FormUrlEncoded
    @POST("App402/Trip/getHasSellDetail")
    fun getHasSellDetail(@FieldMap map: Map<String, String>): Observable<CommonResp<HasSellDetailResp>>

    /**
     * 获取委托聊天的url
     */
    @POST("App402/Trip/getEntrustChatUrl")
    fun getEntrustChatUrl(): Observable<CommonResp<EntrustChatUrlResp>>

    /**
     * 创建通用支付账单
     * @param clueId
     * @param pushId
     * @param type 账单类型
     * @param amount 金额
     * @param checkedCouponId 已选中的优惠券id
     * @return HouseShareProfitBillPayResp
     */
    @FormUrlEncoded
    @POST("App402/Bill/createCommonPayBill")
    fun createCommonPayBill(
        @Field("clue_id") clueId: String?,
        @Field("push_id") pushId: String?,
        @Field("type") type: String?,
        @Field("amount") amount: Int? = null,
        @Field("discount_coupon_id") checkedCouponId: String? = null,
        @Field("related_push_id") relatedPushId: String? = null
    ): Observable<CommonResp<HouseShareProfitBillPayResp>>

    /**
     * 获取需求推送城市列表
     */
    @POST("App402/Trip/agentDemandPushCity")
    fun getAgentDemandPushCities(): Observable<CommonResp<MutableList<DemandPushCityResp>>>

    /**
     * 删除订单配置接口
     */
    @FormUrlEncoded
    @POST("App402/Trip/delOrderTakingConfig")
    fun deleteOrderTakingConfig(@Field("id") id: String?): Observable<CommonResp<String>>

    /**
     * 经纪人查看预约看房线索列表
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getClueList")
    fun getHouseLookClueList(@FieldMap map: Map<String, String>): Observable<CommonResp<ClueListResp>>

    /**
     * 经纪人用余额购买线索
     * @param clueId
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/buyClueByAccountBalance")
    fun buyClueByAccountBalance(@Field("clue_id") clueId: String?): Observable<CommonResp<String>>

    /**
     * 经纪人查看有房带看单子
     */
    @FormUrlEncoded
    @POST("App402/Trip/getHasSellList")
    fun getTripHasSellList(@FieldMap map: Map<String, String>): Observable<CommonResp<HasSellListResp>>

    /**
     * 在IM中给经纪人发送消息
     */
    @FormUrlEncoded
    @POST("App401/Public/sendMsgToAgencyAtIm")
    fun sendMsgToAgencyAtIm(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("App402/Trip/checkVerificationCode")
    fun checkVerificationCode(@FieldMap map: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 提交推荐房源
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/submitSendHouse")
    fun submitSendHouse(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<String>>

    /**
     * 运营反馈信息
     */
    @FormUrlEncoded
    @POST("App402/Trip/operatorFeedback")
    fun submitOperatorFeedback(@FieldMap fieldMap: MutableMap<String, String>): Observable<CommonResp<String>>


    /**
     * 我的需求列表
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getMyNeedList")
    fun getMyNeedList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<MyNeedListInfo>>

    /**
     * 拆房促单数据
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageData")
    fun getOpenPackageData(@FieldMap map: Map<String, String>): Observable<CommonResp<OpenPackageDataResp>>


    /**
     * Posts a caller-built map to Trip/grabPush and types the payload only as a String. Other grab
     * calls in this interface use fixed fields instead of a map. grabDemandPush sends a non-null
     * push_id, grabFreePush a nullable push_id, and grabPushByAccountBalance a push_id plus
     * discount_coupon_id. For those nullable fields, Retrofit leaves a null argument out of the
     * body rather than sending an empty value. Here, every key present in the map is always sent.
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabPush")
    fun grabPush(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * Values are typed Any, so Retrofit turns each into text through the converter's string
     * conversion, which by default is toString(). An entry ("P", 2) is therefore sent as P=2, and
     * a Boolean true as true. The payload type is the nullable ExpandEntity?, so the declared type
     * allows a response that carries no entity. Callers must null-check before reading it. Related
     * calls use their own shapes: unlockDdCall takes Map<String, String> and returns a String, and
     * getFreeDdCallList returns FreeDdCallListEntity.
     */
    @FormUrlEncoded
    @POST("App402/Clue/ddCallList")
    fun getDdCallList(@FieldMap params: MutableMap<String, Any>): Observable<CommonResp<ExpandEntity?>>

    /**
     * 获取抢单区域列表
     */
    @POST("App402/Clue/getRobAreaList")
    fun getRobAreaList(): Observable<CommonResp<AreaInfoBean>>

    /**
     * 线索基础信息
     */
    @POST("App402/Clue/getClueBase")
    fun getClueBase(): Observable<CommonResp<ClueBase>>

    /**
     * 回拨租客
     */
    @FormUrlEncoded
    @POST("App402/Clue/backCallRenter")
    fun backCallRenter(@Field("renter_user_id") renter_user_id: String?,@Field("create_time") timeStart: String?): Observable<CommonResp<BackCallRenterResp>>

    /**
     * 经纪人查询线索虚拟手机号码
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getClueVirtualMobile")
    fun getClueVirtualMobile(@Field("buy_id") buyId: String): Observable<CommonResp<ClueSellVirtualMobileResp>>

    /**
     * 【经纪人带看】评价
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentEvalTrip")
    fun evalAgentTrip(@FieldMap fieldMap: MutableMap<String, String>): Observable<CommonResp<String>>

    /**
     * 获取账户流水
     */
    @FormUrlEncoded
    @POST("App402/Trip/chargeAccountFlow")
    fun getChargeAccountFlow(@Field("type") type: Int, @Field("P") p: Int): Observable<CommonResp<ChargeAccountFlowResp>>

    /**
     * 获取地图出售详情
     */
    @FormUrlEncoded
    @POST("App402/Trip/getMapSellDetail")
    fun getMapSellDetail(@FieldMap params: Map<String, String>): Observable<CommonResp<MapSellDetailResp>>

    /**
     * 用余额购买抢单推送
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabPushByAccountBalance")
    fun grabPushByAccountBalance(
        @Field("push_id") push_id: String?,
        @Field("discount_coupon_id") discount_coupon_id: String?
    ): Observable<CommonResp<String>>

    /**
     * 【经纪人带看】到达目的地
     */
    @FormUrlEncoded
    @POST("App402/Trip/operatorArrivePlace")
    fun operatorArrivePlace(@FieldMap fieldMap: MutableMap<String, String>): Observable<CommonResp<String>>

    /**
     * 我要的房-弹窗
     */
    @POST("App402/Inquiry/getPagepop")
    fun getPagePop(): Observable<CommonResp<InquiryHouseTipsInfo>>

    /**
     * 经纪人房源列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/getTripHouseList")
    fun getTripHouseList(@Field("push_id") push_id: String): Observable<CommonResp<TripHouseListResp>>

    /**
     * 添加订单配置接口
     */
    @FormUrlEncoded
    @POST("App402/Trip/addOrderTakingConfig")
    fun addOrderTakingConfig(@Field("list") list: String?): Observable<CommonResp<String>>

    /**
     * 经纪人上报签到
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/checkInTrip")
    fun checkInTrip(
        @Field("push_id") push_id: String,
        @Field("lon") lon: Double,
        @Field("lat") lat: Double
    ): Observable<CommonResp<String>>


    /**
     * 抽取抢单折扣券
     */
    @POST("App402/Trip/demandPushBuyDiscountLottery")
    fun drawDemandPushLottery(): Observable<CommonResp<LotteryResult>>

    /**
     * 在线看房收集用户信息
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/setUserInfo")
    fun setUserInfo(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>
    /**
     * 拆房促单回调
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/housePackageCallBack")
    fun housePackageCallBack(@FieldMap params: Map<String, String>): Observable<CommonResp<HousePackageCallBackResp>>

    /**
     * 申请区域
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/applyAssignHouse")
    fun applyAssignHouse(
        @FieldMap map: Map<String, String>,
        @Field("area_ids[]") idArr: Array<String>
    ): Observable<CommonResp<String>>

    /**
     * 获取IM群基础信息
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getImGroupBaseInfo")
    fun getImGroupBaseInfo(@Field("im_group_id") im_group_id: String): Observable<CommonResp<ImGroupBaseInfoResp>>

    /**
     * 获取推送详情
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getPushDetail")
    fun getClueDemandPushDetail(@Field("push_id") push_id: String): Observable<CommonResp<PushClueDetailBean>>

    /**
     * 自动回复问题列表
     */
    @FormUrlEncoded
    @POST("App402/House/imAutoQuestion")
    fun getImAutoQuestion(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<ImAutoQuestion>>

    /**
     * 房源列表
     */

    @FormUrlEncoded
    @POST("App402/House/getHouseList")
    fun getHouseList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<HouseListBean>>

    /**
     * A parameterless POST with an empty body whose only typed data is a String. Each subscription
     * to the returned Observable issues a fresh HTTP request. Resubscribing, for instance through
     * retry or by subscribing twice, repeats this call against the server.
     */
    @POST("App402/Trip/vipHouseCntTransDays")
    fun vipHouseCntTransDays(): Observable<CommonResp<String>>

    /**
     * 修改线索推送开关
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRobPushSwitch")
    fun editRobPushSwitch(@Field("is_on") is_on: String): Observable<CommonResp<String>>

    /**
     * 获取区域列表
     */
    @FormUrlEncoded
    @POST("App401/Index/getAreaList.html")
    fun getCityAreaList(@Field("city_id") city_id: String?): Observable<CommonResp<List<AreaDataEntity>>>

    /**
     * 待抢单列表
     * @param lon
     * @param lat
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/getPushList")
    fun getDemandPushList(
        @Field("P") p: Int,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double
    ): Observable<CommonResp<CluePushListBean>>

    /**
     * 抢单区域IM线索列表
     */
    @FormUrlEncoded
    @POST("App402/Clue/robAreaImClueList")
    fun getRobAreaImClueList(@FieldMap params: Map<String, String>): Observable<CommonResp<ClueListEntity>>

    /**
     * 获取地铁列表
     */
    @FormUrlEncoded
    @POST("App401/Index/getSubwayList")
    fun getSubwayList(@Field("city_id") city_id: String?): Observable<CommonResp<ArrayList<AreaDataEntity>>?>?

    /**
     * 经纪人我的租客列表
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/myClueList")
    fun getMyClueList(@FieldMap map:MutableMap<String, String>): Observable<CommonResp<ClueListResp>>

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("App402/Pay/getCouponDiscountList")
    fun getCouponDiscountList(@FieldMap map: MutableMap<String, String>): Observable<CommonResp<CouponDiscountListResp>>

    /**
     * 获取企业微信二维码
     */
    @POST("App402/HouseLook/showWorkWxQrCode")
    fun getShowWorkWxQrCode(): Observable<CommonResp<ShowWorkWxQrCodeResp>>


    /**
     * 获取添加二维码
     */
    @POST("App402/Trip/getAddQrCode")
    fun getAddQrCode(): Observable<CommonResp<AutoGrabQRData>>

    /** Resets the agent's push status (the order hall clears its own pushStatus first). */
    @POST("App402/Trip/resetPushStatus")
    fun resetPushStatus(): Observable<CommonResp<Any>>

    /**
     * 获取线索匹配房源
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/getMatchHouseList")
    fun getMatchHouseList(
        @Field("from") from: String,
        @Field("bhc_id") bhc_id: String,
        @Field("P") p: Int,
        @Field("S") s: Int
    ): Observable<CommonResp<MatchHouseResultBean>>

    /**
     * 经纪人编辑备注
     */
    @GET("App402/Clue/editRemark")
    fun editRemark(
        @Query("record_id") record_id: String,
        @Query("remark") remark: String,
        @Query("remark_label") remark_label: String
    ): Observable<CommonResp<String>>

    /**
     * 获取小程序二维码
     */
    @GET("App402/Trip/getAppletQrCode")
    suspend fun getAppletQrCode(): Response<ResponseBody?>

    /**
     * 用户带看记录列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/getUserTripDetailList")
    fun getUserTripDetailList(@FieldMap params: MutableMap<String, String>): Observable<CommonResp<TripListResp>>

    /**
     * 获取房东电话号码
     */
    @FormUrlEncoded
    @POST("App402/House/getLandMobile")
    fun getLandMobile(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<ConnectMobileEntity>>

    /**
     * 获取订单支付状态
     */
    @FormUrlEncoded
    @POST("App402/Pay/getOrderPayStatus")
    fun getOrderPayStatus(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<PayStatusEntity>>

    /**
     * 上报推送
     */
    @FormUrlEncoded
    @POST("App402/Trip/pushDeliver")
    fun pushDeliver(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 获取AXB绑定号码
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/callAxbNumber")
    fun callAxbNumber(@FieldMap map: MutableMap<String, String>): Observable<CommonResp<ClueNewCallAxbNumberBean>>

    /**
     * 经纪人申请线索退款
     * @param buyId 购买id
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/applyRefund")
    fun applyRefund(@Field("buy_id") buyId: String): Observable<CommonResp<String>>

    /**
     * 获取分润模式列表
     */
    @POST("App402/Trip/getCommissionAllotTypeList")
    fun getCommissionAllotTypeList(): Observable<CommonResp<CommissionAllotTypeListResp>>

    /**
     * 经纪人结束带看
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/endTrip")
    fun endTrip(
        @Field("push_id") pushId: String,
        @Field("type") type: Int,
        @Field("source_type") sourceType: Int
    ): Observable<CommonResp<String>>

    /**
     * 获取我的客户列表
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/getMyCustomerList")
    fun getMyCustomerList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<MyCustomerBean>>

    /**
     * 经纪人申请代理区域
     */
    @FormUrlEncoded
    @POST("App402/Bill/applyAgentArea")
    fun applyAgentArea(
        @Field("agent_city_id") city_id: String,
        @Field("ids") area_id: String
    ): Observable<CommonResp<ApplyAgentAreaResp>>

    /**
     * 拨打电话并记录
     */
    @FormUrlEncoded
    @POST("App402/HousePackage/openPackageCall")
    fun openPackageCall(@FieldMap params: Map<String, String>): Observable<CommonResp<OpenPackageRecordResp>>

    /**
     * 我的租客置顶
     */
    @FormUrlEncoded
    @POST("App402/Clue/setClueTop")
    fun setClueTop(@Field("record_id") recordId: String): Observable<CommonResp<String>>

    /**
     * 经纪人获取抢单推送详情
     */
    @FormUrlEncoded
    @POST("App402/Trip/getDemandPushDetail")
    fun getTripDemandPushDetail(@FieldMap params: Map<String, String>): Observable<CommonResp<DemandPushDetailBean>>

    /**
     * 获取我的需求房源页面的信息
     */
    @FormUrlEncoded
    @POST("App402/Inquiry/getInquiryNeedList")
    fun getInquiryNeedList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<MyNeedListInfo>>

    /**
     * 查看租客联系方式
     */
    @FormUrlEncoded
    @POST("App402/DemandPush/callRenterUser")
    fun callRenterUser(@Field("push_id") push_id: String): Observable<CommonResp<CluesRenterMobile>>

    /**
     * 根据 clue_id 获取线索
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/getClue")
    fun getHouseLookClue(@Field("clue_id") renter_user_id: String): Observable<CommonResp<String>>

    /**
     * 用户的客源广场房源列表
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/UserCustomersHouseList")
    fun getUserCustomersHouseList(
        @Field("cust_id") cust_id: String,
        @Field("P") p: Int,
        @Field("S") s: Int
    ): Observable<CommonResp<CustomersSquareHouseListBean>>

    /**
     * 获取在线看房线索
     */
    @POST("App402/Clue/clueFromOnlineLook")
    fun getClueFromOnlineLook(): Observable<CommonResp<ClueFromOnlineLookResp>>


    /*-----------------经纪人收到的线索----------------*/
    @FormUrlEncoded
    @POST("App402/Clue/clueOrderList")
    fun getClueOrderList(
        @Field("P") p: String,
        @Field("S") s: String
    ): Observable<CommonResp<ReceiveClueBean>>


    /**
     * 需求确认
     */
    @FormUrlEncoded
    @POST("App402/Trip/confirmDemand")
    fun confirmDemand(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 首页数量
     */
    @POST("App402/Cluenew/indexNum")
    fun getClueIndexNum(): Observable<CommonResp<ClueNewIndexNumBean>>

    /**
     * 经纪人获取推送详情
     */
    @FormUrlEncoded
    @POST("App402/Trip/getPushDetail")
    fun getTripPushDetail(@FieldMap params: Map<String, String>): Observable<CommonResp<PushDetailBean>>

    /**
     * 经纪人帮助签约
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentHelpSign")
    fun agentHelpSign(@Field("push_id") push_id: String?): Observable<CommonResp<String>>


    /**
     * 经纪人获取申请结果
     */
    @POST("App402/Trip/getApplyResult")
    fun getApplyResult(): Observable<CommonResp<PushApplyResultBean>>

    /**
     * 让系统呼叫用户，获取AXB绑定号码
     * request:(get)
     * @param rent_user_id -用户id
     * @param record_id -记录id
     */
    @GET("App402/Clue/clueCall")
    fun callClue(
        @Query("rent_user_id") rent_user_id: String,
        @Query("record_id") record_id: String
    ): Observable<CommonResp<ConnectMobileEntity>>

    /**
     * 用户客源列表
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/userCustomersList")
    fun getUserCustomersList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<CustomerSquareBean>>

    /**
     * 经纪人成交房源信息列表
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getHasSellList")
    fun getClueSellHasSellList(
        @Field("P") p: Int,
        @Field("S") s: Int
    ): Observable<CommonResp<HasSellList2Resp>>

    /**
     * 经纪人同意协议
     */
    @POST("App402/Cluenew/agreeProtocol")
    fun agreeProtocol(): Observable<CommonResp<String>>

    /**
     * 获取订单配置列表
     */
    @POST("App402/Trip/getOrderTakingConfigList")
    fun getOrderTakingConfigList(): Observable<CommonResp<AutoGrabAssistantData>>

    /**
     * 用户与线索的聊天记录
     */
    @POST("App402/Trip/userClueChatRecord")
    fun getUserClueChatRecord(@QueryMap map: MutableMap<String, Any>): Observable<CommonResp<ClueChatRecordEntity>>

    /**
     * 抢线索
     */
    @FormUrlEncoded
    @POST("App402/Clue/userRobClue")
    fun userRobClue(@FieldMap params: Map<String, String>): Observable<CommonResp<String>>

    /**
     * 获取看房中列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/getLookList")
    fun getLookList(@FieldMap params: Map<String, String>): Observable<CommonResp<PushLookListBean>>

    /**
     * 选择经纪人分润模式
     */
    @FormUrlEncoded
    @POST("App402/Trip/chooseCommissionAllotType")
    fun chooseCommissionAllotType(@Field("commission_allot_type") commission_allot_type: String?): Observable<CommonResp<String>>

    /**
     * 查看被抢线索列表
     */
    @FormUrlEncoded
    @POST("App402/Clue/getAgencyRobedClueList")
    fun getAgencyRobedClueList(
        @Field("P") p: String,
        @Field("S") s: String
    ): Observable<CommonResp<GrobMsgBean>>

    /**
     * 获取线索页面信息
     */
    @GET("App402/Clue/showCluePage")
    fun getShowCluePage(): Observable<CommonResp<CluePageInfoBean>>

    /**
     * 线索出售列表
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getSellList")
    fun getClueSellList(
        @Field("area_ids") area_ids: String,
        @Field("P") p: Int,
        @Field("S") s: Int
    ): Observable<CommonResp<SellList2Resp>>

    /**
     * 抢免费推送
     * @param push_id 推送id
     */
    @FormUrlEncoded
    @POST("App402/Trip/grabFreePush")
    fun grabFreePush(@Field("push_id") push_id: String?): Observable<CommonResp<String>>

    /**
     * 获取支付渠道列表
     */
    @POST("App402/Pay/getPayChannel")
    fun getPayChannel(): Observable<CommonResp<PayChannelEntity>>

    /**
     * 获取虚拟手机号
     * @param push_id 推送id
     * @param type 类型
     */
    @FormUrlEncoded
    @POST("App402/Trip/getVirtualMobile")
    fun getVirtualMobile(
        @Field("push_id") push_id: String?,
        @Field("type") type: String?
    ): Observable<CommonResp<VirtualMobileResp>>

    /**
     * 获取签署合同地址
     * @param ContractType 合同类型
     */
    @FormUrlEncoded
    @POST("App402/Protocol/getSignUrl")
    fun getSignUrl(@Field("type") ContractType: String): Observable<CommonResp<SignUrlResp>>

    /**
     * 经纪人获取抢单信息
     */
    @POST("App402/Trip/getAgentGrabInfo")
    fun getAgentGrabInfo(): Observable<CommonResp<AgentGrabInfoResp>>

    /**
     * The Kotlin parameter is named recordId, but the value goes out under the form key push_id.
     * Retrofit uses the annotation string, not the parameter name, so whatever is passed arrives
     * at the server as push_id. The argument is nullable; when it is null, Retrofit skips the
     * field and still sends the request with an empty form body. The same dropping of nulls
     * applies to createCommonPayBill. Its amount, discount_coupon_id and related_push_id default
     * to null, so Kotlin callers that omit them send none of those keys.
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentCloseOrder")
    fun closeAgentOrder(@Field("push_id") recordId: String?): Observable<CommonResp<String>>

    /**
     * 加入备选房源
     */
    @FormUrlEncoded
    @POST("App402/Trip/addPreAlternate")
    fun addPreAlternate(@FieldMap buyId: MutableMap<String, Any>): Observable<CommonResp<HouseShareProfitBillPayResp>>

    /**
     * 经纪人看房列表
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/myLookList")
    fun getMyLookList(
        @Field("P") page: Int,
        @Field("S") limit: Int
    ): Observable<CommonResp<MyLookListResp>>

    /**
     * 店铺浏览线索列表
     */
    @FormUrlEncoded
    @POST("App402/Shop/shopViewList")
    fun getShopViewList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<ShopClueEntity>>

    /**
     * 经纪人购买后查看房源列表
     */
    @FormUrlEncoded
    @POST("App402/ClueSell/getHouseList")
    fun getClueSellHouseList(@Field("clue_id") clue_id: String): Observable<CommonResp<TripHouseListResp>>

    /**
     * 获取支付渠道列表
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPayChannel")
    fun getPayChannelBySource(
        @Field("source") source: String?,
        @Field("order_id") order_id: String?
    ): Observable<CommonResp<PayChannelEntity>>

    /**
     * 匹配线索列表
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/getMatchClueList")
    fun getMatchClueList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<CustomerSquareBean>>

    /**
     * 经纪人带看列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/getTripList")
    fun getTripList(@FieldMap params: Map<String, String>): Observable<CommonResp<TripListResp>>

    /**
     * 店铺浏览详情
     */
    @FormUrlEncoded
    @POST("App402/Shop/shopViewDetail")
    fun getShopViewDetail(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<ShopBrowserRecordEntity>>

    /**
     * 我的租客置顶
     * @param record_id 记录id
     * @param type 置顶类型
     */
    @FormUrlEncoded
    @POST("App402/Clue/setClueTop")
    fun setClueTopWithType(
        @Field("record_id") record_id: String,
        @Field("type") type: String
    ): Observable<CommonResp<String>>

    /**
     * 出售列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/getSellList")
    fun getTripSellList(@FieldMap params: Map<String, String>): Observable<CommonResp<SellListResp>>

    /**
     * 已抢的IM线索列表
     */
    @FormUrlEncoded
    @POST("App402/Clue/robbedImClueList")
    fun getRobbedImClueList(@FieldMap params: MutableMap<String, Any>): Observable<CommonResp<ClueListEntity>>

    /**
     * 经纪人抢单列表数据
     */

    @FormUrlEncoded
    @POST("App402/Trip/getPushList")
    fun getTripPushList(@FieldMap params: Map<String, String>): Observable<CommonResp<PushListBean>>

    /**
     * 获取支付签名
     */
    @FormUrlEncoded
    @POST("App402/Pay/getPaySign")
    fun getPaySign(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<SignEntity>>

    /**
     * 获取用户的线索详情
     */
    @GET("App402/Clue/clueDetail")
    fun getClueDetail(@Query("record_id") record_id: String): Observable<CommonResp<TouristsDetailEntity>>

    /**
     * 获取需求推送区域列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/agentDemandPushArea")
    fun getAgentDemandPushAreas(
        @Field("agent_city_id") city_id: String
    ): Observable<CommonResp<List<AgentDemandPushAreaResp>>>

    /**
     * 免费电话列表
     */
    @FormUrlEncoded
    @POST("App402/Clue/getFreeDdCallList")
    fun getFreeDdCallList(@FieldMap params: Map<String, String>): Observable<CommonResp<FreeDdCallListEntity>>

    /**
     * 在线看房，获取加群信息
     */
    @POST("App402/HouseLook/getJoinInfo")
    fun getJoinInfo(): Observable<CommonResp<JoinInfoResp>>

    /**
     * 【经纪人】备选房源列表
     */

    @FormUrlEncoded
    @POST("App402/Trip/getPreAlternateList")
    fun getPreAlternateList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<HasSellListResp>>

    /**
     * 用户线索列表
     */
    @FormUrlEncoded
    @POST("App402/Trip/userClueList")
    fun getUserClueList(@FieldMap params_map: MutableMap<String, String>): Observable<CommonResp<MyRenterListResp>>

    /**
     * 未匹配线索列表
     */
    @FormUrlEncoded
    @POST("App402/Cluenew/getUnMatchClueList")
    fun getUnMatchClueList(@FieldMap map: MutableMap<String, Any>): Observable<CommonResp<CustomerSquareBean>>

    /**
     * 经纪人推荐房源到IM群
     */
    @FormUrlEncoded
    @POST("App402/HouseLook/sendHouse")
    fun sendHouse(
        @Field("house_ids") house_ids: String,
        @Field("im_group_id") im_group_id: String
    ): Observable<CommonResp<String>>

    /**
     * 经纪人保存抢单区域
     * @param area_id 区域ID
     */
    @FormUrlEncoded
    @POST("App402/Clue/editRobAreaList")
    fun editRobAreaList(@Field("area_ids") area_id: String): Observable<CommonResp<String>>

}
