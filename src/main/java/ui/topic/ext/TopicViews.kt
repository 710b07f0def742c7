/*
 * Typed lookups for the topic preview screen: back button, page label, preview list and toolbar
 * container, resolved against the topic module's R ids and null when absent.
 */
package ui.topic.ext

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.topic.R

/**
 *@FileName TopicViews
 */
fun View.findIvBack(): AppCompatImageView? = findViewById(R.id.ivBack)

fun View.findTvPage(): MediumBoldTextView? = findViewById(R.id.tvPage)

fun View.findRvPreview(): RecyclerView? = findViewById(R.id.rvPreview)

fun View.findClToolbar(): ConstraintLayout? = findViewById(R.id.clToolbar)
