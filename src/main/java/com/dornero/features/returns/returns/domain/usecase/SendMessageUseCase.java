/*
 * Sends a ContactMessage and emits a Boolean result, whereas return demands use a Completable.
 */
package com.dornero.features.returns.returns.domain.usecase;

import com.garrinia.help.contactform.model.ContactMessage;

import io.reactivex.Single;

public interface SendMessageUseCase {
    Single<Boolean> execute(ContactMessage message);
}
