/*
 * Serves a fixed fragment list to a ViewPager, taking each tab title from a three-entry list by
 * position. More than three pages makes the title lookup throw.
 */
package app.clue.chat

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class GrabTabPagerAdapter(
    fm: FragmentManager,
    val pages: List<Fragment>
): FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = arrayListOf("抢客", "开疆拓土", "客源记录");

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
