/*
 * Supplies ViewPager2 pages, hosted by an activity, from a fragment list the caller fills, with a
 * parallel title list read by position. Page count and lookup come only from the fragment list, so
 * titles never affect paging.
 */
package com.brirotec.app.presentation.page.benefit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

@Deprecated(
        message = "this class is unused since v2.9 because now benefit is migrated to EWA",
        level = DeprecationLevel.WARNING
)
class BenefitListPagerAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {

    /**
     * createFragment returns these same instances by position instead of building new ones.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Clears before adding, so each call replaces the pages, and an empty collection leaves zero
     * pages.
     */
    fun addFragments(fragments: Collection<Fragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    fun addTitles(titles: Collection<String>) {
        this.titles.clear()
        this.titles.addAll(titles)
    }

    fun addFragments(fragments: Collection<Fragment>, titles: Collection<String>) {
        addFragments(fragments)
        addTitles(titles)
    }

    /**
     * Throws if position is past the title list, e.g. position 2 with two titles.
     */
    fun getTitle(position: Int): String {
        return titles[position]
    }

    fun getSize(): Int {
        return fragments.size
    }

}
