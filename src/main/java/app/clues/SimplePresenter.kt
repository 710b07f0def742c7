/*
 * Presenter for a SimpleView that adds no behaviour beyond BasePresenter.
 */
package app.clues

import androidx.compose.runtime.internal.StabilityInferred
import mvp.BasePresenter

@StabilityInferred(parameters = 0)
class SimplePresenter(v: SimpleView) :
    BasePresenter<SimpleView>(v), SimpleContract {
}
