package textviews

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder as ViewFinder2
import com.velnono.base.widget.IconTextView
import com.velnono.homemodule.R

// Activities and fragments are looked up through their ViewFinder2 side.
fun Activity.getText1() = (this as ViewFinder2).let { it.findViewById(it, R.id.text1) } as IconTextView?
fun Fragment.getText1() = (this as ViewFinder2).let { it.findViewById(it, R.id.text1) } as IconTextView?
fun ViewFinder2.getText1() = findViewById(this, R.id.text1) as IconTextView?
