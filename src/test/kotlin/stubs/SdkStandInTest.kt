package stubs

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkStandInTest {
    @Test
    fun incomingMessageReachesListenerAndUnreadCountWhileSentOneDoesNot() {
        RongIM.init(ApplicationProvider.getApplicationContext(), "key")
        val received = mutableListOf<String>()
        var unread = -1
        RongIM.setOnReceiveMessageListener { m, _ -> received += (m.content as TextMessage).content; false }
        RongIM.getInstance().addUnReadMessageCountChangedObserver({ unread = it }, Conversation.ConversationType.PRIVATE)
        var me: String? = null
        RongIM.connect("u1@t", object : RongIMClient.ConnectCallback() {
            override fun onDatabaseOpened(s: RongIMClient.DatabaseOpenStatus?) {}
            override fun onSuccess(userId: String?) { me = userId }
            override fun onError(code: RongIMClient.ConnectionErrorCode?) {}
        })
        RongIM.getInstance().sendMessage(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")), null, null, null, null)
        RongIMClient.getInstance().receiveMessage(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello")).apply { senderUserId = "u2" })
        assertEquals("u1", me)
        assertEquals(listOf("hello"), received)
        assertEquals(1, unread)
        assertEquals(2, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "u2").size)
    }

    @Test
    fun boundPoiSearchAnswersNearbyPlacesNearestFirst() {
        val query = PoiSearch.Query("地铁", "", "021")
        val search = PoiSearch(ApplicationProvider.getApplicationContext(), query)
        search.bound = PoiSearch.SearchBound(LatLonPoint(31.2320, 121.4740), 3000, true)
        var code = 0
        var names = emptyList<String>()
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) { code = rCode; names = result!!.pois.map { it.title } }
            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        search.searchPOIAsyn()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AMapException.CODE_AMAP_SUCCESS, code)
        assertEquals(listOf("人民广场(地铁站)", "陕西南路(地铁站)", "静安寺(地铁站)"), names)
    }
}
