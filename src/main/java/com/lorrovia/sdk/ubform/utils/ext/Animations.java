/*
 * Builds 200 ms view animations: a plain alpha fade, and a set that pairs a vertical self-relative
 * slide with a fade, both sharing one start offset.
 */
package com.lorrovia.sdk.ubform.utils.ext;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Animations {
    public static final Animation fadeAlpha(float from, float to) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        // Cubic Bézier easing with control points (0.4, 0) and (1, 1), so the fade starts slowly
        // and ends fast.
        alphaAnimation.setInterpolator(PathInterpolatorCompat.create(0.4f, 0.0f, 1.0f, 1.0f));
        alphaAnimation.setDuration(200);
        return alphaAnimation;
    }

    public static final Animation slideAndFade(float from, float to, long startOffset) {
        // All four types are RELATIVE_TO_SELF, so from and to are fractions of own size; X stays at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(startOffset);
        // The alpha arguments run from to back to from, reversing the slide. For example,
        // slideAndFade(1f, 0f, 100) moves up from one own height to rest while alpha rises from 0
        // to 1, both after 100 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(to, from);
        alphaAnimation.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.4f, 1.0f));
        alphaAnimation.setDuration(200);
        alphaAnimation.setStartOffset(startOffset);
        // Passing false lets each child keep its own interpolator instead of sharing one set-wide
        // interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }
}
