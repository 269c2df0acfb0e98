package com.garrinia.app.config;

import io.reactivex.Single;

/**
 * Flavour-specific login hooks, called when a login is requested and on logout.
 */
public interface LoginCallback {
    /**
     * Called when a login is requested for the given shop id.
     *
     * @param shopId the shop id
     * @return the result of the request
     */
    Single<Boolean> requestLogin(int shopId);

    /**
     * Called when the user logs out.
     */
    void onLoggedOut();
}
