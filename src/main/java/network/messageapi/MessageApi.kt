/*
 * Declares Retrofit endpoints for message and shop data. Each call returns an RxJava Observable of
 * the server's CommonResp wrapper around a typed payload. No request is sent until that Observable
 * is subscribed.
 */
package network.messageapi

import com.velnono.base.entity.CommonResp
import com.velnono.message.entity.NewListEntity
import com.velnono.message.entity.NoPhotoHouseListEntity
import com.velnono.message.entity.ShopVisitRecordListEntity
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MessageApi {

    /**
     * 获取最新列表
     */
    @POST("App402/New/newList")
    fun fetchNewList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CommonResp<NewListEntity>>

    /**
     * 没有图片的新房列表
     */
    @GET("App402/New/wechatHouseListData")
    fun fetchWechatHouseList(): Observable<CommonResp<NoPhotoHouseListEntity>>

    /**
     * 标记消息为已读
     */
    @POST("App402/Shop/readMessage")
    fun markMessageRead(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CommonResp<String>>

    /**
     * 查看访问过我的店铺的记录列表
     */
    @POST("App402/Shop/shopVisitRecord")
    fun fetchShopVisitRecords(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Observable<CommonResp<ShopVisitRecordListEntity>>

}
