/*
 * Holds the toolbar title and navigation icon; the defaults give an empty title with a visible
 * back arrow.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.model

import androidx.annotation.DrawableRes
import com.dornero.features.returns.returns.ui.R

data class RevampToolbarState(
    val title: String = "",
    val showNavigationIcon: Boolean = true,
    @DrawableRes val navigationIcon: Int = R.drawable.ic_back_arrow,
)
