package presenter

import app.tourists.view.PushBlankView
import base.IPresenter

/** The customer-convention tips page loads nothing; its presenter only holds the view. */
interface TipsPresenter : IPresenter

class TipsPresenterImpl(val view: PushBlankView) : TipsPresenter
