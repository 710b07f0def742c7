/*
 * Fetches a question's answers through answerList and passes a non-null result to
 * QuestionDetailView. The map is cast unchecked to non-null values, the request is tied to the
 * presenter lifecycle, and the loading observer requires context to be an Activity.
 */
package app.exchange

import android.app.Activity
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.QuestionDetailResult
import home.view.QuestionDetailView
import mvp.BasePresenter

class QuestionDetailPresenter(private val v: QuestionDetailView) : BasePresenter<QuestionDetailView>(
    v
), QuestionDetailContract {
    override fun loadQuestionDetail(params: Map<String, Any?>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).answerList(@Suppress("UNCHECKED_CAST") (params as Map<String, Any>))
            .compose(bindToLifecycle())
            ?.subscribe(object : LoadingObserver<QuestionDetailResult>(context as Activity) {
                // A null result is ignored, so the view keeps whatever it last showed.
                override fun onSuccess(result: QuestionDetailResult?) {
                    super.onSuccess(result)
                    if (result != null) {
                        v.showQuestionDetail(result)
                    }
                }
            })
    }
}
