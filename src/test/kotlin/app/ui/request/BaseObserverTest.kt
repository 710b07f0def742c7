/*
 * A Robolectric test of how BaseObserver routes results. A real API call through the app's
 * Retrofit client, answered by a local BackendServer, must reach onSuccess with the response data.
 * A response carrying code 90003 must reach onFailure with the whole response. The observer stores
 * each outcome in a field that the assertions read.
 */
package app.ui.request

import api.ApiConfig
import app.network.HouseApi
import com.velnono.base.entity.CommonResp
import com.velnono.base.entity.OtherDetail
import house.app.HouseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HouseApplication::class)
class BaseObserverTest {
    private var success: OtherDetail? = null
    private var failure: CommonResp<OtherDetail>? = null
    private val observer = object : BaseObserver<OtherDetail>() {
        override fun onSuccess(data: OtherDetail?) { success = data }
        override fun onFailure(resp: CommonResp<OtherDetail>?) { failure = resp }
    }

    companion object {
        /** Before the application starts, so ApiConfig reads the stand-in's URL. */
        @BeforeClass @JvmStatic fun startServer() { BackendServer.start() }
    }

    @Test
    fun codeZeroDeliversResultOtherCodesDeliverMsg() {
        // blockingSubscribe waits on this thread for the call to finish, so the assertions below
        // see the stored value.
        ApiConfig.getClientRetrofit().create(HouseApi::class.java).getOtherDetail("u9").blockingSubscribe(observer)
        assertEquals("u9", success?.user_id)
        assertNull(failure)

        // Clearing success first lets the assertNull below prove that the second delivery did not
        // call onSuccess.
        success = null
        // onNext is fed a constructed response directly, so no network call is involved in this
        // half.
        observer.onNext(CommonResp(90003, "登录已过期，请重新登录"))
        assertNull(success)
        assertEquals("登录已过期，请重新登录", failure?.msg)
    }
}
