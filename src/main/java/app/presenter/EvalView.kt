/*
 * Presenter contract with one parameterless request to load evaluations.
 */
package app.presenter

import base.IPresenter

interface EvalView : IPresenter {
    fun loadEvaluation()
}
