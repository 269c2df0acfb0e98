package com.garrinia.ui.anim;

import android.view.animation.Animation;

/**
 * An Animation listener that does nothing, for listeners that only care about some events
 * (mostly the end).
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
