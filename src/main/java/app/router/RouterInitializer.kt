/*
 * Builds one read-only table from route path strings to fully qualified Activity or Fragment class
 * names and passes it to Router. Most names are a package prefix constant joined with a class-name
 * suffix, so the prefixes below group the screens by package. Entries outside those packages are
 * written out in full. The table is created once, when the object is first touched, and init hands
 * the map over unchanged.
 */
package app.router

import android.content.Context
import route.Router

/**
 * Registers each route path with the screen (Activity or Fragment) that it names. Classes are
 * given by name and loaded when their path is opened, so a screen not in the build takes the
 * callers' not-found path.
 */
object RouterInitializer {
    /**
     * Package prefix for the house routes. It ends with a dot because suffixes are appended
     * directly, so H + "housemap.ui.HouseMapSearchActivity" lands in a subpackage below H's
     * package rather than beside it.
     */
    private const val H = "com.velnono.homemodule.ui."
    /**
     * Prefix for the renter-source screens. It is also the base of E, so changing it moves every E
     * route as well.
     */
    private const val T = "com.velnono.tourists.ui."
    /**
     * Prefix for the user, mine and task screens. MineFragment sits one package up, so it is
     * spelled out in full in the table.
     */
    private const val U = "com.velnono.user.ui."
    /**
     * Prefix for the main page, city picker, web and player screens. Both the main-page and
     * home-page paths resolve to S + "MainActivity", so two keys share one value.
     */
    private const val S = "com.velnono.star.main."
    /**
     * Prefix for the topic screens except TopicListFragment, which lives outside this package and
     * is written in full.
     */
    private const val P = "com.velnono.topic.ui."
    /**
     * A const built from another const at compile time, so E + "ItineraryListActivity" becomes T +
     * "elvalio.ItineraryListActivity". Its trailing dot follows the same rule as the other
     * prefixes.
     */
    private const val E = T + "elvalio."

    /**
     * mapOf keeps insertion order. If the same path were listed twice, the later pair would
     * silently replace the earlier one, so each new key must be unique. Keys are matched as exact
     * strings, so callers must use a path character for character as it stands here, including its
     * spelling and case. Values are plain strings, so a mistyped class name still compiles and
     * only shows up when that path is looked up. Routes with no prefix, such as the module
     * fragments, are full names because their classes are outside the prefixed packages.
     */
    val ROUTES = mapOf(
        "/OARAPPModule/mainPage" to S + "MainActivity",
        "/OARHomeModule/homePage" to S + "MainActivity",
        "/main/pick_city" to S + "ui.PickCityActivity",
        "/OARApplicationBaseModule/openWXMiniProgram" to S + "ui.OpenWechatActivity",
        "/OARWebModule/generalWebViewPage" to S + "ui.CommonWebActivity",
        "/OARWebModule/localVideoPage" to S + "ui.player.LocalVideoActivity",
        "/PlayerModule/commonWebPlayer" to S + "ui.player.CommonVideoPlayerActivity",
        // Message
        "/OARMessageModule/messgePage" to "com.velnono.message.MessageFragment",
        "/OARMessageModule/shareMessgePage" to "com.velnono.message.ConversationListFragment",
        "/OARMessageModule/conversationListPage" to "com.velnono.message.ConversationListActivity",
        "/OARMessageModule/imMessagePage" to "com.velnono.message.ConversationBridgeActivity",
        // Mine and user
        "/OARMineModule/mineFragment" to "com.velnono.user.MineFragment",
        "/OARMineModule/setting" to U + "SettingActivity",
        "/OARMineModule/privateSetting" to U + "PrivateSettingActivity",
        "/OARUserInfoModule/presentLoginPage" to U + "LoginActivity",
        "/OARUserInfoModule/userInfoEditPage" to U + "MyInfoActivity",
        "/OARUserInfoModule/evalPage" to U + "EvalActivity",
        "/OARUserInfoModule/evalListPage" to U + "EvaluationListActivity",
        "/OARUserInfoModule/integralDetailPage" to U + "IntegralDetailActivity",
        "/OARUserInfoModule/vipCenterPage" to U + "VipActivity",
        "/OARUserInfoModule/vipUsageRecordPage" to U + "VipUseActivity",
        "/OARUserInfoModule/vipSafeHouseListPage" to U + "HousesUnderProtectionActivity",
        "/OARUserInfoModule/areaRankingPage" to U + "AreaRankingActivity",
        "/OARUserInfoModule/withdrawPage" to U + "WithdrawActivity",
        "/OARUserInfoModule/goToFollowPublicAccountPage" to U + "FocusOfficeAccountActivity",
        "/OARTaskModule/invitateFriendHistoryPage" to U + "InviteFriendHistoryActivity",
        "/OARTaskModule/taskCenterListPage" to U + "TaskCenterActivity",
        "/OARTaskModule/taskShareWxMomentPage" to U + "ShareWxMomentTaskActivity",
        // House
        "/OARHouseModule/homeFragment" to "com.velnono.homemodule.HomeFragment",
        "/OARHouseModule/goToHouseDetail" to H + "HouseDetailActivity",
        "/OARHouseModule/goToHouseList" to H + "HouseResActivity",
        "/OARHouseModule/houseSearch" to H + "HouseSearchActivity",
        "/OARHouseModule/searchHouseMapPage" to H + "housemap.ui.HouseMapSearchActivity",
        "/OARHouseModule/sellHouseListPage" to H + "HouseForSaleListingActivity",
        "/OARHouseModule/sellHouseDetailPage" to H + "HouseForSaleDetailActivity",
        "/OARHouseModule/appointmentHouseListPage" to H + "OrderHouseListActivity",
        "/OARHouseModule/shareHouseListPage" to H + "ShareHouseListActivity",
        "/OARHouseModule/shareHouseDetailPage" to H + "ShareHousePreviewActivity",
        "/OARHouseModule/WeixinNotePage" to H + "WeiXinNoteActivity",
        "/OARHouseModule/houseQuestionPage" to H + "HouseQuestionActivity",
        "/OARHouseModule/houseQuestionDetailPage" to H + "HouseQuestionDetailActivity",
        "/OARHouseModule/mineHouseQuestionPage" to H + "HouseFaqListActivity",
        "/OARHouseModule/SheetHouseSurveyPage" to H + "SheetHouseActivity",
        "/OARHouseModule/houseSurveyPage" to H + "HouseSurveyActivity",
        "/OARHouseModule/ExchangeRecordPage" to H + "ExchangeRecordActivity",
        "/OARHouseModule/signContractPage" to H + "SignContractActivity",
        "/OARHouseModule/signContractVerifiedPage" to H + "SignContractVerifiedActivity",
        "/OARHouseModule/freeMembershipCollection" to H + "FreeMembershipCollectionActivity",
        "/OARHouseModule/remindUpdatePage" to H + "RemindUpdateActivity",
        "/OARHouseModule/goToRob58PortPage" to H + "Grab58PortsActivity",
        "/OARHouseModule/subdistrictSearch" to H + "SubdistrictSearchActivity",
        "/OARTemporaryModule/newYearActivityIndexPage" to H + "YearEndActivity",
        // Trace
        "/OARTraceModule/traceFragment" to "com.velnono.trace.TraceFragment",
        "/OARTraceModule/addCarePositionPage" to "com.velnono.trace.ui.FocusLocationEditActivity",
        "/OARTraceModule/carePositionListPage" to "com.velnono.trace.ui.FocusLocationHouseListActivity",
        "/OARTraceModule/carePositionHouseListPage" to "com.velnono.trace.ui.FocusLocationDetailActivity",
        // Topic
        "/OARTopicModule/topicSquare" to "com.velnono.topic.TopicListFragment",
        "/OARTopicModule/topicDetail" to P + "TopicDetailActivity",
        "/OARTopicModule/imagePreviewPage" to P + "ImagePreviewActivity",
        "/OARTopicModule/publishTopic" to P + "PublishTopicActivity",
        "/OARTopicModule/myTopicList" to P + "MyTopicActivity",
        "/OARTopicModule/topicMessageList" to P + "TopicMessageListActivity",
        // Renter source
        "/OARRenterSourceModule/touristsFragment" to "com.velnono.tourists.TouristsFragment",
        "/OARRenterSourceModule/renterSourceHomePage" to T + "TouristsHomeActivity",
        "/OARRenterSourceModule/renterSourceDetailPage" to T + "TouristsDetailActivity",
        "/OARRenterSourceModule/pay" to T + "PayActivity",
        "/OARRenterSourceModule/myCouponAndTaskPage" to T + "CouponsTaskActivity",
        "/OARRenterSourceModule/myCoupon" to T + "clues.MyCouponActivity",
        "/OARRenterSourceModule/autoGrabAssistant" to T + "clues.AutoGrabAssistantActivity",
        "/OARRenterSourceModule/sellTripHallListPage" to T + "clues.CluesActivity",
        "/OARRenterSourceModule/sellTripClockInPage" to T + "clues.trip_detail.CluesTripDetailActivity",
        "/OARRenterSourceModule/sellTripMatchHouseListPage" to T + "clues.houses.CluesHousesActivity",
        "/OARRenterSourceModule/robTaskHallPage" to T + "OrderGrabbingHallActivity",
        "/OARRenterSourceModule/robTaskDetailPage" to T + "ClueNavigationActivity",
        "/OARRenterSourceModule/tripInfoPage" to T + "PushDetailActivity",
        "/OARRenterSourceModule/uploadContract" to T + "UploadContractActivity",
        "/OARRenterSourceModule/customerHistorySearch" to T + "CustomerNumberSearchActivity",
        "/OARRenterSourceModule/customerFooterPage" to T + "VisitTraceActivity",
        "/OARRenterSourceModule/entrustChatHomePage" to T + "MyRenterListActivity",
        "/OARRenterSourceModule/entrustChatHistoryPage" to T + "ChatRecordActivity",
        "/OARRenterSourceModule/entrustChatRenterSeeHousePlanPage" to T + "RenterViewingPlanActivity",
        "/OARRenterSourceModule/entrustChatRenterLikeHouseListPage" to T + "RenterViewPlanHouseListActivity",
        "/OARRenterSourceModule/renterDealRecord" to T + "RenterDealRecordActivity",
        "/OARRenterSourceModule/profitRate" to T + "ProfitRateActivity",
        "/OARRenterSourceModule/commission" to T + "CommissionActivity",
        "/OARRenterSourceModule/commissionBill" to T + "CommissionBillActivity",
        "/OARRenterSourceModule/tenantAgreementList" to T + "TenantAgreementListActivity",
        "/OARRenterSourceModule/guestRecord" to T + "GuestRecordActivity",
        "/OARRenterSourceModule/customerConventionTips" to T + "CustomerConventionTipsActivity",
        "/OARRenterSourceModule/customerConventionEdit" to T + "CustomerConventionEditActivity",
        "/OARRenterSourceModule/choosePlate" to T + "ChoosePlateActivity",
        "/OARRenterSourceModule/touristsDoTask" to T + "DoTaskActivity",
        "/OARRenterSourceModule/myDemand" to T + "MyInquiryActivity",
        "/OARRenterSourceModule/publishDemand" to T + "InquiryHouseActivity",
        "/OARRenterSourceModule/matchHouseForDemand" to T + "SubmitInquiryHouseActivity",
        "/OARRenterSourceModule/viewHouseHistoryListPage" to T + "source.house.ViewHouseHistoryListActivity",
        "/OARRenterSourceModule/addWechatDialog" to E + "AddWechatDialogFragment",
        "/OARRenterSourceModule/checkInBltHomePage" to E + "GrabElvalioRentersActivity",
        "/OARRenterSourceModule/checkInBltRecommendHouseListPage" to E + "OnlineHouseRecommendActivity",
        "/OARRenterSourceModule/checkInBltTripListPage" to E + "ItineraryListActivity",
    )

    /**
     * An expression body, so init returns whatever Router.init returns. The context is passed on
     * untouched together with the same ROUTES instance on every call. Adding a screen means adding
     * a pair to the table, not changing this call.
     */
    fun init(context: Context) = Router.init(context, ROUTES)
}
