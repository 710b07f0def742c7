package imageviews

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder as ViewFinder2
import com.velnono.homemodule.R

// Activities and fragments are looked up through their ViewFinder2 side.
fun Activity.getIvHouseImage() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivHouseImage) } as ImageView?
fun Fragment.getIvHouseImage() = (this as ViewFinder2).let { it.findViewById(it, R.id.ivHouseImage) } as ImageView?
fun ViewFinder2.getIvHouseImage() = findViewById(this, R.id.ivHouseImage) as ImageView?
