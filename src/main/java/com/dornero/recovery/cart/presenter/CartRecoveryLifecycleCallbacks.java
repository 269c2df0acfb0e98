/*
 * Connects activity lifecycle events to the cart recovery modal presenter. On resume, a
 * FragmentActivity that passes the theme check is subscribed, in HARD mode when it implements
 * CartRecoveryHardModal and in SOFT mode otherwise. On pause, every FragmentActivity is disposed,
 * including ones never subscribed because they failed the check. All other callbacks do nothing.
 */
package com.dornero.recovery.cart.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dornero.orderpipe.common.view.CartRecoveryHardModal;
import com.dornero.recovery.cart.ReleaseMode;
import com.garrinia.core.utils.lifecycle.ActivityLifecycleCallbacks;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;

import timber.log.Timber;

public class CartRecoveryLifecycleCallbacks implements ActivityLifecycleCallbacks {

    /**
     * One presenter is shared by every activity these callbacks see.
     */
    public final CartRecoveryModalPresenter presenter;

    public CartRecoveryLifecycleCallbacks(CartRecoveryModalPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Checks whether the activity uses the KawaUI theme, by resolving the theme's app logo.
     * Activities without it are reported and skipped.
     */
    public final boolean hasKawaUiTheme(Activity activity) {
        /*
         * Facebook activities are always skipped
         */
        String activityName = activity.getClass().getSimpleName();
        // The match is on the suffix of the simple class name, so these activities return false
        // and the missing-theme error is not logged for them.
        if (activityName.endsWith("FacebookActivity")) {
            return false;
        }


        boolean hasTheme = false;
        try {
            // A logo value of 0 counts as no theme, and any exception from the lookup leaves
            // hasTheme false and is treated the same way.
            hasTheme = ThemeResourcesKt.getAppLogo(activity) != 0;
        } catch (Exception e) {
            // do nothing
        }
        if (!hasTheme) {
            // The exception is only logged, not thrown, and this happens again on every resume of
            // an unthemed activity.
            Timber.e(new NoKawaUiThemeException(activity));
        }
        return hasTheme;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof FragmentActivity) {
            presenter.disposeActivity((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity && hasKawaUiTheme(activity)) {
            ReleaseMode mode = activity instanceof CartRecoveryHardModal ? ReleaseMode.HARD : ReleaseMode.SOFT;
            presenter.subscribeActivity((FragmentActivity) activity, mode);
        }
    }

    // not used
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {
    }

    // not used
    @Override
    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
    }

    // not used
    @Override
    public void onActivityStarted(Activity activity) {
    }

    // not used
    @Override
    public void onActivityStopped(Activity activity) {
    }

    // not used
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Built only to carry the activity's full class name into the error log.
     */
    public static class NoKawaUiThemeException extends Exception {
        public NoKawaUiThemeException(Activity activity) {
            super("Activity without KawaUI theme: " + activity.getClass().getName());
        }
    }

}
