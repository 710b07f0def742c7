/*
 * Checks core rules under Robolectric with a plain Application. It covers how BaseUrlStore picks a
 * base URL, and how a stored user record becomes login state and the session headers
 * RequestInterceptor adds. It also covers how GreenDaoManager seeds, queries and replaces area and
 * subway rows per city. The tests share process-wide state: a system property, PrefsStore and the
 * DAO singleton. Only the base URL test restores what it changes, in its finally block.
 */
package com.velnono.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.RequestInterceptor
import app.common.CityUtil
import app.common.PrefsStore
import app.common.StringUtils2
import com.velnono.base.greendao.GreenDaoManager
import com.velnono.base.greendao.Sub
import config.BaseUrlStore
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCoreRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun baseUrlPrefersSavedChoiceThenPropertyThenDefault() {
        val store = BaseUrlStore(app)
        // clearProperty returns the previous value, kept so finally can put it back. With the
        // property cleared, only the default applies.
        val running = System.clearProperty("app.baseUrl")
        assertEquals(BaseUrlStore.DEFAULT_URL, store.baseUrl)
        System.setProperty("app.baseUrl", "http://127.0.0.1:8080")
        try {
            // A property value without a trailing slash comes back with one appended.
            assertEquals("http://127.0.0.1:8080/", store.baseUrl)
            store.saveBaseUrl("http://apitest.lodging.example/")
            // A new BaseUrlStore still sees the saved choice, so the choice is persisted rather
            // than held in the instance, and it outranks the property.
            assertEquals("http://apitest.lodging.example/", BaseUrlStore(app).baseUrl)
            assertEquals(1, store.environment())
        } finally {
            if (running == null) System.clearProperty("app.baseUrl") else System.setProperty("app.baseUrl", running)
        }
    }

    /** The user record login stores drives the login state and the session headers. */
    @Test
    fun storedLoginSendsSessionHeaders() {
        PrefsStore.init(app)
        // Sends one request through RequestInterceptor and then a last interceptor. That
        // interceptor records the request as modified and answers 200 with an empty JSON body, so
        // no network call is made.
        fun headersSent(): Request {
            var seen: Request? = null
            OkHttpClient.Builder().addInterceptor(RequestInterceptor()).addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build().newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().close()
            return seen!!
        }
        assertFalse(StringUtils2.isLoggedIn(app))
        // With no user_info stored, no token header is added.
        assertNull(headersSent().header("token"))
        PrefsStore.putString("user_info", """{"user_id":"u7","token":"t123","mobile":"13800000000"}""")
        assertTrue(StringUtils2.isLoggedIn(app))
        assertEquals("t123", headersSent().header("token"))
        assertEquals("u7", headersSent().header("user_id"))
        // setLoggedIn(false) alone turns isLoggedIn back to false, even though user_info is still
        // stored.
        PrefsStore.setLoggedIn(false)
        assertFalse(StringUtils2.isLoggedIn(app))
    }

    @Test
    fun areaStoreIsSeededAndReplacedPerCity() {
        val dao = GreenDaoManager.getInstance()
        dao.init(app)
        // The seeded store holds three areas under city 1 (101 to 103) and two under city 2.
        assertEquals(listOf("101", "102", "103"), dao.obtainAreaSet("fid", "1").map { it.id })
        assertEquals("101", dao.obtainArea("id", "10102")?.fid)
        // Deleting city 1 removes its districts and their children, such as 10102 under 101, while
        // city 2's rows remain.
        dao.deleteAreaByCityId("1")
        assertTrue(dao.obtainAreaSet("fid", "1").isEmpty())
        assertNull(dao.obtainArea("id", "10102"))
        assertEquals(2, dao.obtainAreaSet("fid", "2").size)
        // A field name carrying SQL yields an empty result rather than running or throwing.
        assertTrue(dao.obtainAreaSet("fid; DROP TABLE area", "1").isEmpty())
    }

    /** The subway list that comes for another city replaces the stored lines and stations (lines sit under fid "0"). */
    @Test
    fun subwayListOfAnotherCityReplacesTheStoredLines() {
        val dao = GreenDaoManager.getInstance()
        dao.init(app)
        fun saved(cityId: String, line: String, station: String): List<String> {
            // Lines sit under fid 0 and stations under their line id, so each call stores one line
            // holding one station.
            val sub = Sub().apply { id = line; fid = "0"; sub = listOf(Sub().also { it.id = station; it.fid = line }) }
            CityUtil.saveAreasAsync(cityId, listOf(sub))
            // saveAreasAsync writes in the background. The helper polls every 20 ms for up to 3
            // seconds until the station exists and the stored lines equal just this line.
            val end = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < end &&
                (dao.obtainSub("id", station) == null || dao.obtainSubSet("fid", "0").map { it.id } != listOf(line))) Thread.sleep(20)
            return dao.obtainSubSet("fid", "0").map { it.id }
        }
        saved("1", "s2", "s201")
        // Saving city 2's line leaves only s14 under fid 0. City 1's station s201 is gone.
        assertEquals(listOf("s14"), saved("2", "s14", "s1401"))
        assertNull(dao.obtainSub("id", "s201"))
        assertEquals("s14", dao.obtainSub("id", "s1401")?.fid)
    }
}
