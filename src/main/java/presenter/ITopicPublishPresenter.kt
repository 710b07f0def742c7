package presenter

/** Publish page presenter, by the name the page gives it. */
typealias ITopicPublishPresenter = topic.presenter.TopicPublishPresenter
