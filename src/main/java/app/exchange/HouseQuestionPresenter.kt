/*
 * Loads house question lists and special-answer lists through HomeApiService and passes non-null
 * results to HouseQuestionView. Both methods follow the same path. The parameter map is cast
 * unchecked to Map<String, Any>, so null values are not removed. The request is bound to the
 * presenter lifecycle and observed with a LoadingObserver made from context, which must be an
 * Activity.
 */
package app.exchange

import android.app.Activity
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.LoadingObserver
import com.velnono.homemodule.bean.HouseQuestionResult
import com.velnono.homemodule.bean.QuestionBean
import com.velnono.homemodule.bean.SpecialAnswerInfo
import home.view.HouseQuestionView
import mvp.BasePresenter

class HouseQuestionPresenter(private val v: HouseQuestionView) : BasePresenter<HouseQuestionView>(
    v
), HouseQuestionContract {
    override fun loadHouseQuestions(params: Map<String, Any?>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).questionList(@Suppress("UNCHECKED_CAST") (params as Map<String, Any>))
            .compose(bindToLifecycle())
            ?.subscribe(object :
                LoadingObserver<HouseQuestionResult<QuestionBean>>(context as Activity) {
                // A null result is dropped without calling the view.
                override fun onSuccess(result: HouseQuestionResult<QuestionBean>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        v.showQuestions(result)
                    }
                }
            })
    }

    override fun loadSpecialAnswers(params: Map<String, Any?>) {
        ApiConfig.getClientRetrofit().create(HomeApiService::class.java).specialAnswerList(@Suppress("UNCHECKED_CAST") (params as Map<String, Any>))
            .compose(bindToLifecycle())
            ?.subscribe(object :
                LoadingObserver<HouseQuestionResult<SpecialAnswerInfo>>(context as Activity) {
                // Same as loadHouseQuestions: only a non-null result reaches showSpecialAnswers.
                override fun onSuccess(result: HouseQuestionResult<SpecialAnswerInfo>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        v.showSpecialAnswers(result)
                    }
                }
            })
    }
}
