package topic.presenter

import mvp.BaseView

/**
 * 发布话题
 */
interface TopicPublishView: BaseView {

    /**
     * 发布话题
     */
    fun publishTopic(params: MutableMap<String, Any>)
}
