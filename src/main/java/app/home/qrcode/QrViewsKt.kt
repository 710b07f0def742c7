package app.home.qrcode

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.base.ViewFinder2
import app.view.base.findViewById
import com.velnono.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder2.
val Activity.ivQr: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivQr) as ImageView }
/**
 * A receiver that does not implement ViewFinder2 throws ClassCastException on the first read.
 */
val Fragment.ivQr: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivQr) as ImageView }
val ViewFinder2.ivQr: ImageView get() = findViewById(R.id.ivQr) as ImageView

/**
 * Same name and id as ivDel in app.home.search; both read com.velnono.homemodule.R, so either
 * resolves the same view id.
 */
val Activity.ivDel: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivDel) as ImageView }
val Fragment.ivDel: ImageView get() = with(this as ViewFinder2) { findViewById(R.id.ivDel) as ImageView }
val ViewFinder2.ivDel: ImageView get() = findViewById(R.id.ivDel) as ImageView

val Activity.tvConfirm: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvConfirm) as TextView }
val Fragment.tvConfirm: TextView get() = with(this as ViewFinder2) { findViewById(R.id.tvConfirm) as TextView }
val ViewFinder2.tvConfirm: TextView get() = findViewById(R.id.tvConfirm) as TextView
