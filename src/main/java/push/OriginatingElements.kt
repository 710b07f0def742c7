package push

import app.push.PushListContract
import app.tourists.view.ContactMarkerView
import mvp.BasePresenter

/** Presenter of the lead-purchase web page: the page itself talks to the backend, so it requests nothing. */
class OriginatingElements(view: ContactMarkerView) : BasePresenter<ContactMarkerView>(view), PushListContract
