/*
 * Routes a tapped push to a page. dispatchPush records a statistic, parses the payload's urlScheme
 * and copies its query parameters into a Bundle. Three URL substrings are tested in a fixed order;
 * they open MainActivity and post EventBus events or use a named route. Other URLs go to Router,
 * or to a newly started MainActivity when none is on the stack. With no urlScheme, MainActivity
 * just starts.
 */
package app.push2

import org.greenrobot.eventbus.EventBus as c_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.velnono.base.entity.CommonBean
import com.velnono.star.main.MainActivity
import router.NavigationHelper
import router.Router
import statistics.PageStatistics
import app.common.ActivityStack
import app.common.StringUtils2

object PushDispatcher {

    // Opens the page a tapped push points to through its "urlScheme" extra
    fun dispatchPush(context: Context, msg: String?, jsonObject: Map<String, String>?) {
        // code is null when the map has no "code" entry; the placeholder is used only when the
        // whole map is null.
        val code = if (jsonObject != null) jsonObject["code"] else "无"
        // TextUtils.isEmpty is true for both null and empty input, so the !! cannot fail.
        val iconType = if (TextUtils.isEmpty(msg)) "无" else msg!!
        val urlScheme = jsonObject?.get("urlScheme")
        // This runs before any routing, so every call is counted, even one without a urlScheme.
        PageStatistics.record(code, 2, iconType)

        if (!TextUtils.isEmpty(urlScheme)) {
            val uri = Uri.parse(urlScheme)
            // An opaque, non-hierarchical URI makes this call throw, so urlScheme must be
            // hierarchical.
            val keys = uri.getQueryParameterNames()
            val bundle = Bundle()
            if (StringUtils2.isNotEmpty(keys)) {
                for (key in keys) {
                    var value = uri.getQueryParameter(key)
                    if (value == null) value = ""
                    bundle.putString(key, value)
                }
            }

            // Example: ...messgePage?push_id=7 with no MainActivity opens /OARAPPModule/mainPage
            // with push_id=7 and switch_fragemnt=2; otherwise MainActivity is started and two
            // events are posted.
            if (StringUtils2.hasText(urlScheme) && urlScheme?.contains("Realtorwell://startApp/OARMessageModule/messgePage") == true) {
                if (ActivityStack.findActivityByClass(MainActivity::class.java) == null) {
                    bundle.putString("switch_fragemnt", "2")
                    NavigationHelper.openWithBundle(context, "/OARAPPModule/mainPage", bundle)
                } else {
                    var intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    c_2.getDefault().post(CommonBean("switch_message_fragemnt", "1"))
                    c_2.getDefault().post(CommonBean("refresh_message_fragemnt", "1"))
                }
                return
            }

            if (StringUtils2.hasText(urlScheme) && urlScheme?.contains("/OARRenterSourceModule/newTripNotification") == true) {
                var intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                c_2.getDefault().post(CommonBean("switch_tourists_fragemnt", "1"))
                // bundle.getString returns null when the URL has no push_id query parameter, so
                // the event then carries null.
                c_2.getDefault().post(CommonBean("refresh_top_clues", bundle.getString("push_id")))
                return
            }

            if (ActivityStack.findActivityByClass(MainActivity::class.java) == null) {
                // This new bundle shadows the one above, so only urlScheme is passed on and the
                // parsed query parameters are dropped.
                var bundle = Bundle()
                bundle.putString("urlScheme", urlScheme)
                var intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } else {
                if (StringUtils2.hasText(urlScheme) &&
                    urlScheme?.contains("OARRenterSourceModule/pushCostDetailPage") == true
                ) {
                    var intent = Intent(context, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    c_2.getDefault().post(CommonBean("switch_tourists_fragemnt", "1"))
                    c_2.getDefault().post(CommonBean("tpage", "1"))
                    return
                }

                // If no activity is on the stack, the given context is used instead.
                Router.getInstance().openUrl(ActivityStack.topActivity() ?: context, urlScheme)
            }
        } else {
            var intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
