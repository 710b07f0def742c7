package app.topic.api

import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.MyTopicInfoBean
import com.velnono.topic.entity.PublishSuccessBean
import com.velnono.topic.entity.SetUserInfoResp
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicDetailInfoBean
import com.velnono.topic.entity.TopicMessageResultBean
import com.velnono.topic.entity.TopicResultInfo
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *  URl
 *  格式 https://Host/App402/请求类名/方法名
 *
 *  特殊请求类型 FormUrlEncoded参数格式url
 */
interface TopicApi {

    /**
     * 租户动态列表
     */
    @POST("App402/Post/postList")
    @FormUrlEncoded
    fun getPostList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<TopicResultInfo>>

    /**
     * 已发布帖子列表
     * @return MyTopicInfoBean
     */
    @POST("App402/Post/myPost")
    @FormUrlEncoded
    fun getMyPosts(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<MyTopicInfoBean>>

    /**
     * 获取租户动态详情
     * @return TopicDetailInfoBean
     */
    @POST("App402/Post/detail")
    @FormUrlEncoded
    fun getTopicDetail(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<TopicDetailInfoBean>>

    /**
     * 租户点赞
     * @return String
     */
    @POST("App402/Post/likePost")
    @FormUrlEncoded
    fun likePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

    /**
     * 获取热聊留言列表
     *
     * @return TopicMessageResultBean
     */
    @POST("App402/Post/commentList")
    @FormUrlEncoded
    fun getCommentList(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<TopicMessageResultBean>>

    /**
     * 发表热聊留言
     * @return String
     */
    @POST("App402/Post/comment")
    @FormUrlEncoded
    fun postComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

    /**
     * 删除热聊留言
     * @return String
     */
    @POST("App402/Post/delComment")
    @FormUrlEncoded
    fun deleteComment(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>


    /**
     * 发布热聊
     * @return PublishSuccessBean
     */
    @POST("App402/Post/publicPost")
    @FormUrlEncoded
    fun publishPost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<PublishSuccessBean>>

    /**
     * 删除热聊
     * @return String
     */
    @POST("App402/Post/delPost")
    @FormUrlEncoded
    fun deletePost(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<String>>

    /**
     * 拨打电话记录
     *
     * @return TopicCallBean
     */
    @POST("App402/Post/postCall")
    @FormUrlEncoded
    fun postCall(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<TopicCallBean>>


    /**
     * 设置用户信息
     *
     * @return SetUserInfoResp
     */
    @POST("App402/Post/setUserInfo")
    @FormUrlEncoded
    fun setUserInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): Observable<CommonResp<SetUserInfoResp>>
}
