/*
 * Contract for the like and list requests that PostLikePresenter implements.
 */
package topic.presenter

import base.IPresenter

/**
 * 用户点赞帖子
 */
interface PostLikeView: IPresenter {

    fun likePost(postId: String)

    /**
     * 加载列表
     */
    fun loadList(params: MutableMap<String, Any>, showLoading: Boolean)
}
