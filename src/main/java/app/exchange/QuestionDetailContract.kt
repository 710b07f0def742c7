/*
 * Presenter contract with a single request that loads one question's detail from a parameter map.
 */
package app.exchange

import base.IPresenter

interface QuestionDetailContract : IPresenter {
    fun loadQuestionDetail(params: Map<String, Any?>)
}
