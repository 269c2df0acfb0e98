package com.dornero.features.returns.returns.domain.usecase;

import com.garrinia.help.contactform.model.ContactMessage;

import io.reactivex.h;

/**
 * Emits the outcome of sending the contact message.
 */
public interface SendMessageUseCase {
    h<Boolean> execute(ContactMessage message);
}
