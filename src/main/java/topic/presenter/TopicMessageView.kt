package topic.presenter

import base.IPresenter

/**
 * 消息列表
 */
interface TopicMessageView: IPresenter {

    /**
     * 加载列表
     */
    fun loadMessages(params: MutableMap<String, Any>, showLoading: Boolean)
}
