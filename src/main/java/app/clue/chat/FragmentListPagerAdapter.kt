/*
 * Keeps a replaceable list of pages for a ViewPager. setFragments swaps the list and notifies the
 * pager. Identity-based item ids and index-based positions let the pager discard fragments that
 * are no longer in the list and create new ones.
 */
package app.clue.chat

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentListPagerAdapter(
    fm: FragmentManager?, behavior: Int,
    fragmentList: List<Fragment>?
): FragmentPagerAdapter(fm!!, behavior){

    private val pages: MutableList<Fragment> = ArrayList()
    private var fragmentManager: FragmentManager? = null

    init {
        fragmentManager = fm
        setFragments(fragmentList)
    }

    fun setFragments(list: List<Fragment>?) {
        if (!pages.isEmpty()) {
            pages.clear()
        }
        // A null list throws here, both from the constructor and from later calls.
        pages.addAll(list!!)

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages.get(position)
    }

    /**
     * The id comes from the fragment's identity, so a different fragment put at the same position
     * gets a new id and is not mistaken for the old cached one.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(pages.get(position)).toLong()
    }

    /**
     * Returns POSITION_NONE for fragments no longer in pages, so the pager removes them after
     * notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = pages.indexOf(`object`)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
