package imageviews

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.homemodule.R

// Activities and fragments are looked up through their UntypedViewFinder side.
fun Activity.getIvHouseImage() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivHouseImage) } as ImageView?
fun Fragment.getIvHouseImage() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.ivHouseImage) } as ImageView?
fun UntypedViewFinder.getIvHouseImage() = findViewById(this, R.id.ivHouseImage) as ImageView?
