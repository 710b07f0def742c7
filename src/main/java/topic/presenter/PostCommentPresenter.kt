/*
 * Turns comment-screen actions into TopicApi requests and routes each result back to the
 * PostCommentHostView v. Every method builds a Retrofit TopicApi client, applies the presenter's
 * observableTransformer(), and subscribes a fresh inner observer. That observer's onSuccess passes
 * a non-null body to v, and its onFailure shows the response msg through v.showMessage. The
 * observers are inner classes so they can reach v. Each one casts getContext() to Activity, so the
 * context must be an Activity when a call is made.
 */
package topic.presenter

import android.app.Activity
import android.content.Context
import api.ApiClient
import app.topic.api.TopicApi
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicResultInfo
import io.reactivex.disposables.Disposable
import mvp.BasePresenter
import topicview.PostCommentHostView

class PostCommentPresenter(private val v: PostCommentHostView)
    : BasePresenter<PostCommentHostView>(v), PostCommentView {

    /**
     * params go unchanged to getPostList; showLoading only reaches TopicResultObserver, where it
     * decides whether the base subscribe handling runs.
     */
    override fun loadList(params: MutableMap<String, Any>, showLoading: Boolean) {
        ApiClient.getClientRetrofit()
            .create(TopicApi::class.java)
            .getPostList(params)
            .compose(observableTransformer())
            .subscribe(TopicResultObserver(showLoading, getContext()))
    }

    /**
     * Posts the single key post_id to TopicApi.postCall; the reply arrives as a TopicCallBean
     * through PostObserver.
     */
    override fun deletePost(postId: String) {
        val param = mutableMapOf<String, Any>()
        param["post_id"] = postId
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .postCall(param)
            .compose(observableTransformer())
            .subscribe(PostObserver(getContext()))
    }

    /**
     * Sends post_id and type to TopicApi.likePost and hands position to ReportObserver, which
     * returns it through v.onReported so the view knows which item the request was for.
     */
    override fun reportPost(id: String, type: String, position: Int) {
        val param = mutableMapOf<String, Any>()
        param["post_id"] = id
        param["type"] = type
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .likePost(param)
            .compose(observableTransformer())
            .subscribe(ReportObserver(position, getContext()))
    }

    inner class TopicResultObserver(
        private val showLoading: Boolean,
        context: Context?
        ): LoadingObserver<TopicResultInfo>(context as Activity){

        /**
         * super runs first; a null body is ignored and v is not told anything.
         */
        override fun onSuccess(t: TopicResultInfo?) {
            super.onSuccess(t)
            t?.let {
                v.showTopicResult(it)
            }
        }

        /**
         * With showLoading false, super.onSubscribe is never called, so LoadingObserver's
         * subscribe-time handling is skipped for this request.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

        override fun onFailure(e: CommonResp<TopicResultInfo>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }


    inner class PostObserver(context: Context?): LoadingObserver<TopicCallBean>(context as Activity){

        override fun onFailure(e: CommonResp<TopicCallBean>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }

        override fun onSuccess(t: TopicCallBean?) {
            super.onSuccess(t)
            t?.let {
                v.showTopicCall(it)
            }
        }
    }

    inner class ReportObserver(private val position: Int, context: Context?): LoadingObserver<String>(context as Activity){

        override fun onFailure(e: CommonResp<String>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            t?.let {
                v.onReported(position)
            }
        }
    }
}
