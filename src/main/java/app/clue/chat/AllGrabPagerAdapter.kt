/*
 * Feeds a ViewPager a fixed list of fragments, each page's title taken from a three-entry title
 * list by the same position.
 */
package app.clue.chat

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 全部抢客的适配器
 */
class AllGrabPagerAdapter(
    fm: FragmentManager,
    val pages: List<Fragment>
): FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = arrayListOf<String>("全部", "抢客", "充值获客");

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are indexed by page position, so pages must hold no more than three fragments or
        // this lookup throws.
        return titles[position]
    }
}
