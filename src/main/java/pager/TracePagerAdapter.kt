package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The Trace tab's pages: call records, collected houses, followed locations. */
class TracePagerAdapter(host: Fragment, private val pages: List<Fragment?>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment = pages[position]!!
}
