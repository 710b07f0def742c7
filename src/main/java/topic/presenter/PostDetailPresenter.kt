/*
 * Drives the post detail screen: loading the detail, sending post_id to postCall, reporting,
 * publishing and deleting comments, each as one TopicApi request. Each method builds the TopicApi
 * client, applies observableTransformer(), and subscribes its own inner observer. That observer
 * passes a successful body to the TopicDetailView v and shows the response msg on failure. Only
 * loadList can skip LoadingObserver's subscribe handling, via showLoading. Every observer casts
 * getContext() to Activity, so the presenter needs an Activity context.
 */
package topic.presenter

import android.app.Activity
import android.content.Context
import api.ApiClient
import app.topic.api.TopicApi
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicDetailInfoBean
import io.reactivex.disposables.Disposable
import mvp.BasePresenter
import topicview.TopicDetailView

class PostDetailPresenter(private val v: TopicDetailView)
    : BasePresenter<TopicDetailView>(v), PostDetailView {

    /**
     * params go to getTopicDetail unchanged; the caller builds them.
     */
    override fun loadList(params: MutableMap<String, Any>, showLoading: Boolean) {
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .getTopicDetail(params)
            .compose(observableTransformer())
            .subscribe(PostDetailObserver(showLoading, getContext()))
    }

    /**
     * Sends only post_id to TopicApi.postCall; FollowObserver passes the TopicCallBean reply to
     * v.showTopicCall.
     */
    override fun sharePost(postId: String) {
        val param = mutableMapOf<String, Any>()
        param["post_id"] = postId
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .postCall(param)
            .compose(observableTransformer())
            .subscribe(FollowObserver(getContext()))
    }

    /**
     * params pass straight to postComment; on success the returned String is handed to
     * v.onCommentPublished.
     */
    override fun publishComment(params: MutableMap<String, Any>) {
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .postComment(params)
            .compose(observableTransformer())
            .subscribe(CommentObserver(getContext()))
    }

    /**
     * Sends post_id and type to likePost. Unlike PostCommentPresenter.reportPost, no position is
     * carried, so v.onReported() takes no argument.
     */
    override fun reportPost(id: String, type: String) {
        val param = mutableMapOf<String, Any>()
        param["post_id"] = id
        param["type"] = type
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .likePost(param)
            .compose(observableTransformer())
            .subscribe(SharePostObserver(getContext()))
    }

    /**
     * Keyed by comment_id, not post_id; the reply body is not read.
     */
    override fun deleteComment(commentId: String) {
        val param = mutableMapOf<String, Any>()
        param["comment_id"] = commentId
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .deleteComment(param)
            .compose(observableTransformer())
            .subscribe(DeleteCommentObserver(getContext()))
    }

    inner class PostDetailObserver(private val showLoading: Boolean, context: Context?)
        : LoadingObserver<TopicDetailInfoBean>(context as Activity){

        override fun onSuccess(t: TopicDetailInfoBean?) {
            super.onSuccess(t)
            t?.let {
                v.showPostDetail(it)
            }
        }

        override fun onFailure(e: CommonResp<TopicDetailInfoBean>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }

        /**
         * showLoading false means super.onSubscribe is not called, skipping LoadingObserver's
         * subscribe handling for this load.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }

    inner class FollowObserver(context: Context?): LoadingObserver<TopicCallBean>(context as Activity){

        override fun onSuccess(t: TopicCallBean?) {
            super.onSuccess(t)
            t?.let {
                v.showTopicCall(it)
            }
        }

        override fun onFailure(e: CommonResp<TopicCallBean>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }

    inner class SharePostObserver(context: Context?): LoadingObserver<String>(context as Activity){

        /**
         * Only a non-null String body triggers v.onReported(); a null body stops after super.
         */
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            t?.let {
                v.onReported()
            }
        }

        override fun onFailure(e: CommonResp<String>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }

    inner class CommentObserver(context: Context?): LoadingObserver<String>(context as Activity){

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            t?.let {
                v.onCommentPublished(it)
            }
        }

        override fun onFailure(e: CommonResp<String>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }

    inner class DeleteCommentObserver(context: Context?): LoadingObserver<String>(context as Activity){

        /**
         * Unlike the other observers, this calls v.onCommentDeleted() even when t is null, so any
         * success response counts.
         */
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            v.onCommentDeleted()
        }

        override fun onFailure(e: CommonResp<String>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }
}
