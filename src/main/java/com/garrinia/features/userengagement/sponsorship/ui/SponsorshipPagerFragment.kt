/*
 * Hosts a two-tab pager over SponsorshipPagerAdapter. Through TabLayoutMediator, tab 0 is titled
 * with the code string and tab 1 with the header-button string.
 */
package com.garrinia.features.userengagement.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.garrinia.features.userengagement.sponsorship.R
import com.garrinia.features.userengagement.sponsorship.databinding.FragmentSponsorshipPagerBinding
import com.garrinia.utils.ResourceStrings

@Keep
class SponsorshipPagerFragment : Fragment() {
    private var _viewBinding: FragmentSponsorshipPagerBinding? = null
    /**
     * Throws if it is read before onCreateView sets the binding.
     */
    private val viewBinding get() = _viewBinding ?: throw IllegalStateException()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _viewBinding = FragmentSponsorshipPagerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.viewPager.adapter = SponsorshipPagerAdapter(this)
        // attach() creates one tab for each page the adapter reports. Any position other than 0 or
        // 1 throws, so the adapter must report at most two pages.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> ResourceStrings.getStringById(R.string.mobile_sponsor_mgm_code, requireContext())
                1 -> ResourceStrings.getStringById(R.string.mobile_sponsor_mgm_header_button, requireContext())
                else -> throw IllegalStateException()
            }
        }.attach()
    }
}
