/*
 * Collects string codes that name entry points and buttons, grouped by prefix: the bare view
 * sources, COMMUNITY_DETAIL_FROM_*, the *_GET_TOKER_INFO and *_GET_PHONE_NUM sets, and the FROM_*
 * family. The same string often appears in several groups; for example "6" is HOUSE_LIST_MAP,
 * COMMUNITY_DETAIL_FROM_HOUSE_DETAIL and FROM_HOME_PAGE_REC_LIST, so a value only has meaning
 * together with the group it came from. Each is a static final String literal, so the compiler
 * inlines it into callers, and a changed value takes effect only after those callers are
 * recompiled.
 */
package com.velnono.homemodule.bean;

public class HouseDetailViewFromConstant {
    /**
     * These first six codes share values with the community group below: "5", "6", "7" and "8"
     * reappear there as route detail, house detail, IM and map find house.
     */
    public static final String HOUSE_LIST_MAP = "6";

    public static final String AREA_OR_SUBWAY_DETAIL = "8";

    public static final String MAP_AROUND = "7";

    public static final String SUB_DETAIL_MORE = "63";

    /**
     * Community detail sources use "1" to "9" and "12" to "15"; they are strings, so match them
     * with equals, not ==.
     */
    public static final String COMMUNITY_DETAIL_FROM_HOME_PAGE = "3";

    public static final String HOUSE_LIST_THEME = "5";

    public static final String COMMUNITY_DETAIL_FROM_HOUSE_LIST = "1";

    public static final String COMMUNITY_DETAIL_FROM_COLLECT_LIST = "2";

    public static final String COMMUNITY_DETAIL_FROM_BOOK_SUCCESSE = "4";

    public static final String COMMUNITY_DETAIL_FROM_ROUTE_DETAIL = "5";

    public static final String COMMUNITY_DETAIL_FROM_HOUSE_DETAIL = "6";

    public static final String COMMUNITY_DETAIL_FROM_IM = "7";

    public static final String COMMUNITY_DETAIL_FROM_MAP_FIND_HOUSE = "8";

    public static final String COMMUNITY_DETAIL_FROM_CUSTOM_FIND_HOUSE_DETAIL = "9";

    public static final String COMMUNITY_DETAIL_FROM_AREA_SUBWAY_DETAIL = "12";

    public static final String COMMUNITY_DETAIL_FROM_HOUSE_LIST_NEW = "13";

    public static final String COMMUNITY_DETAIL_FROM_LOVER_FIND_HOUSE = "14";

    public static final String COMMUNITY_DETAIL_FROM_HOME_LIST = "15";

    /**
     * Agent-info and phone-button codes form two separate sets: in the *_GET_TOKER_INFO set each
     * of "1" to "5" is used once, and in the *_GET_PHONE_NUM set each of "1" to "4" is used once.
     */
    public static final String COMMUNITY_DETAIL_GET_TOKER_INFO = "2";  // 小区详情 -- 代理信息
    public static final String COMMUNITY_DETAIL_GET_PHONE_NUM = "3";  // 小区详情 -- 电话按钮
    public static final String HOUSE_DETAIL_IMAGE_GET_TOKER_INFO = "5";  //房源详情页 - 代理信息
    public static final String HOUSE_DETAIL_IMAGE_GET_PHONE_NUM = "4";  // 房源详情页 -- 电话按钮
    /**
     * HOUSE_DETAIL_GET_TOKER_INFO and HOUSE_DETAIL_GET_PHONE_NUM are both "1"; they stay apart
     * only because each belongs to its own set.
     */
    public static final String HOUSE_DETAIL_GET_TOKER_INFO = "1";
    public static final String HOUSE_DETAIL_GET_PHONE_NUM = "1";  // 房源详情页 ---电话按钮
    public static final String HOUSE_LIST_GET_TOKER_INFO = "4";  //房源列表 - 代理信息
    public static final String HOUSE_LIST_GET_PHONE_NUM = "2";
    public static final String REALTIME_HOUSE_LIST_GET_TOKER_INFO = "3";  //实时房源 - 代理信息

    /**
     * FROM_* values are not in declaration order; for example "34" sits between "8" and "9", and
     * "45" to "47" come after "71". Before adding a code, search the whole class for a free value
     * instead of taking the number after the last line.
     */
    public static final String FROM_HOUSE_LIST = "1";// 房源->房源列表

    public static final String FROM_HOUSE_MAP = "2";// 房源->地图

    public static final String FROM_COMMUTE_HOUSE = "3";// 房源->通勤找房

    public static final String FROM_HOUSE_DETAIL_SIMILAR_HOUSE = "4";// 房源->相似房源

    public static final String FROM_HOUSE_DETAIL_OTHER_HOUSE = "5";// 房源->其他房源

    public static final String FROM_HOME_PAGE_REC_LIST = "6";// 首页->猜你喜欢01

    public static final String FROM_COLLECT_LIST = "7";
    public static final String FROM_COLLECT_LIST_RECOMMEND = "8";// 房源->房源列表保底
    public static final String FROM_LIMIT_SALE_ALL = "34";

    public static final String FROM_PUSH_REC_HOUSE = "9";// 房源->猜你喜欢02
    public static final String FROM_HOUSE_TIKTOK = "60";// 房源->抖音短视频
    public static final String FROM_REAL_TIME_HOUSE = "56";// 实时上架房源
    public static final String FROM_HOUSE_LIST_REC_HOUSE = "12";// 房源->猜你喜欢03

    public static final String FROM_VIDEO_ZONE = "67";

    public static final String VIDEO_ZONE_CONSULT = "8";

    public static final String FROM_ROUTE_LIST_HOUSE = "11";

    public static final String FROM_OUTER_URL = "13";//嵌套h5页面跳转的

    public static final String FROM_ELVALIO_THEME = "15";

    public static final String FROM_HOME_PAGE_MAP_SUBDISTRICT_HOUSE = "35";   //附近地图找小区详情？？？

    public static final String FROM_HOME_PAGE_MAP_SUBDISTRICT_HOUSE_ALL = "36";   //附近地图找小区-查看全部详情 ？？？

    public static final String FROM_HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE = "37";   //定位地图

    public static final String FROM_HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE_ALL = "38";   //定位地图-更多小区

    public static final String FROM_HOUSE_LIST_MAP_SUBDISTRICT_HOUSE = "39";   //地图找房

    public static final String FROM_HOUSE_LIST_MAP_SUBDISTRICT_HOUSE_ALL = "40";   //地图找房-查看全部

    public static final String FROM_HOME_PAGE_BUDDY_SUBDISTRICT_HOUSE = "41";   //找搭子

    public static final String FROM_LAUNCHER_BUDDY_SUBDISTRICT_HOUSE = "42";   //启动页参加活动

    public static final String FROM_LAUNCHER_IM = "43";

    public static final String FROM_HOME_PAGE_RENT_BETTER_LIST = "44";   //首页租客优选列表


    public static final String FROM_TOPIC_DETAIL = "49"; //话题详情


    public static final String IM_HOUSE_CARD = "48"; //房源卡片


    public static final String FROM_ROUTE_INTERESTER = "50"; //路线对应的感兴趣

    public static final String FROM_ROUTE_COMMUNITY = "51"; //通勤路线房源列表滑动小区卡片

    public static final String FROM_ROUTE_CONFIRN_DIALOG = "52"; //路线预约弹窗

    public static final String FROM_ROUTE_ORDER = "53"; //路线预约列表最上方模块

    public static final String FROM_HOUSE_DETAIL_ROUTE = "54"; //房源详情页通勤展开

    public static final String FROM_COMMUNITY_DETAIL = "55"; //通勤来啦小区详情页

    public static final String FROM_VIDEO_DETAIL = "68";    // 视频详情页

    public static final String FROM_BUILDING_DETAIL = "69";    // 楼栋图

    public static final String FROM_BUILDING_DETAIL_DIALOG = "70";  // 楼栋图（弹窗）

    public static final String FROM_HOUSE_DETAIL_LIST_DIALOG = "71";


    public static final String FROM_LANDLORD_SHOP = "45";   //地主小屋

    public static final String FROM_SUBLET_DETAIL = "46";   //分租详情

    public static final String FROM_HISTORY_TRADE_DETAIL = "47";   //策划

    public static final String FROM_HOUSE_DETAIL_NEARBY_HOUSE = "64";//房源详情-附近房源

    public static final String FROM_HOUSE_DETAIL_LANDLORD_OTHERS = "65";

    public static final String FROM_HOUSE_DETAIL_LOVER_FIND_HOUSE = "66";   //星动LOVE--房源详情


    public static final String FROM_AREA_SUBDISTRICT_DETAIL = "62";   //区域页小区-查看更多（跳转）

    public static final String FROM_HOUSE_SUB_DISTRICTS = "57";   //查看周边小区（跳转）

    public static final String FROM_RECOMMEND_HOUSE_LIST = "59";   //LOVE扫码找房

    /**
     * Codes "19" to "25" sit together here, while "26" to "33" follow in later runs; declaration
     * order follows grouping, not number.
     */
    public static final String FROM_DISCOUNT_LIMIT = "19";   //租客校招季--限时优惠
    public static final String FROM_HOUSE_DAY_UPDATE = "20";   //租客校招季--当日上新
    public static final String EVALUATION_MORE = "71";   //弹窗--评价更多
    public static final String FROM_GRADUATION_SEASON = "21";   //租客校招季--首页
    public static final String FROM_MAGIC_DEPARTMENT = "22";   //交个租客--转租房源
    public static final String FROM_SALE_APRTMENT = "23";   //交个租客--优质公寓
    public static final String FROM_SALE_SUBWAY_HOUSE = "24";   //交个租客--地铁沿线房源
    public static final String FROM_APARTMENT_DISCOUNT_LIMIT = "25";   //公寓详情--限时优惠

    public static final String FROM_HOT_SUBDISTRICT_CONCERN = "26";   //小区详情--关注
    public static final String FROM_HOT_SUBDISTRICT_SCAN = "27";   //小区详情--扫一扫
    public static final String FROM_HOT_SUBDISTRICT_SEARCH = "28";   //小区详情--查找

    public static final String FROM_APARTMENT_HOME_PAGE = "16";   //公寓详情--首页
    public static final String FROM_APARTMENT_SHOP = "17";   //公寓详情--地主小屋
    public static final String FROM_SUBDISTRICT_SHOP = "29";   //小区详情--地主小屋
    public static final String FROM_OPEN_FEE = "33";   //开通会员--房源详情页弹窗

    public static final String FROM_CHARACTERISTICLOVERS = "30";
    public static final String FROM_CHARACTERISTICONEPERSON = "31";
    public static final String FROM_CHARACTERISTICCHANGE = "32";
    public static final String FROM_HOUSE_FAQ_LIST = "76"; // 房源 -》 房源pk --> faq列表

    /**
     * "77" to "79" form one related run for the on-site viewing screens, next to "76" for the FAQ
     * list.
     */
    public static final String FROM_MY_ONSITE_HOUSE_VIEWING = "77";// 我的代看--租客  房源-》 我的代看
    public static final String FROM_ON_SITE_HOUSE_VIEWING_DETAIL = "78";// 代看详情
    public static final String FROM_ON_SITE_HOUSE_VIEWING_RECOMMEND = "79";// 代看医院列表下边的橘色区域
    /**
     * FROM_IM_CARD2 ("74") and IM_HOUSE_CARD ("48") are different values, so code that treats both
     * as IM card sources must match each one.
     */
    public static final String FROM_IM_CARD2 = "74";
    public static final String FROM_HOUSE_LIST_GZ_CARD = "75";
}
