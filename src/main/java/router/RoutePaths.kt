/*
 * Holds the route path strings that callers pass as the path argument to NavigationHelper and so
 * to Router.build. Every value is a leading slash followed by two segments, a module segment and a
 * page segment, and no two constants here share a value. The divider comments group the constants
 * by feature area, but the module segment inside each string does not always match the heading it
 * sits under. Because these are const val, Kotlin inlines each value into the code that reads it,
 * so a changed value only reaches other modules after they are recompiled.
 */
package router

/**
 * App内所有页面的路由路径
 */
object RoutePaths {
    //******************* MAIN 模块 ************************//
    const val mainPage = "/OARAPPModule/mainPage"

    /**
     * Unlike the other constants under this heading, this path uses a lowercase module segment and
     * an underscored page segment.
     */
    const val pickCityPage = "/main/pick_city"
    //******************* Message 模块 ************************//
    const val messagePage = "/OARMessageModule/messgePage" //消息页面
    /**
     * The page segments are spelled independently of the constant names, so a path string must be
     * copied exactly rather than derived from the constant name.
     */
    const val shareMessagePage = "/OARMessageModule/shareMessgePage" //转发消息列表页面
    const val scanShopListPage = "/OARMessageModule/scanShopListPage" //扫描店铺列表页
    const val conversationListPage = "/OARMessageModule/conversationListPage" //会话列表
    const val imMessagePage = "/OARMessageModule/imMessagePage" //IM消息页
    //******************* Mine 模块 ************************//
    const val mineFragment = "/OARMineModule/mineFragment"
    /**
     * These Mine paths share one module segment, so moving a page to another module means changing
     * the string here.
     */
    const val setting = "/OARMineModule/setting"
    const val privateSetting = "/OARMineModule/privateSetting"
    const val contractTemplate = "/OARMineModule/contractTemplate"//模版
    //******************* 首页 模块 ************************//

    const val homeFragment = "/OARHouseModule/homeFragment"//首页
    /**
     * This path sits in the same section as homeFragment but uses OARHomeModule instead of
     * OARHouseModule, so the section heading does not decide the module segment.
     */
    const val homePage = "/OARHomeModule/homePage"
    //******************* Trace 模块 ************************//
    const val addCarePositionPage = "/OARTraceModule/addCarePositionPage"
    const val carePositionListPage = "/OARTraceModule/carePositionListPage"
    const val carePositionHouseListPage = "/OARTraceModule/carePositionHouseListPage"
    //******************* House 模块 ************************//
    const val houseSearch = "/OARHouseModule/houseSearch" //房源搜索
    const val goToRob58PortPage = "/OARHouseModule/goToRob58PortPage"
    const val houseSurveyPage = "/OARHouseModule/houseSurveyPage" //房源调查
    /**
     * The page segment begins with an uppercase letter although the constant name does not; the
     * same is true of exchangeRecordPage and weixinNotePage.
     */
    const val sheetHouseSurveyPage = "/OARHouseModule/SheetHouseSurveyPage"
    const val photoTaskSearchPage = "/OARHouseModule/photoTaskSearchPage" //拍照任务搜索
    const val taskVipCenterHomePage = "/OARHouseModule/taskVipCenterHomePage"
    const val freeMembershipCollection = "/OARHouseModule/freeMembershipCollection"
    const val subdistrictSearch = "/OARHouseModule/subdistrictSearch" //小区搜索
    const val exchangeRecordPage = "/OARHouseModule/ExchangeRecordPage" //兑换记录
    const val houseQuestionPage = "/OARHouseModule/houseQuestionPage" //房源提问
    const val houseQuestionDetailPage = "/OARHouseModule/houseQuestionDetailPage" //问答详情
    const val mineHouseQuestionPage = "/OARHouseModule/mineHouseQuestionPage" //我的房源提问
    const val weixinNotePage = "/OARHouseModule/WeixinNotePage"
    const val remindUpdatePage = "/OARHouseModule/remindUpdatePage" //提醒更新
    /**
     * Listed under the House heading, but its module segment is OARUserInfoModule.
     */
    const val goToFollowPublicAccountPage = "/OARUserInfoModule/goToFollowPublicAccountPage" //关注公众号
    const val sellHouseListPage = "/OARHouseModule/sellHouseListPage" //卖房列表
    const val sellHouseDetailPage = "/OARHouseModule/sellHouseDetailPage" //卖房详情
    const val appointmentHouseListPage = "/OARHouseModule/appointmentHouseListPage" //已预约房源列表
    const val shareHouseListPage = "/OARHouseModule/shareHouseListPage" //我的分享列表
    const val shareHouseDetailPage = "/OARHouseModule/shareHouseDetailPage" //分享房源详情
    const val searchHouseMapPage = "/OARHouseModule/searchHouseMapPage" //地图找房
    const val goToHouseList = "/OARHouseModule/goToHouseList" //房源列表
    const val goToHouseDetail = "/OARHouseModule/goToHouseDetail" //房源详情
    const val commuteFindHouseListPage = "/OARHouseModule/commuteFindHouseListPage" //通勤找房
    const val signContractPage = "/OARHouseModule/signContractPage" //签约
    const val signContractVerifiedPage = "/OARHouseModule/signContractVerifiedPage" //签约认证
    //******************* Renter Source 模块 ************************//
    const val renterSourceHomePage = "/OARRenterSourceModule/renterSourceHomePage" //租客源首页
    const val checkInBltHomePage = "/OARRenterSourceModule/checkInBltHomePage"
    const val checkInBltRecommendHouseListPage = "/OARRenterSourceModule/checkInBltRecommendHouseListPage"
    const val checkInBltTripListPage = "/OARRenterSourceModule/checkInBltTripListPage"
    const val checkInBltMatchHouseListPage = "/OARRenterSourceModule/checkInBltMatchHouseListPage"
    const val viewHouseHistoryListPage = "/OARRenterSourceModule/viewHouseHistoryListPage"
    const val touristsDoTask = "/OARRenterSourceModule/touristsDoTask" //游客模式完成任务
    const val uploadContract = "/OARRenterSourceModule/uploadContract" //上传签约合同
    const val historyTripListPage = "/OARRenterSourceModule/historyTripListPage" //历史行程
    /**
     * Constants named with Fragment, such as this one, mineFragment, homeFragment and
     * traceFragment, are plain path strings like the rest; nothing in this object marks what kind
     * of page a path leads to.
     */
    const val touristsFragment = "/OARRenterSourceModule/touristsFragment" //游客
    const val entrustChatHomePage = "/OARRenterSourceModule/entrustChatHomePage" //委托聊天首页
    const val entrustChatHistoryPage = "/OARRenterSourceModule/entrustChatHistoryPage" //委托聊天记录
    const val entrustChatRenterLikeHouseListPage = "/OARRenterSourceModule/entrustChatRenterLikeHouseListPage" //租客喜爱房源
    const val entrustChatRenterSeeHousePlanPage = "/OARRenterSourceModule/entrustChatRenterSeeHousePlanPage" //租客看房计划
    const val renterDealRecord = "/OARRenterSourceModule/renterDealRecord"//成交记录
    const val commission = "/OARRenterSourceModule/commission"//获取佣金
    const val hasMatchedHouseListPage = "/OARRenterSourceModule/hasMatchedHouseListPage"//匹配房源列表
    const val myCouponAndTaskPage = "/OARRenterSourceModule/myCouponAndTaskPage" //我的优惠券和任务
    const val choosePlate = "/OARRenterSourceModule/choosePlate" //选择片区
    /**
     * Although the name ends in Dialog, the value has the same two-segment form as every page path
     * here.
     */
    const val addWechatDialog = "/OARRenterSourceModule/addWechatDialog" //添加微信弹窗
    const val applyShareCommissionPage = "/OARRenterSourceModule/applyShareCommissionPage" //申请分享佣金
    const val myCoupon = "/OARRenterSourceModule/myCoupon" //我的优惠券
    const val renterSourceDetailPage = "/OARRenterSourceModule/renterSourceDetailPage" //租客源详情
    const val customerConventionTips = "/OARRenterSourceModule/customerConventionTips" //客户公约提示
    const val customerFooterPage = "/OARRenterSourceModule/customerFooterPage" //我的脚印
    const val customerHistorySearch = "/OARRenterSourceModule/customerHistorySearch" //我的脚印搜索
    const val tripInfoPage = "/OARRenterSourceModule/tripInfoPage" //看房详情信息
    const val commissionBill = "/OARRenterSourceModule/commissionBill" //佣金账单
    const val publishDemand = "/OARRenterSourceModule/publishDemand" //发布需求
    const val myDemand = "/OARRenterSourceModule/myDemand" //我的需求
    const val matchHouseForDemand = "/OARRenterSourceModule/matchHouseForDemand" //需求匹配房源列表
    /**
     * This constant and traceFragment below sit under the Renter Source heading but use
     * OARTopicModule and OARTraceModule.
     */
    const val myTopicList = "/OARTopicModule/myTopicList" //我的话题
    const val autoGrabAssistant = "/OARRenterSourceModule/autoGrabAssistant" //委托自动抢单
    const val traceFragment = "/OARTraceModule/traceFragment" //追踪
    const val guestRecord = "/OARRenterSourceModule/guestRecord" //接待记录
    const val pushCostDetailPage = "/OARRenterSourceModule/pushCostDetailPage" //推广费用明细
    /**
     * The constants from here down to areaRankingPage use OARUserInfoModule even though they are
     * listed under the Renter Source heading.
     */
    const val integralDetailPage = "/OARUserInfoModule/integralDetailPage" //积分明细
    const val vipCenterPage = "/OARUserInfoModule/vipCenterPage" //vip中心
    const val vipUsageRecordPage = "/OARUserInfoModule/vipUsageRecordPage" //vip使用记录
    const val vipSafeHouseListPage = "/OARUserInfoModule/vipSafeHouseListPage" //安居房源
    const val areaRankingPage = "/OARUserInfoModule/areaRankingPage"//片区排行榜
    /**
     * The two bill paths use their own OARBillModule segment, and withdrawPage after them goes
     * back to OARUserInfoModule.
     */
    const val billDetailPage = "/OARBillModule/billDetailPage"
    const val billListPage = "/OARBillModule/billListPage"
    const val withdrawPage = "/OARUserInfoModule/withdrawPage"
    //******************* Topic  模块 ************************//
    const val imagePreviewPage = "/OARTopicModule/imagePreviewPage"
    const val topicSquare = "/OARTopicModule/topicSquare"
    const val topicDetail = "/OARTopicModule/topicDetail"
    const val topicMessageList = "/OARTopicModule/topicMessageList"
    const val publishTopic = "/OARTopicModule/publishTopic"
    /**
     * Listed under the Topic heading but routed through OARRenterSourceModule, the same module
     * segment as customerConventionTips.
     */
    const val customerConventionEdit = "/OARRenterSourceModule/customerConventionEdit"
    //******************* Application  模块 ************************//
    const val selectTabbarPage = "/OARApplicationBaseModule/selectTabbarPage"
    /**
     * This value is a route path in the same form as the others.
     */
    const val openWXMiniProgram = "/OARApplicationBaseModule/openWXMiniProgram"
    //******************* Temporary  模块 ************************//
    const val newYearActivityIndexPage = "/OARTemporaryModule/newYearActivityIndexPage"
    //******************* 用户中心模块 ************************//
    const val invitateFriendHistoryPage = "/OARTaskModule/invitateFriendHistoryPage" //邀请的朋友列表
    /**
     * The login, profile edit and evaluation paths share OARUserInfoModule, while
     * invitateFriendHistoryPage just above uses OARTaskModule.
     */
    const val presentLoginPage = "/OARUserInfoModule/presentLoginPage"
    const val userInfoEditPage = "/OARUserInfoModule/userInfoEditPage"
    const val evalPage = "/OARUserInfoModule/evalPage"
    const val evalListPage = "/OARUserInfoModule/evalListPage"
    /**
     * These two paths use OARWebModule although they are listed under the user center heading.
     */
    const val generalWebViewPage = "/OARWebModule/generalWebViewPage"
    const val localVideoPage = "/OARWebModule/localVideoPage"
    //******************* 任务模块 ************************//
    const val taskShareWxMomentPage = "/OARTaskModule/taskShareWxMomentPage" //分享微信朋友圈
    /**
     * Both task paths use OARTaskModule, the same module segment as invitateFriendHistoryPage.
     */
    const val taskCenterListPage = "/OARTaskModule/taskCenterListPage" //任务中心列表
    //******************* 行程模块 ************************//
    const val sellTripHallListPage = "/OARRenterSourceModule/sellTripHallListPage" //行程任务大厅
    /**
     * All trip paths under this heading use OARRenterSourceModule rather than a module of their
     * own.
     */
    const val sellTripMyTripPage = "/OARRenterSourceModule/sellTripMyTripPage" //我的行程
    const val sellTripClockInPage = "/OARRenterSourceModule/sellTripClockInPage" //行程打卡
    const val sellTripMatchHouseListPage = "/OARRenterSourceModule/sellTripMatchHouseListPage" //行程匹配房源列表
    const val newTripNotification = "/OARRenterSourceModule/newTripNotification" //新行程通知
    //******************* 支付模块 ************************//
    const val pay = "/OARRenterSourceModule/pay" //支付页面
    /**
     * These three paths, along with tenantAgreementList, share OARRenterSourceModule with pay
     * above, even though the heading names only payment.
     */
    const val robTaskHallPage = "/OARRenterSourceModule/robTaskHallPage" //租客源抢单大厅
    const val robTaskDetailPage = "/OARRenterSourceModule/robTaskDetailPage" //租客源抢单详情
    const val profitRate = "/OARRenterSourceModule/profitRate" //收益率
    const val tenantAgreementList = "/OARRenterSourceModule/tenantAgreementList" //租客信息共享协议列表

    //******************* 播放器模块 ************************//
    const val commonWebPlayer = "/PlayerModule/commonWebPlayer" //web播放器
}
