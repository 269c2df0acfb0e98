package com.dornero.recovery.cart.presentation.tracking;

import com.dornero.recovery.cart.presentation.tracking.entity.CartRecoveryPageEntity;
import com.dornero.recovery.cart.presentation.tracking.entity.GoToCheckoutEntity;

/**
 * Declares a set of methods to track events for each user actions
 */
public interface CartRecoveryEventsTracker {

    /**
     * Each method reports one user-facing event; trackButtonClicked receives the action label as
     * given by the caller.
     */
    void trackViewed();

    void trackButtonClicked(String action);

    void trackItemEvent(GoToCheckoutEntity goToCheckoutEntity);

    void trackDismissed();

    void trackSummary(CartRecoveryPageEntity recoveryPageEntity);

}
