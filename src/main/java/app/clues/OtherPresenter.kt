/*
 * Presenter for an OtherView that adds no behaviour beyond BasePresenter.
 */
package app.clues

import androidx.compose.runtime.internal.StabilityInferred
import mvp.BasePresenter

@StabilityInferred(parameters = 0)
class OtherPresenter(v: OtherView) : BasePresenter<OtherView>(v), OtherContract
