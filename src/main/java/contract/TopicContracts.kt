/*
 * Four view interfaces, each extending a topic presenter's host view. Their overrides forward the
 * callbacks, arguments unchanged, to methods named the way the topic screens implement them. A
 * report result reaches the screen as toggleLike or onLikeToggled.
 */
package contract

import com.velnono.topic.entity.MyTopicInfoBean
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicDetailInfoBean
import com.velnono.topic.entity.TopicMessageResultBean
import com.velnono.topic.entity.TopicResultInfo
import topicview.PostCommentHostView
import topicview.TopicMessageHostView

/** The topic screens' side of the presenters' host views, under the names the screens implement. */
interface TopicListView : PostCommentHostView {
    fun showTopicList(result: TopicResultInfo)
    fun callPhone(item: TopicCallBean)
    fun toggleLike(position: Int)
    fun showToast(message: String?)
    override fun showTopicResult(result: TopicResultInfo) = showTopicList(result)
    override fun showTopicCall(call: TopicCallBean) = callPhone(call)
    override fun onReported(position: Int) = toggleLike(position)
    override fun showMessage(msg: String?) = showToast(msg)
}

/**
 * On the detail screen, the post, its call info, the comment publish and delete results and the
 * messages each reach one abstract method. onFinish has no forward here.
 */
interface TopicDetailView : topicview.TopicDetailView {
    fun showDetail(data: TopicDetailInfoBean)
    fun showCallInfo(result: TopicCallBean)
    fun onLikeToggled()
    fun onCommentSuccess(commentId: String)
    fun onDeleteSuccess()
    fun onError(msg: String?)
    fun onFinish()
    override fun showPostDetail(detail: TopicDetailInfoBean) = showDetail(detail)
    override fun showTopicCall(call: TopicCallBean) = showCallInfo(call)
    override fun onReported() = onLikeToggled()
    override fun onCommentPublished(commentId: String) = onCommentSuccess(commentId)
    override fun onCommentDeleted() = onDeleteSuccess()
    override fun showMessage(msg: String?) = onError(msg)
}

interface MyTopicView : topicview.MyTopicView {
    fun onUserInfoLoaded(result: MyTopicInfoBean)
    fun onDeleteSuccess()
    fun onLoadComplete()
    override fun showTopicInfo(info: MyTopicInfoBean) = onUserInfoLoaded(info)
    /**
     * Hiding the loading state reaches the screen as onDeleteSuccess. onLoadComplete has no
     * forward here.
     */
    override fun hideLoading() = onDeleteSuccess()
}

interface TopicMessageListView : TopicMessageHostView {
    fun showError(msg: String?)
    override fun showMessage(msg: String?) = showError(msg)
}
