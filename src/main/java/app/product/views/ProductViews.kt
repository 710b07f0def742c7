/*
 * Typed findViewById extensions on View, resolving base-module R ids within the receiver's
 * subtree.
 */
package app.product.views

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.velnono.base.widget.BltTextView

fun View.findBltTvFastToProduct() = findViewById<BltTextView>(R.id.blt_tv_fast_to_product)
fun View.findBltTvFastToTest() = findViewById<BltTextView>(R.id.blt_tv_fast_to_test)
/**
 * Same name as the profile lookup, but the id is tv_title.
 */
fun View.findTvTitle() = findViewById<TextView>(R.id.tv_title)
