/*
 * Reports how a registration ended: a MemberModel on success, or the Throwable that failed it.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate;

import com.garrinia.features.userengagement.registration.presentation.model.MemberModel;

public interface RegistrationCallback {
    void onSuccess(MemberModel memberModel);

    void onError(Throwable throwable);
}
