/*
 * Typed lookups by id for a pay prompt screen using the tourists module's ids. They cover the
 * toolbar, the top image, the content, house, landlord and bottom rows, the title and prompt
 * texts, and the pay and cancel texts.
 */
package app.pay.prompt

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R

fun View.findIvTop() = findViewById<ImageView>(R.id.ivTop)
fun View.findLlBottom() = findViewById<LinearLayout>(R.id.llBottom)
fun View.findLlContent() = findViewById<LinearLayout>(R.id.llContent)
fun View.findLlHouse() = findViewById<LinearLayout>(R.id.llHouse)
fun View.findLlLandlord() = findViewById<LinearLayout>(R.id.llLandlord)
/**
 * Same name and id name as the evaluation list helper, but the id here comes from this file's
 * imported R class.
 */
fun View.findToolBar() = findViewById<BltToolbar>(R.id.tool_bar)
fun View.findTvCancel() = findViewById<TextView>(R.id.tvCancel)
fun View.findTvPay() = findViewById<TextView>(R.id.tvPay)
fun View.findTvPrompt1() = findViewById<TextView>(R.id.tvPrompt1)
fun View.findTvPrompt2() = findViewById<TextView>(R.id.tvPrompt2)
fun View.findTvPromptContent1() = findViewById<TextView>(R.id.tvPromptContent1)
fun View.findTvTitle() = findViewById<TextView>(R.id.tvTitle)
