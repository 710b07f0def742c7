package com.velnono.tourists.ui


// Calls the renter screens make in another form than the classes offer: each forwards to the member that exists.
import android.view.ViewGroup
import com.velnono.base.config.BaseActivity
import com.velnono.base.config.PageStateManager

/** The trip page's state view: the page shows its content at once and keeps [retry] for a reload. */
val BaseActivity.pageStateHelper get() = pageStateManager

fun PageStateManager.register(view: ViewGroup, retry: () -> Unit) {
    attach(view, retry)
    showContent()
}

/** The confirm button (index 0) of a message dialog runs [listener]; the other button only closes it. */
fun com.elvalio.baseui.dialog.BltMessageDialog.setOnPositiveClickListener(listener: (com.elvalio.baseui.dialog.base.BltBaseDialog, Int) -> Unit) =
    setOnButtonClickListener { dialog, which -> if (which == 0) listener(dialog, which) else dialog.dismissDialog() }

/** The coupon page's task and coupon list. */
val app.binding3.ActivityCouponsTaskBinding.taskList get() = rvTask

/** Styles the first occurrence of [text] (RichText.find). */
fun com.velnono.base.utils.RichTextHelper.RichText.target(text: String) = find(text)

fun com.velnono.base.utils.RichTextHelper.SpanBuilder.textSize(sp: Int) = size(sp)

/** The trip page of a grabbed demand push, under the name the push lists use. */
typealias PushClueNavigationActivity = ClueNavigationActivity

fun com.velnono.base.utils.RichTextHelper.RichText.highlight(text: String) = find(text)

/** Rounds the corners of the text view's background shape. */
fun com.velnono.base.widget.BltTextView.setRadius(radius: Float) {
    val shape = (background?.mutate() as? android.graphics.drawable.GradientDrawable)
        ?: android.graphics.drawable.GradientDrawable().also { background = it }
    shape.cornerRadius = radius
}

/** The text of the page's no-data / failure view. */
fun app.ui.common.LoadingViewHelper.setFailedMessage(message: String?) = onSearch(message)

fun com.velnono.base.utils.RichTextHelper.SpanBuilder.setColorRes(colorId: Int) = setForegroundColorRes(colorId)

/** The partner application page's content area. */
val app.binding3.ActivitySubmitAnApplicationBinding.flContainer get() = containerFrame

/** A tap on a voice message hands its URL to [listener]. */
fun app.clue.chat.ChatRecordAdapter.setOnUrlReceivedListener(listener: (String?) -> Unit) {
    clickListener = app.clue.chat.ChatRecordAdapter.MessageClickListener { listener(it) }
}
