package com.velnono.tourists.adapter

import android.graphics.Typeface
import com.velnono.base.utils.RichTextHelper

/** Colours and sizes every listed substring (RichText.addStyledTexts). */
fun RichTextHelper.RichText.setColorSpans(texts: List<String>, colorId: Int, textSize: Int, typeface: Typeface) =
    addStyledTexts(texts, colorId, textSize, typeface)

/** Styles the first occurrence of [text] (RichText.find). */
fun RichTextHelper.RichText.highlight(text: String) = find(text)
