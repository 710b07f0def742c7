/*
 * Getters resolve ids through the user module's R and call findViewById on each read, so every
 * access walks the receiver's subtree again and yields null when the id is absent.
 */
package view.evaluation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.user.R

/**
 * The declared type sets the inferred cast, so a non-ImageView under this id fails at the call
 * instead of returning null.
 */
val View.ivCover: ImageView?
    get() = findViewById(R.id.ivCover)

val View.tvEval: TextView?
    get() = findViewById(R.id.tvEval)

val View.tvEvalDesc: TextView?
    get() = findViewById(R.id.tvEvalDesc)

val View.tvEvalTime: TextView?
    get() = findViewById(R.id.tvEvalTime)

/**
 * Expects com.velnono.base.widget.MediumBoldTextView, not the com.map.base class with the same
 * simple name.
 */
val View.tvName: MediumBoldTextView?
    get() = findViewById(R.id.tvName)
