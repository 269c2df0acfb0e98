/*
 * Backs a registration view model with site, subscription and step state. It also runs email and
 * credential checks asynchronously, each emitting a single ValidationAction.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate;

import com.garrinia.vpcore.validation.model.ValidationAction;

import io.reactivex.Single;

public interface RegistrationViewModelDelegate {

    Integer getSiteId();

    String getSubscriptionSource();

    boolean isSubscribed();

    int getCurrentStep();

    Single<ValidationAction> validateEmail(String email, String errorEmailMessage);

    Single<ValidationAction> validateFields(String email,
                                       String password,
                                       String errorPasswordMessage);
}
