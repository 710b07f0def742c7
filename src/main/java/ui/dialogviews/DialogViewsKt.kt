/*
 * Typed, nullable accessors for five dialog views, each a wrapper over UntypedViewFinder.findView
 * that passes the receiver as both the finder and its argument. Each id has three inline variants;
 * the Activity and Fragment ones first cast the receiver to UntypedViewFinder, so they only work
 * on classes that implement it. A found view of another class makes the cast throw.
 */
package ui.dialogviews

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.base.widget.BltTextView
import com.velnono.homemodule.R

/**
 * Being inline, each access repeats the lookup, so a view used many times can be kept in a local.
 */
inline val UntypedViewFinder.iv_close: ImageView? get() = findView(this, R.id.iv_close) as ImageView?
inline val Activity.iv_close: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.iv_close) } as ImageView?
inline val Fragment.iv_close: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.iv_close) } as ImageView?

inline val UntypedViewFinder.btv_title: BltTextView? get() = findView(this, R.id.btv_title) as BltTextView?
inline val Activity.btv_title: BltTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.btv_title) } as BltTextView?
inline val Fragment.btv_title: BltTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.btv_title) } as BltTextView?

inline val UntypedViewFinder.btv_content: BltTextView? get() = findView(this, R.id.btv_content) as BltTextView?
inline val Activity.btv_content: BltTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.btv_content) } as BltTextView?
inline val Fragment.btv_content: BltTextView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.btv_content) } as BltTextView?

inline val UntypedViewFinder.iv_confirm_picture: ImageView? get() = findView(this, R.id.iv_confirm_picture) as ImageView?
inline val Activity.iv_confirm_picture: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.iv_confirm_picture) } as ImageView?
inline val Fragment.iv_confirm_picture: ImageView? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.iv_confirm_picture) } as ImageView?

inline val UntypedViewFinder.ll_buttons: LinearLayout? get() = findView(this, R.id.ll_buttons) as LinearLayout?
inline val Activity.ll_buttons: LinearLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ll_buttons) } as LinearLayout?
inline val Fragment.ll_buttons: LinearLayout? get() = (this as UntypedViewFinder).let { it.findView(it, R.id.ll_buttons) } as LinearLayout?
