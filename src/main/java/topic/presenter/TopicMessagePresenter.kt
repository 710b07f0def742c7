/*
 * Loads the message list for TopicMessageHostView v with a single request: params go unchanged to
 * TopicApi.getCommentList, through observableTransformer(), into a MessageObserver. That observer
 * passes a non-null TopicMessageResultBean to v.showMessages and shows the failure msg via
 * v.showMessage. It casts getContext() to Activity.
 */
package topic.presenter

import android.app.Activity
import android.content.Context
import api.ApiClient
import app.topic.api.TopicApi
import app.ui.request.LoadingObserver
import com.velnono.base.entity.CommonResp
import com.velnono.topic.entity.TopicMessageResultBean
import io.reactivex.disposables.Disposable
import mvp.BasePresenter
import topicview.TopicMessageHostView

class TopicMessagePresenter(private val v: TopicMessageHostView)
    : BasePresenter<TopicMessageHostView>(v), TopicMessageView {

    override fun loadMessages(params: MutableMap<String, Any>, showLoading: Boolean) {
        ApiClient.getClientRetrofit()
            .create(TopicApi::class.java)
            .getCommentList(params)
            .compose(observableTransformer())
            .subscribe(MessageObserver(showLoading, getContext()))
    }

    inner class MessageObserver(
        private val showLoading: Boolean,
        context: Context?
        ): LoadingObserver<TopicMessageResultBean>(context as Activity){

        /**
         * A null body is dropped after super.onSuccess.
         */
        override fun onSuccess(t: TopicMessageResultBean?) {
            super.onSuccess(t)
            t?.let {
                v.showMessages(it)
            }
        }

        /**
         * When showLoading is false, the Disposable is not passed to LoadingObserver.onSubscribe,
         * so its subscribe handling is skipped.
         */
        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                super.onSubscribe(d)
            }
        }

        override fun onFailure(e: CommonResp<TopicMessageResultBean>?) {
            super.onFailure(e)
            v.showMessage(e?.msg)
        }
    }
}
