/*
 * Sends a ContactMessage through OrderReturnRepository and returns its Single<Boolean> as is; what
 * the Boolean means is up to the repository.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.garrinia.help.contactform.model.ContactMessage
import io.reactivex.Single

class SendMessageUseCaseImpl(private val repository: OrderReturnRepository) : SendMessageUseCase {
    override fun execute(contactMessage: ContactMessage): Single<Boolean> {
        return repository.sendMessage(contactMessage)
    }

}
