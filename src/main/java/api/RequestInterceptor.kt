package api

import app.common.PrefsStore
import app.common.UserInfoUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the login session with every request: the stored token and user id as headers (left out
 * while nobody is signed in), plus the selected city.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Under the backend stand-in ("app.baseUrl"), full URLs to the app's own .example hosts go to it too.
        val standIn = System.getProperty("app.baseUrl")?.toHttpUrlOrNull()
        val url = chain.request().url
        if (standIn != null && url.host != standIn.host && url.host.endsWith(".example")) {
            builder.url(url.newBuilder().scheme(standIn.scheme).host(standIn.host).port(standIn.port).build())
        }
        val token = UserInfoUtil.getToken(null)
        if (token.isNotEmpty()) {
            builder.header("token", token)
            builder.header("user_id", UserInfoUtil.getUserId(null))
        }
        PrefsStore.getString("city_id")?.takeIf { it.isNotEmpty() }?.let { builder.header("city_id", it) }
        return chain.proceed(builder.build())
    }
}
