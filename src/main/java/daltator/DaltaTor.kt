/*
 * Exposes tv_msg as a BltTextView on Activity, Fragment and ViewFinder2 receivers, each getter
 * calling ViewFinder2.find with R.id.tv_msg and casting the result.
 */
package daltator

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import com.velnono.base.widget.BltTextView
import com.velnono.tourists.R

/**
 * Typed accessors for views looked up by id through [ViewFinder2].
 */
inline val Activity.tv_msg: BltTextView get() = (this as ViewFinder2).find(this, R.id.tv_msg) as BltTextView
/**
 * A Fragment that does not implement ViewFinder2 throws ClassCastException here before any lookup.
 */
inline val Fragment.tv_msg: BltTextView get() = (this as ViewFinder2).find(this, R.id.tv_msg) as BltTextView
inline val ViewFinder2.tv_msg: BltTextView get() = find(this, R.id.tv_msg) as BltTextView
