/*
 * Feeds a three-page pager. Pages 0 and 1 are the same list fragment type, told apart by the index
 * passed to newInstance. Page 2 is a MyCustomerFragment.
 */
package com.velnono.tourists.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MessageTabAdapter(var fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SendPhotosMessageListContentFragment.newInstance(0)
            1 -> SendPhotosMessageListContentFragment.newInstance(1)
            2 -> MyCustomerFragment()
            else -> {
                MyCustomerFragment()
            }
        }
    }

}
