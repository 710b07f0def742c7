package topic.presenter

import base.IPresenter

/**
 * 动态详情信息
 */
interface PostDetailView: IPresenter {

    /**
     * 加载列表
     */
    fun loadList(params: MutableMap<String, Any>, showLoading: Boolean)

    /**
     * 分享话题
     */
    fun sharePost(postId: String)

    /**
     * 举报话题
     */
    fun reportPost(id: String, type: String)

    /**
     * 发表评论
     */
    fun publishComment(params: MutableMap<String, Any>)

    /**
     * 删除评论
     */
    fun deleteComment(commentId: String)
}
