package cardviews

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.UntypedViewFinder as ViewFinder2
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

// Activities and fragments are looked up through their ViewFinder2 side.
fun Activity.getTvTime() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvTime) } as TextView?
fun Fragment.getTvTime() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvTime) } as TextView?
fun ViewFinder2.getTvTime() = findViewById(this, R.id.tvTime) as TextView?
fun Activity.getTvExpand() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvExpand) } as TextView?
fun Fragment.getTvExpand() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvExpand) } as TextView?
fun ViewFinder2.getTvExpand() = findViewById(this, R.id.tvExpand) as TextView?
fun Activity.getIvExpand() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivExpand) } as ImageView?
fun Fragment.getIvExpand() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivExpand) } as ImageView?
fun ViewFinder2.getIvExpand() = findViewById(this, R.id.ivExpand) as ImageView?
fun Activity.getIvAvatar() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivAvatar) } as SimpleDraweeView?
fun Fragment.getIvAvatar() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivAvatar) } as SimpleDraweeView?
fun ViewFinder2.getIvAvatar() = findViewById(this, R.id.ivAvatar) as SimpleDraweeView?
fun Activity.getTvName() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvName) } as MediumBoldTextView?
fun Fragment.getTvName() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvName) } as MediumBoldTextView?
fun ViewFinder2.getTvName() = findViewById(this, R.id.tvName) as MediumBoldTextView?
fun Activity.getLlMore() = (this as ViewFinder2).let { it.findViewById(it, R.id.llMore) } as LinearLayout?
fun Fragment.getLlMore() = (this as ViewFinder2).let { it.findViewById(it, R.id.llMore) } as LinearLayout?
fun ViewFinder2.getLlMore() = findViewById(this, R.id.llMore) as LinearLayout?
fun Activity.getRvImage() = (this as ViewFinder2).let { it.findViewById(it, R.id.rvImage) } as RecyclerView?
fun Fragment.getRvImage() = (this as ViewFinder2).let { it.findViewById(it, R.id.rvImage) } as RecyclerView?
fun ViewFinder2.getRvImage() = findViewById(this, R.id.rvImage) as RecyclerView?
fun Activity.getTvContent() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvContent) } as TextView?
fun Fragment.getTvContent() = (this as ViewFinder2).let { it.findViewById(it, R.id.tvContent) } as TextView?
fun ViewFinder2.getTvContent() = findViewById(this, R.id.tvContent) as TextView?
