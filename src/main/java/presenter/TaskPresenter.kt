package presenter

import app.tourists.view.InquiryPlaceholderView
import base.IPresenter

/** The task-choice page loads nothing; its presenter only holds the view. */
interface TaskPresenter : IPresenter

class TaskPresenterImpl(val view: InquiryPlaceholderView) : TaskPresenter
