/*
 * Supplies a ViewPager2 with two fragment pages, a GetClueRightNowFragment at position 0 and a
 * routed fragment at position 1.
 */
package app.clues

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnono.tourists.ui.GetClueRightNowFragment
import com.velnono.tourists.ui.MyCustomerFragment
import route.Router

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragment: Fragment = fragment

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                GetClueRightNowFragment()
            }
            1 -> {
                // The non-null assertion throws if Router navigation returns null for this path.
                Router.build("/OARMessageModule/shareMessgePage").navigation()!!
            }
            else -> {
                MyCustomerFragment()
            }
        }
    }
}
