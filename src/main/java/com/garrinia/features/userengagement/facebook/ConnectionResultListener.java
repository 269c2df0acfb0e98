/*
 * Callback interface that hands a ConnectionResult to its single method.
 */
package com.garrinia.features.userengagement.facebook;

public interface ConnectionResultListener {

    void onConnectionResult(ConnectionResult result);
}
