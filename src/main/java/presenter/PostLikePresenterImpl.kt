package presenter

/** My-topics page presenter, by the name the page gives it. */
typealias PostLikePresenterImpl = topic.presenter.PostLikePresenter
