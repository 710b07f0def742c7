package com.velnono.user.ui

import android.text.SpannableStringBuilder
import com.velnono.base.utils.RichTextHelper

// The names the VIP screen styles text with: select(x) marks the fragment x for the next style call.

fun RichTextHelper.RichText.prepare(): RichTextHelper.RichText = this

fun RichTextHelper.RichText.select(text: String?): RichTextHelper.SpanBuilder = appendText(text)

fun RichTextHelper.SpanBuilder.select(text: String?): RichTextHelper.SpanBuilder = appendText(text)

val RichTextHelper.SpanBuilder.spannableStringBuilder: SpannableStringBuilder get() = build()
