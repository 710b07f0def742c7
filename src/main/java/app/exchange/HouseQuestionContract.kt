/*
 * Presenter contract for loading house questions and special answers from parameter maps.
 */
package app.exchange

import base.IPresenter

interface HouseQuestionContract : IPresenter {
    fun loadHouseQuestions(params: Map<String, Any?>)
    fun loadSpecialAnswers(params: Map<String, Any?>)
}
