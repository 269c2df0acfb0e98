/*
 * Implemented by anything that can switch to a given navigation flow.
 */
package com.dornero.flashsales.core;

public interface ToFlowNavigatable {

    void navigateTo(NavigationFlow coreNavigationFlow);
}
