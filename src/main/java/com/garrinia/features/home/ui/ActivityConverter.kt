package com.garrinia.features.home.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * Util class to convert FragmentActivity to Activity.
 */
object ActivityConverter {

    @JvmStatic
    fun asActivity(activity: FragmentActivity): Activity = activity
}
