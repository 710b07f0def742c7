/*
 * Typed lookups for a listing card: title, cover image, address, description, rent, commission
 * label and root container. Each one calls findViewById on the receiver with an ID from the
 * tourists module's R, and it returns null when nothing matches.
 */
package q81

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.tourists.R

/**
 * This has the same name and ID name as the detail screen's findTvTitle, but it resolves tvTitle
 * from the tourists module's R.
 */
fun View.findTvTitle(): MediumBoldTextView?{
    return findViewById(R.id.tvTitle)
}

fun View.findDraweeViewCover(): SimpleDraweeView?{
    return findViewById(R.id.draweeViewCover)
}

fun View.findTvAddress(): TextView?{
    return findViewById(R.id.tvAddress)
}

fun View.findTvDesc(): TextView?{
    return findViewById(R.id.tvDesc)
}

fun View.findTvRent(): MediumBoldTextView?{
    return findViewById(R.id.tvRent)
}

fun View.findTvGetCommission(): BltTextView?{
    return findViewById(R.id.tvGetCommission)
}

fun View.findClContainer(): ConstraintLayout?{
    return findViewById(R.id.cl_container)
}
