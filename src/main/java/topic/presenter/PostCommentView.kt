/*
 * Contract for the comment-screen actions that PostCommentPresenter implements.
 */
package topic.presenter

import base.IPresenter

/**
 * 话题评论
 */
interface PostCommentView: IPresenter {

    /**
     * 删除帖子
     */
    fun deletePost(postId: String)

    /**
     * 加载列表
     */
    fun loadList(params: MutableMap<String, Any>, showLoading: Boolean)

    /**
     * position is passed back to the view once the report succeeds.
     */
    fun reportPost(id: String, type: String, position: Int)
}
