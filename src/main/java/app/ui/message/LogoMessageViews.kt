/*
 * Two nullable View extensions that resolve com.velnono.topic.R ids through findViewById on every
 * read.
 */
package app.ui.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.velnono.topic.R

val View.ivLogo: ImageView? get() = findViewById(R.id.ivLogo)
val View.tv_message: TextView? get() = findViewById(R.id.tv_message)
