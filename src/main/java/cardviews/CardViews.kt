package cardviews

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.base.UntypedViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.widget.MediumBoldTextView
import com.velnono.homemodule.R

// Activities and fragments are looked up through their UntypedViewFinder side.
fun Activity.getTvTime() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvTime) } as TextView?
fun Fragment.getTvTime() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvTime) } as TextView?
fun UntypedViewFinder.getTvTime() = findViewById(this, R.id.tvTime) as TextView?
fun Activity.getTvExpand() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvExpand) } as TextView?
fun Fragment.getTvExpand() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvExpand) } as TextView?
fun UntypedViewFinder.getTvExpand() = findViewById(this, R.id.tvExpand) as TextView?
fun Activity.getIvExpand() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivExpand) } as ImageView?
fun Fragment.getIvExpand() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivExpand) } as ImageView?
fun UntypedViewFinder.getIvExpand() = findViewById(this, R.id.ivExpand) as ImageView?
fun Activity.getIvAvatar() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivAvatar) } as SimpleDraweeView?
fun Fragment.getIvAvatar() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivAvatar) } as SimpleDraweeView?
fun UntypedViewFinder.getIvAvatar() = findViewById(this, R.id.ivAvatar) as SimpleDraweeView?
fun Activity.getTvName() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvName) } as MediumBoldTextView?
fun Fragment.getTvName() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvName) } as MediumBoldTextView?
fun UntypedViewFinder.getTvName() = findViewById(this, R.id.tvName) as MediumBoldTextView?
fun Activity.getLlMore() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.llMore) } as LinearLayout?
fun Fragment.getLlMore() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.llMore) } as LinearLayout?
fun UntypedViewFinder.getLlMore() = findViewById(this, R.id.llMore) as LinearLayout?
fun Activity.getRvImage() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.rvImage) } as RecyclerView?
fun Fragment.getRvImage() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.rvImage) } as RecyclerView?
fun UntypedViewFinder.getRvImage() = findViewById(this, R.id.rvImage) as RecyclerView?
fun Activity.getTvContent() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvContent) } as TextView?
fun Fragment.getTvContent() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.tvContent) } as TextView?
fun UntypedViewFinder.getTvContent() = findViewById(this, R.id.tvContent) as TextView?
