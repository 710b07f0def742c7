// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_paied_tourists (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_paied_tourists

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velnono.tourists.R

val Activity.tab_tourists: TabLayout get() = findViewById(R.id.tab_tourists)
val Activity.vp_tourists: ViewPager get() = findViewById(R.id.vp_tourists)
/**
 * Without a fragment view, requireView throws here; the plugin's accessors give null instead.
 */
val Fragment.tab_tourists: TabLayout get() = requireView().findViewById(R.id.tab_tourists)
val Fragment.vp_tourists: ViewPager get() = requireView().findViewById(R.id.vp_tourists)
val Dialog.tab_tourists: TabLayout get() = findViewById(R.id.tab_tourists)
val Dialog.vp_tourists: ViewPager get() = findViewById(R.id.vp_tourists)
val Fragment.dragView: View get() = requireView().findViewById(R.id.dragView)
