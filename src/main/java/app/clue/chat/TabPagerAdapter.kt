/*
 * Supplies a fixed list of fragments to a view pager, one page per list entry, and labels pages by
 * position from three built-in tab titles. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page's fragment is resumed.
 */
package app.clue.chat

import androidx.fragment.app.FragmentPagerAdapter
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@StabilityInferred(parameters = 0)
class TabPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pageTitles: ArrayList<String> = arrayListOf("未联系客源", "未接通","成功联系客源")

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    /**
     * Titles exist only for positions 0 to 2.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return  pageTitles[position]
    }
}
