/*
 * Same page and title bookkeeping as the activity-hosted pager adapter, but built from a fragment,
 * so ViewPager2 ties the pages to that fragment's lifecycle and child fragment manager.
 */
package com.brirotec.app.presentation.page.benefit

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@Deprecated(
        message = "this class is unused since v2.9 because now benefit is migrated to EWA",
        level = DeprecationLevel.WARNING
)
class BenefitListPagerFragmentAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    private val fragments = mutableListOf<Fragment>()
    /**
     * Matched to fragments by index, so titles[i] labels fragments[i]; the two lists are set
     * separately.
     */
    private val titles = mutableListOf<String>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragments(fragments: Collection<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    fun addTitles(titles: Collection<String>) {
        this.titles.clear()
        this.titles.addAll(titles)
    }

    /**
     * Sets fragments, then titles, and each step clears its own list first, so both lists are
     * replaced.
     */
    fun addFragments(fragments: Collection<Fragment>, titles: Collection<String>) {
        addFragments(fragments)
        addTitles(titles)
    }

    fun getTitle(position: Int): String {
        return titles[position]
    }

    fun getSize(): Int {
        return fragments.size
    }
}
