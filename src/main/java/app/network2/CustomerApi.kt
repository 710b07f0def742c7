package app.network2

import com.velnono.base.entity.CommonResp

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Paths without a leading slash resolve against the Retrofit base URL, so both endpoints inherit
 * its host and path prefix.
 */
interface CustomerApi {
    @GET("App402/Index/changePrivatePageShow")
    fun changePrivatePageShow(): Observable<CommonResp<String>>

    @GET("App402/Index/getCityList")
    fun getCityList(): Observable<CommonResp<String>>

    @GET("App402/Index/getCustomerGroupId")
    fun getCustomerGroupId(): Observable<CommonResp<String>>

    // Streams the response body of the given URL without buffering it in memory.
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>
}
