/*
 * Declares a single query reporting whether the current user is authenticated.
 */
package com.garrinia.features.deeplink;

public interface AuthenticationStatus {

    boolean isAuthenticated();
}
