package presenter

import app.tourists.view.ContactBlankView
import base.IPresenter

/** Presenter of the renters tab host; the tab itself loads nothing, its pages do. */
interface TouristsPresenter : IPresenter

class TouristsPresenterImpl(val view: ContactBlankView) : TouristsPresenter
