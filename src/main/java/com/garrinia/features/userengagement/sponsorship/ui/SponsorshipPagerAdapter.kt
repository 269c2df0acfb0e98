/*
 * Supplies a ViewPager2 with exactly two pages, SponsorshipFragment at position 0 and
 * GodchildListFragment at position 1; any other position throws IllegalStateException.
 */
package com.garrinia.features.userengagement.sponsorship.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter used to switch between the Sponsorship- and Godchild list screen.
 */
internal class SponsorshipPagerAdapter constructor(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> SponsorshipFragment()
            1 -> GodchildListFragment()
            else -> throw IllegalStateException()
        }
}
