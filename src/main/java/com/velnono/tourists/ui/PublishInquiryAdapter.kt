/*
 * Builds the three pages of an activity-hosted pager. Pages 0 and 2 are PublishInquiryFragment
 * created with 0 and 1, and page 1 is an InquiryMatchHouseFragment.
 */
package com.velnono.tourists.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PublishInquiryAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PublishInquiryFragment.create(0)
            }
            1 -> {
                InquiryMatchHouseFragment()
            }
            else -> {
                PublishInquiryFragment.create(1)
            }
        }
    }

}
