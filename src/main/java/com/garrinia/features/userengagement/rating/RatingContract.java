package com.garrinia.features.userengagement.rating;

import android.content.Context;

import com.garrinia.features.base.mvp.IPresenter;

public interface RatingContract {

    interface View {

        /**
         * Called by the presenter to display the rating prompt.
         */
        void show();

        /**
         * Gives the presenter a Context without holding the Android view type directly.
         */
        Context getViewContext();

        void checkEligibility();
    }

    /**
     * The type parameter ties a presenter to a View subtype.
     */
    interface Presenter<V extends View> extends IPresenter<V> {

        void checkEligibility();

        void updateStatus(int status);
    }

}
