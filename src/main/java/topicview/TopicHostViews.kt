/*
 * Declares the callbacks that topic presenters use to hand results to their screens: topic lists
 * and calls, a post's detail, the user's own topic info, messages and publishing outcomes. Each
 * interface extends BaseView, and each declares showMessage for a text the screen should display.
 */
package topicview

import com.velnono.topic.entity.MyTopicInfoBean
import com.velnono.topic.entity.TopicCallBean
import com.velnono.topic.entity.TopicDetailInfoBean
import com.velnono.topic.entity.TopicMessageResultBean
import com.velnono.topic.entity.TopicResultInfo
import mvp.BaseView

/** What the topic presenters report to their screens. */
interface PostCommentHostView : BaseView {
    fun showTopicResult(result: TopicResultInfo)
    fun showTopicCall(call: TopicCallBean)
    fun onReported(position: Int)
    fun showMessage(msg: String?)
}

interface TopicDetailView : BaseView {
    fun showPostDetail(detail: TopicDetailInfoBean)
    fun showTopicCall(call: TopicCallBean)
    fun onReported()
    fun onCommentPublished(commentId: String)
    fun onCommentDeleted()
    fun showMessage(msg: String?)
}

interface MyTopicView : BaseView {
    fun showTopicInfo(info: MyTopicInfoBean)
    /** The delete request came back. */
    fun hideLoading()
    fun showMessage(msg: String?)
}

interface TopicMessageHostView : BaseView {
    fun showMessages(result: TopicMessageResultBean)
    fun showMessage(msg: String?)
}

interface TopicPublishHostView : BaseView {
    fun onPublishSuccess(postId: String)
    fun showMessage(result: String?)
    /**
     * By default a failed publish goes to showMessage, so an implementer that only handles
     * showMessage still shows the failure text.
     */
    fun onPublishFailed(msg: String?) = showMessage(msg)
}
