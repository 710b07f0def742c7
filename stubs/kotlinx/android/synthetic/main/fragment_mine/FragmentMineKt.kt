// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_mine (Kotlin Android Extensions).
package kotlinx.android.synthetic.main.fragment_mine

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.velnono.user.R

/**
 * With no view this throws, unlike the plugin, which gives null.
 */
val Fragment.ll_land_num: LinearLayout get() = requireView().findViewById(R.id.ll_land_num)
val Fragment.ll_regional_ranking: LinearLayout get() = requireView().findViewById(R.id.ll_regional_ranking)
val Fragment.ll_server_num: LinearLayout get() = requireView().findViewById(R.id.ll_server_num)
val Fragment.rl_vip: RelativeLayout get() = requireView().findViewById(R.id.rl_vip)
