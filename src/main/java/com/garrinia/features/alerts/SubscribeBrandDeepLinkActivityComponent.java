package com.garrinia.features.alerts;

import androidx.annotation.NonNull;

import com.garrinia.app.injection.MemberComponent;

/**
 * Subscribe brand deeplink activity dependency injection component
 *
 */
public interface SubscribeBrandDeepLinkActivityComponent {

    /**
     * Fills the injected fields of the activity; it has to be called before those fields are read.
     */
    void inject(SubscribeBrandDeepLinkActivity activity);

    /**
     * Factory of the component
     */
    @SuppressWarnings("NullableProblems")
    interface Factory {

        /**
         * Creates the component from a MemberComponent
         * @param memberComponent the MemberComponent to use in order to get dependencies
         * @return {@link SubscribeBrandDeepLinkActivityComponent} instance
         */
        @NonNull
        SubscribeBrandDeepLinkActivityComponent create(@NonNull MemberComponent memberComponent);
    }
}
