/*
 * Declares three no-argument boolean queries that implementers answer for back-navigation
 * handling.
 */
package com.dornero.features.returns.returns.ui.common.fragment;

public interface BackHandler {

    boolean canGoBack();

    boolean hasUnsavedChanges();

    boolean handleBackPress();
}
