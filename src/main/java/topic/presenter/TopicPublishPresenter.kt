/*
 * Publishes a post: publishTopic sends params to TopicApi.publishPost through
 * observableTransformer() and PublishObserver, which reports the outcome to TopicPublishHostView
 * v.
 */
package topic.presenter

import android.app.Activity
import android.content.Context
import api.ApiClient
import app.topic.api.TopicApi
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.PublishSuccessBean
import mvp.BasePresenter
import topicview.TopicPublishHostView

class TopicPublishPresenter(private val v: TopicPublishHostView)
    : BasePresenter<TopicPublishHostView>(v), TopicPublishView {

    override fun publishTopic(params: MutableMap<String, Any>) {
        ApiClient.getClientRetrofit()
            .create(TopicApi::class.java)
            .publishPost(params)
            .compose(observableTransformer())
            .subscribe(PublishObserver(getContext()))
    }

    inner class PublishObserver(context: Context?)
        : LoadingObserver<PublishSuccessBean>(context as Activity){

        /**
         * Both the bean and its post_id must be non-null for v.onPublishSuccess; otherwise v gets
         * neither a success nor a failure callback.
         */
        override fun onSuccess(t: PublishSuccessBean?) {
            super.onSuccess(t)
            t?.post_id?.let {
                v.onPublishSuccess(it)
            }
        }

        /**
         * Failure goes to onPublishFailed with the msg, which may be null, instead of to
         * showMessage.
         */
        override fun onFailure(e: CommonResp<PublishSuccessBean>?) {
            super.onFailure(e)
            v.onPublishFailed(e?.msg)
        }
    }
}
