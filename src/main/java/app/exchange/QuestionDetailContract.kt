package app.exchange

import base.IPresenter as BaseView

/**
 * Contract for loading one question's detail from request params.
 */
interface QuestionDetailContract : BaseView {
    fun loadQuestionDetail(params: Map<String, Any?>)
}
