/*
 * The count, the fragments and the titles all come from the pagers list by position, so the tabs
 * follow its order. Only the shown page's fragment is resumed, and FragmentStatePagerAdapter saves
 * and destroys pages that are out of range.
 */
package com.brirotec.app.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brirotec.app.data.remote.model.Pager

/**
 * The pages of a tabbed ViewPager: each [Pager] gives a tab its title and its fragment.
 */
@Suppress("DEPRECATION")
class PagerAdapter(
    private val pagers: List<Pager>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pagers.size

    override fun getItem(position: Int): Fragment = pagers[position].fragment

    override fun getPageTitle(position: Int): CharSequence = pagers[position].title
}
