/*
 * Backs the MyTopicView screen with two requests: likePost sends post_id to TopicApi.deletePost,
 * and loadList fetches getMyPosts. Each builds the TopicApi client, applies
 * observableTransformer(), and subscribes an inner observer that reports to v. Failures are shown
 * through v.showMessage. Both observers cast getContext() to Activity.
 */
package topic.presenter

import android.app.Activity
import android.content.Context
import api.ApiClient
import app.topic.api.TopicApi
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.MyTopicInfoBean
import io.reactivex.disposables.Disposable
import mvp.BasePresenter
import topicview.MyTopicView

class PostLikePresenter(private val v: MyTopicView): BasePresenter<MyTopicView>(v), PostLikeView {

    /**
     * Only post_id is sent. The reply body is never read: LikePostObserver just calls
     * v.hideLoading() after super.onSuccess.
     */
    override fun likePost(postId: String) {
        val param = mutableMapOf<String, Any>()
        param["post_id"] = postId
        ApiClient.getClientRetrofit().create(TopicApi::class.java)
            .deletePost(param)
            .compose(observableTransformer())
            .subscribe(LikePostObserver(getContext()))
    }

    /**
     * showLoading is handed to TopicInfoObserver, which skips the base onSubscribe when it is
     * false.
     */
    override fun loadList(params: MutableMap<String, Any>, showLoading: Boolean) {
        ApiClient.getClientRetrofit()
            .create(TopicApi::class.java)
            .getMyPosts(params)
            .compose(observableTransformer())
            .subscribe(TopicInfoObserver(showLoading, getContext()))
    }

    inner class LikePostObserver(context: Context?)
        : LoadingObserver<String>(context as Activity){

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            v.hideLoading()
        }

        override fun onFailure(e: CommonResp<String>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }

    inner class TopicInfoObserver(
        private val showLoading: Boolean,
        context: Context?
    ): LoadingObserver<MyTopicInfoBean>(context as Activity){

        /**
         * A null MyTopicInfoBean reaches neither showTopicInfo nor showMessage.
         */
        override fun onSuccess(t: MyTopicInfoBean?) {
            super.onSuccess(t)
            t?.let {
                v.showTopicInfo(it)
            }
        }

        override fun onFailure(e: CommonResp<MyTopicInfoBean>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }

        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }
    }
}
