package com.velnono

import api.ApiConfig
import api.house.HomeApiService
import app.common.PrefsStore
import app.user.api.UserApi
import com.velnono.user.UserScreenSteps
import house.app.HouseApplication
import network.TouristsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * The backend stand-in's rules that the jobs' results hang on, through the app's own API calls: the price check and
 * the balance (order hall, lead sale), writes that are kept or refused, list filters, and the answers a paid order opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class BackendRulesTest : UserScreenSteps() {
    private val tourists get() = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
    private val home get() = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)
    private val user get() = ApiConfig.getClientRetrofit().create(UserApi::class.java)

    private fun read(path: String) = java.net.URL(System.getProperty("app.baseUrl") + path).readText()

    @Test fun priceCheckAndPurchasesFollowTheOrderAndTheBalance() {
        login()
        // no order named: the top-up answer; an order: its price against the balance (128.00)
        assertEquals("2", tourists.getBeforeGrabPush(null, "", "").blockingFirst().result!!.status)
        val priced = tourists.getBeforeGrabPush(null, "9002", "1").blockingFirst().result!!
        assertEquals(listOf("3", "25", "9002"), listOf(priced.status, priced.origin_price, priced.orderId))
        assertEquals("1", tourists.getBeforeGrabPush("s3", "", "").blockingFirst().result!!.status)
        assertNotEquals(0, tourists.getBeforeGrabPush(null, "9999", "").blockingFirst().code)
        // a free grab refuses a priced order; the pre-grab charges the balance and moves the order to the running ones
        assertEquals("该订单不是免费单", tourists.grabFreePush("9002").blockingFirst().msg)
        assertEquals(0, tourists.addPreAlternate(mutableMapOf("push_id" to "9002", "pre_alternate_scene" to 1, "discount_coupon_id" to "")).blockingFirst().code)
        val hall = tourists.getTripSellList(mapOf("P" to "1")).blockingFirst().result!!
        assertEquals("103.00", hall.account_balance)
        assertEquals(listOf("9001"), hall.list!!.map { it.push_id })
        assertTrue(tourists.getPreAlternateList(mutableMapOf()).blockingFirst().result!!.list!!.any { it.push_id == "9002" })
        // a lead dearer than the balance is refused and stays for sale
        assertEquals("余额不足，请先充值", tourists.buyClueByAccountBalance("s3").blockingFirst().msg)
        assertEquals("103.00", tourists.getClueSellList("", 1, 10).blockingFirst().result!!.account_balance)
    }

    @Test fun writesAreKeptOrRefusedNamingWhatFailed() {
        // a write no rule keeps fails and names its path
        val unkept = tourists.editRobPushSwitch("1").blockingFirst()
        assertTrue(unkept.msg, unkept.code != 0 && unkept.msg!!.contains("App402/Clue/editRobPushSwitch"))
        // the caller's own record needs a caller
        assertEquals(90003, user.setUserInfo(mapOf("position" to "店长")).blockingFirst().code)
        // a note on a collected house is kept on the collection
        login()
        assertEquals(0, ApiConfig.getClientRetrofit().create(app.house.api.HouseApi::class.java)
            .editHouseComment(mapOf("house_id" to "5004", "house_comment" to "采光好")).blockingFirst().code)
        assertTrue(read("App402/House/collectHouseList").contains("\"house_comment\":\"采光好\""))
        // a grabbed online-viewing renter leaves the offered ones for the grabbed ones
        assertEquals(0, tourists.getHouseLookClue("hl1").blockingFirst().code)
        assertTrue(read("App402/HouseLook/myClueList").contains("租客阿杰") && !read("App402/HouseLook/getClueList").contains("租客阿杰"))
        // the face check answers the outcome the app reported (the stand-in's verification fails)
        val check = mapOf("check_id" to "c10001")
        assertNull(user.checkUserAuthStatus(check).blockingFirst().result?.face_status)
        home.receiveTencentFaceVerifyResult(mapOf("status" to "2", "error_message" to "人脸验证未通过")).blockingFirst()
        assertEquals("2", user.checkUserAuthStatus(check).blockingFirst().result!!.face_status)
    }

    @Test fun listsFilterByDayTextAndChosenValues() {
        fun booked(day: String) = home.appointmentHouseList(mapOf("appointment_time" to day)).blockingFirst().result!!.list!!.map { it.appointment_id }
        assertEquals(listOf("9001"), booked("2026-12-16"))
        assertEquals(listOf("9002"), booked("2026-12-17"))
        assertEquals(listOf("5001"), home.getHouseList(mutableMapOf("is_sale" to 1)).blockingFirst().result!!.list!!.map { it.house_id })
        assertEquals(listOf("9002"), tourists.getTripSellList(mapOf("search_str" to "张江")).blockingFirst().result!!.list!!.map { it.push_id })
        assertEquals(1, tourists.getMyCustomerList(mutableMapOf("wx_name" to "小陈")).blockingFirst().result!!.list!!.size)
        assertEquals(0, tourists.getMyCustomerList(mutableMapOf("wx_name" to "小王")).blockingFirst().result!!.list!!.size)
    }

    /** The city's areas and lines as the home page stores them (only the levels under each top entry): the pickers' levels stay filled. */
    @Test fun cityAreasAndLinesKeepTheLocationPickersFilled() {
        val dao = com.velnono.base.greendao.GreenDaoManager.getInstance()
        dao.deleteAreaByCityId("1")
        val lists = home.getSubwayAndAreaList("1", null, null).blockingFirst().result!!
        app.common.CityUtil.saveAreasAsync("1", lists.getAreaList())
        app.common.CityUtil.saveAreasAsync("1", lists.getSubwayList())
        settle { dao.obtainAreaSet("fid", "101").size == 3 && dao.obtainSubSet("fid", "1").size == 2 }
        assertEquals(listOf("101", "102", "103"), dao.obtainAreaSet("fid", "1").map { it.id })
        assertEquals(listOf("陆家嘴", "张江", "世纪公园"), dao.obtainAreaSet("fid", "101").map { it.name })
        assertEquals(listOf("2号线", "9号线"), dao.obtainSubSet("fid", "1").map { it.name })
    }

    @Test fun paidAnswersNeedTheCallersOwnOrderForWhatItBought() {
        login()
        val deposit = home.submitOrder().blockingFirst().result!!.order_id!!
        BackendServer.markPaid(deposit)
        assertEquals("1", home.getUserInfo(mapOf()).blockingFirst().result!!.package_auth_status)
        // the deposit bought neither VIP days nor the lead service
        assertEquals("未开通", user.getVipPay("", "").blockingFirst().result!!.user_vip!!.vip_day_str)
        assertEquals("0", tourists.getClueBase().blockingFirst().result!!.is_purchased)
        // a quarterly package (clue_mean_type 2) paid: its 90 days and the lead service
        BackendServer.markPaid(user.getPaySign(mapOf("source" to "5", "pay_method" to "1", "clue_mean_type" to "2")).blockingFirst().result!!.order_id)
        assertEquals("会员剩余90天", user.getVipPay("", "").blockingFirst().result!!.user_vip!!.vip_day_str)
        assertEquals("1", tourists.getClueBase().blockingFirst().result!!.is_purchased)
        // signed out, nobody's order counts
        PrefsStore.putString("user_info", "")
        assertEquals("0", tourists.getClueBase().blockingFirst().result!!.is_purchased)
        assertFalse(home.getUserInfo(mapOf()).blockingFirst().result!!.package_auth_status == "1")
    }
}
