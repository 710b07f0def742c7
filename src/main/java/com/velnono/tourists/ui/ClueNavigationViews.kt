package com.velnono.tourists.ui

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
