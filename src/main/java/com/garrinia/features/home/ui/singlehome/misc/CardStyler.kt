package com.garrinia.features.home.ui.singlehome.misc

import android.animation.AnimatorInflater
import com.google.android.material.card.MaterialCardView
import com.garrinia.features.home.ui.R

object CardStyler {

    /**
     * Sets a white ripple and the card translation state list animator on the given card.
     */
    @JvmStatic
    fun applyCardStyle(card: MaterialCardView) {
        // A white ripple plus the translation Z animator gives the pressed card both feedback and
        // a lift.
        card.setRippleColorResource(R.color.white)
        card.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            card.context,
            R.animator.card_translation_z_animator
        )
    }
}
