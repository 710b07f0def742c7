/*
 * Typed getters that resolve three item child views by id on each read, from any View.
 */
package home.ext.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.homemodule.R

/**
 *desc   :view获取组件
 */

val View.tv_module get() = findViewById<TextView>(R.id.tv_moudle)

/**
 * The result is null when the receiver's hierarchy holds no such id.
 */
val View.tv_num_msg get() = findViewById<TextView>(R.id.tv_num_msg)

val View.iv_icon get() = findViewById<ImageView>(R.id.iv_icon)
