package com.garrinia.utils

import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions and dialogs as the screens use them. Dialogs are tagged with their class
 * name, so one of a kind can be found again ([showDialogIfAbsent]).
 */
object FragmentNavigationUtils {

    /** Adds the fragment over the container's content; back removes it again. */
    @JvmStatic
    fun addFragmentToBackStack(
        activity: FragmentActivity,
        fragment: Fragment,
        @IdRes containerId: Int,
        @AnimRes animInId: Int,
        @AnimRes animOutId: Int
    ) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(animInId, animOutId, animInId, animOutId)
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    @JvmStatic
    fun addFragment(
        activity: FragmentActivity,
        fragment: Fragment,
        @IdRes containerId: Int,
        @AnimRes animInId: Int,
        @AnimRes animOutId: Int
    ) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(animInId, animOutId)
            .add(containerId, fragment)
            .commit()
    }

    /** Puts the fragment in place of the container's content; back (or popBackStack) brings that content again. */
    @JvmStatic
    fun replaceFragmentWithAnimation(
        activity: FragmentActivity,
        fragment: Fragment,
        @IdRes containerId: Int,
        @AnimRes animInId: Int,
        @AnimRes animOutId: Int
    ) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(animInId, animOutId)
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    @JvmStatic
    fun removeFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    /** Shows the fragment in the container over what is there; back returns to it. */
    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment, @IdRes containerId: Int) {
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }

    @JvmStatic
    fun showDialog(activity: FragmentActivity, dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, tagOf(dialog))
    }

    /** Shows the dialog over the fragment's activity. */
    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: DialogFragment) {
        showDialog(fragment.requireActivity(), dialog)
    }

    @JvmStatic
    fun showDialogFromActivity(activity: FragmentActivity, dialog: DialogFragment) {
        showDialog(activity, dialog)
    }

    /** Shows the dialog as a child of the fragment, so it lives and goes with that fragment. */
    @JvmStatic
    fun showFragmentDialog(fragment: Fragment, dialog: DialogFragment) {
        dialog.show(fragment.childFragmentManager, tagOf(dialog))
    }

    /** Like [showFragmentDialog]; with allowStateLoss the dialog is shown even after the state was saved. */
    @JvmStatic
    fun showChildDialog(fragment: Fragment, dialog: DialogFragment, allowStateLoss: Boolean) {
        if (allowStateLoss) {
            fragment.childFragmentManager.beginTransaction()
                .add(dialog, tagOf(dialog))
                .commitAllowingStateLoss()
        } else {
            showFragmentDialog(fragment, dialog)
        }
    }

    /** Shows the dialog unless one of its class is already there. */
    @JvmStatic
    fun showDialogIfAbsent(fragmentManager: FragmentManager, dialog: DialogFragment) {
        if (fragmentManager.findFragmentByTag(tagOf(dialog)) == null) {
            dialog.show(fragmentManager, tagOf(dialog))
        }
    }

    private fun tagOf(dialog: DialogFragment): String = dialog.javaClass.name
}
