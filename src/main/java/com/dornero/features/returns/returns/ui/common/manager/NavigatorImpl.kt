/*
 * Pushes a fragment into the R.id.content container, replacing the current screen and recording
 * the change on the back stack under a tag chosen from the fragment's type.
 */
package com.dornero.features.returns.returns.ui.common.manager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.fragment.TaggedFragment
import com.garrinia.features.base.BaseDialogFragment

/**
 * Manages navigation between the screens that might happen from a return context.
 */
internal class NavigatorImpl(
    private val fragmentManager: FragmentManager
) : Navigator {

    override fun pushFragmentReplace(fragment: Fragment, arguments: Bundle?) {
        if (arguments != null) {
            fragment.arguments = arguments
        }

        // Tagged screens supply their own tag: MessageSentFragment yields "MessageSentFragment".
        // Other fragments use fragment.tag, which is null for a fragment that has never been
        // added, so both the transaction tag and the back stack entry name are then null.
        val tag = when (fragment) {
            is TaggedFragment -> fragment.screenTag
            is BaseDialogFragment -> fragment.dismissTag
            else -> fragment.tag
        }

        fragmentManager.run {
            // Adding the transaction to the back stack lets back pop it and restore the replaced
            // screen. commit() runs asynchronously, not immediately.
            beginTransaction()
                .replace(
                    R.id.content,
                    fragment,
                    tag
                )
                .addToBackStack(tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
        }
    }
}
