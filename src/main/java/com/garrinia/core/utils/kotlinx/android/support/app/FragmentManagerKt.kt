/*
 * Checks whether the fragment manager's back stack holds no entries.
 */
package com.garrinia.core.utils.kotlinx.android.support.app

import androidx.fragment.app.FragmentManager

fun FragmentManager.isBackStackEmpty() = backStackEntryCount == 0
