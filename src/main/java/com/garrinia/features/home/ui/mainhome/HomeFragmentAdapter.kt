/*
 * Supplies one SingleHomeFragment per home to a ViewPager2, keyed by home id, from a private
 * mutable copy of the list that updateHomes replaces through a DiffUtil pass. Only the home id
 * given at construction passes the constructor position to its fragment; every other fragment
 * receives -1.
 */
package com.garrinia.features.home.ui.mainhome

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.ui.singlehome.SingleHomeFragment

internal class HomeFragmentAdapter(
    private val fragment: Fragment,
    homes: List<HomeContent>,
    private val homeId: Long,
    private val position: Int
) : FragmentStateAdapter(fragment) {

    private val homes: MutableList<HomeContent> = homes.toMutableList()

    val homeItems: List<HomeContent>
        get() = homes

    override fun getItemCount(): Int = homes.size

    /**
     * Ids come from the home rather than from the position, and containsItem matches them, so a
     * fragment stays tied to its home when the list is reordered.
     */
    override fun getItemId(position: Int): Long = homes[position].id

    override fun containsItem(itemId: Long): Boolean = homes.any { it.id == itemId }

    override fun createFragment(position: Int): Fragment {
        val home = homes[position]

        return SingleHomeFragment.getInstance(home.id, home.universe, getFixedPosition(home.id))
    }

    /**
     * For example, an adapter built with homeId 42 and position 3 returns 3 for home 42 and -1 for
     * home 7.
     */
    fun getFixedPosition(homeId: Long): Int = if (homeId == this.homeId) position else -1

    fun getHomeName(position: Int): String {
        return homes[position].displayName
    }

    fun indexOfHomeId(homeId: Long): Int {
        for ((index, home) in homes.withIndex()) {
            if (home.id == homeId) return index
        }

        return -1
    }

    fun updateHomes(homes: List<HomeContent>) {
        // The diff must run before clearing, because the callback holds this same list as its old
        // items; clearing first would compare against an empty list.
        val diff = DiffUtil.calculateDiff(HomesDiffCallback(this.homes, homes))

        this.homes.clear()
        this.homes.addAll(homes)

        diff.dispatchUpdatesTo(this)
    }
}
