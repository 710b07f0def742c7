package topic.presenter

import base.IPresenter as BaseView

/**
 * 消息列表
 */
interface TopicMessageView: BaseView {

    /**
     * 加载列表
     */
    fun loadMessages(params: MutableMap<String, Any>, showLoading: Boolean)
}
