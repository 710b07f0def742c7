package topic.presenter

import mvp.BaseView

/**
 * 消息列表
 */
interface TopicMessageView: BaseView {

    /**
     * 加载列表
     */
    fun loadMessages(params: MutableMap<String, Any>, showLoading: Boolean)
}
