/*
 * Declares the dialogs shown for a validation outcome. Each dialog is drawn over a given
 * AppCompatActivity and takes an optional Function0 callback. The methods differ in the text they
 * take: an error string, an email address, or none at all.
 */
package com.garrinia.vpcore.validation;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialogs that a validation result leads to; each listener may be null.
 */
public interface ValidationResultDialogFactory {

    void showLoginDialog(AppCompatActivity activity, String errorString, Function0<Unit> listener);

    /**
     * The email variants take the address rather than an error message; how the address appears in
     * the dialog is left to the implementation.
     */
    void showLoginDialogForEmail(AppCompatActivity activity, String email, Function0<Unit> listener);

    void showRegisterDialog(AppCompatActivity activity, String errorString, Function0<Unit> listener);

    void showRegisterDialogForEmail(AppCompatActivity activity, String email, Function0<Unit> listener);

    void showAppUnavailableDialog(AppCompatActivity activity, Function0<Unit> function);

    void showInvalidCredentialsDialog(AppCompatActivity activity, String errorString, Function0<Unit> listener);

    void showUnknownErrorDialog(AppCompatActivity activity, String errorString, Function0<Unit> listener);

    void showNoConnectionDialog(AppCompatActivity activity, Function0<Unit> listener);

    void showGenericErrorDialog(AppCompatActivity activity, Function0<Unit> listener);

    void showForcedUpdateDialog(AppCompatActivity activity, Function0<Unit> function);

    void showUpdateProposedDialog(AppCompatActivity activity, Function0<Unit> function);
}
