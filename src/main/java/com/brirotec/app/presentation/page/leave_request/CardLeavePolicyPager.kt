/*
 * Supplies a ViewPager2 with one LeavePolicyFragment page per leave policy; each page is built on
 * demand from the item at its position.
 */
package com.brirotec.app.presentation.page.leave_request

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brirotec.app.data.remote.model.LeavePolicyResponse

class CardLeavePolicyPager(
    private val items: List<LeavePolicyResponse>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    /**
     * The position comes from ViewPager2 and stays within 0 until getItemCount, so indexing items
     * directly is in range.
     */
    override fun createFragment(position: Int): Fragment =
        LeavePolicyFragment.newInstance(items[position])
}
