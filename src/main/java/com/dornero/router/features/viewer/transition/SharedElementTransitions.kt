/*
 * Helpers for shared element activity transitions. On the exit side, postponeSharedElementEnter
 * installs a fresh binder as the exit callback, arranges for that callback to be reset when the
 * exit transition ends or is cancelled, and holds the enter transition until the source root view
 * has been laid out. On the enter side, bindEnterSharedElement only installs a binder as the enter
 * callback. Both sides find their shared view with findViewWithTag. If the tag is missing, the
 * binder is left unbound, but the postponed transition still starts.
 */
@file:JvmName("SharedElementTransitions")

package com.dornero.router.features.viewer.transition

import android.transition.Transition
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

/** Puts the [destinationView] on the same transition name as the [sourceView] */
fun copyTransitionName(destinationView: View, sourceView: View?) {
    // A null source makes this a no-op, so the destination keeps whatever transition name it
    // already had.
    sourceView ?: return
    ViewCompat.setTransitionName(destinationView, ViewCompat.getTransitionName(sourceView))
}

/**
 * We track once if and when the shared element transition has finish and then we clear the
 * callbacks automatically
 */
fun clearExitCallbackOnEnd(activity: FragmentActivity) {
    activity.window.sharedElementExitTransition.addListener(object : Transition.TransitionListener {

        // The listener removes itself and then resets the callback, so it acts once, whether the
        // transition ends or is cancelled first.
        fun clearCallbacks() {
            activity.window.sharedElementExitTransition.removeListener(this)
            // The cast selects the androidx SharedElementCallback overload instead of the platform
            // one.
            activity.setExitSharedElementCallback(null as SharedElementCallback?)
        }

        override fun onTransitionEnd(transition: Transition) = clearCallbacks()

        override fun onTransitionCancel(transition: Transition) = clearCallbacks()

        override fun onTransitionStart(transition: Transition) = Unit

        override fun onTransitionPause(transition: Transition) = Unit

        override fun onTransitionResume(transition: Transition) = Unit
    })
}

/**
 * Binds the view tagged [sourceSharedTag] as the exit shared element and postpones the enter
 * transition until [sourceRootView] has been laid out
 */
fun FragmentActivity.postponeSharedElementEnter(sourceRootView: View, sourceSharedTag: String) {
    val sharedCallback = SharedElementBinder()
    setExitSharedElementCallback(sharedCallback)
    clearExitCallbackOnEnd(this)
    // From here the enter transition waits until one of the supportStartPostponedEnterTransition
    // calls below runs.
    supportPostponeEnterTransition()

    val sourceSharedElement = sourceRootView.findViewWithTag<View>(sourceSharedTag)

    sourceSharedElement?.let {
        // The root view takes on the tagged element's transition name, and only when that element
        // exists.
        copyTransitionName(sourceRootView, sourceSharedElement)
        sharedCallback.bind(sourceSharedElement)
    }

    // If the view has never been laid out or has a layout pending, the start waits for the next
    // layout pass. Otherwise the view is already measured and the transition starts at once.
    if (!ViewCompat.isLaidOut(sourceRootView) || sourceRootView.isLayoutRequested) {
        sourceRootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing the listener first means later layout changes cannot start the
                // transition again.
                v.removeOnLayoutChangeListener(this)
                supportStartPostponedEnterTransition()
            }
        })
    } else {
        supportStartPostponedEnterTransition()
    }
}

/**
 * This is the enter-side counterpart. It installs a new binder as the enter callback and binds the
 * destination view found by tag. Unlike the exit side, it neither postpones the transition nor
 * copies a transition name, and nothing here resets the callback.
 */
fun FragmentActivity.bindEnterSharedElement(destinationRootView: View, destinationSharedTag: String) {
    val sharedCallback = SharedElementBinder()
    setEnterSharedElementCallback(sharedCallback)

    val destinationSharedElement = destinationRootView.findViewWithTag<View>(destinationSharedTag)

    destinationSharedElement?.let {
        sharedCallback.bind(it)
    }
}
