/*
 * Puts a premium banner fragment into a container or clears it: a non-null fragment replaces the
 * container's content and the container is shown, while null removes the given current fragment
 * and hides the container.
 */
package com.dornero.premium.ext

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dornero.premium.ui.banner.PremiumBanner
import com.dornero.premium.ui.banner.PremiumBannerFragment
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show

fun Fragment.replacePremiumBanner(
    frameLayout: FrameLayout,
    fragment: PremiumBannerFragment<out PremiumBanner>?,
    currentFragment: Fragment?
): PremiumBannerFragment<out PremiumBanner>? {
    if (fragment != null) {
        childFragmentManager
            .beginTransaction()
            .replace(frameLayout.id, fragment)
            .commit()
        frameLayout.show()
    } else {
        if (currentFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(currentFragment)
                .commit()
        }
        frameLayout.hide()
    }

    // Returning the argument lets the caller keep it as the current fragment for the next call.
    return fragment
}
