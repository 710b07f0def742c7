/*
 * ViewPager2 adapter that builds a fresh fragment for each of four pages; FragmentStateAdapter
 * calls createFragment only with positions below getItemCount.
 */
package tourist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnono.tourists.ui.ChargeToGetCustomersFragment
import com.velnono.tourists.ui.MashanglaikeWrapperFragment
import com.velnono.tourists.ui.PlatformRentersFragment
import com.velnono.tourists.ui.SendPhotosMessageListFragment
import com.velnono.tourists.ui.clues.CluesFragment

class TouristPagerAdapter(var fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PlatformRentersFragment()
            }
            1 -> {
                CluesFragment()
            }
            2 -> {
                SendPhotosMessageListFragment()
            }
            3 -> {
                MashanglaikeWrapperFragment()
            }
            else -> {
                ChargeToGetCustomersFragment()
            }
        }
    }

}
