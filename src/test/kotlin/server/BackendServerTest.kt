package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class BackendServerTest {
    private val http = OkHttpClient()
    private lateinit var base: String

    @Before fun start() { base = BackendServer.start() }
    @After fun stop() = BackendServer.stop()

    private fun post(path: String, vararg form: Pair<String, String>, token: String? = null): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val req = Request.Builder().url(base + path).post(body).apply { token?.let { header("token", it) } }.build()
        return http.newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun ids(resp: JsonObject) = resp["result"].asJsonObject["list"].asJsonArray.map { it.asJsonObject["house_id"].asString }

    @Test fun listsArePagedAndFiltered() {
        assertEquals(listOf("5001", "5002"), ids(post("App402/House/getHouseList", "city_id" to "1", "P" to "1", "S" to "2")))
        assertEquals(listOf("5003", "5004"), ids(post("App402/House/getHouseList", "city_id" to "1", "P" to "2", "S" to "2")))
        assertEquals(listOf("5007"), ids(post("App402/House/getHouseList", "keyword" to "西湖")))
        assertEquals(listOf("5001", "5003"), ids(post("App402/House/getHouseList", "city_id" to "1", "start_price" to "5000", "end_price" to "8000")))
    }

    @Test fun writeShowsInLaterRead() {
        post("App402/House/collectHouse", "house_id" to "5002")
        assertEquals(listOf("5002"), ids(post("App402/House/collectHouseList")))
        post("App402/House/cancelCollectHouse", "house_id" to "5002")
        assertEquals(emptyList<String>(), ids(post("App402/House/collectHouseList")))
    }

    @Test fun loginChecksCodeAndIssuesToken() {
        val json = "application/json".toMediaType()
        fun login(code: String) = http.newCall(Request.Builder().url(base + "user/star/login")
            .post("""{"mobile":"13800000000","smsCode":"$code"}""".toRequestBody(json)).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val wrong = login("000000")
        assertEquals(1, wrong["code"].asInt)
        assertEquals("验证码错误", wrong["msg"].asString)
        assertEquals(90003, post("App402/Post/myPost")["code"].asInt)
        val token = login("123456")["result"].asJsonObject["token"].asString
        assertEquals(0, post("App402/Post/myPost", token = token)["code"].asInt)
    }

    @Test fun uploadIsServedBack() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.jpg", "JPEG".toRequestBody("image/jpeg".toMediaType())).build()
        val url = http.newCall(Request.Builder().url(base + "upload").post(body).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["result"].asJsonObject["url"].asString }
        assertEquals("JPEG", http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() })
    }

    @Test fun ordersStayUnpaidUntilTestMarksThem() {
        val order = post("App402/Pay/getPaySign", "pay_type" to "3")["result"].asJsonObject["order_id"].asString
        fun status() = post("App402/Pay/getOrderPayStatus", "order_id" to order)["result"].asJsonObject["pay_status"].asString
        assertEquals("0", status())
        BackendServer.markPaid(order)
        assertEquals("1", status())
    }
}
