package textviews

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.base.UntypedViewFinder
import com.velnono.base.widget.IconTextView
import com.velnono.homemodule.R

// Activities and fragments are looked up through their UntypedViewFinder side.
fun Activity.getText1() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.text1) } as IconTextView?
fun Fragment.getText1() = (this as UntypedViewFinder).let { it.findViewById(it, R.id.text1) } as IconTextView?
fun UntypedViewFinder.getText1() = findViewById(this, R.id.text1) as IconTextView?
