package app.exchange

import base.IPresenter as BaseView

/**
 * Contract for a house's question list and its special answers.
 */
interface HouseQuestionContract : BaseView {
    fun loadHouseQuestions(params: Map<String, Any?>)
    fun loadSpecialAnswers(params: Map<String, Any?>)
}
