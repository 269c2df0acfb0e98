/*
 * Delegates address book loading to OrderReturnRepository and returns its Single unchanged, adding
 * no scheduler, mapping or error handling.
 */
package com.dornero.features.returns.returns.domain.usecase

import com.dornero.features.returns.returns.domain.OrderReturnRepository
import com.dornero.features.returns.returns.domain.model.EnrichAddress
import io.reactivex.Single

class GetAddressBookUseCaseImpl(private val repository: OrderReturnRepository) : GetAddressBookUseCase {
    override fun execute(): Single<List<EnrichAddress>> {
        return repository.getAddressBook()
    }
}
