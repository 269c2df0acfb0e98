package com.dornero.features.returns.returns.domain.usecase;

import com.dornero.features.returns.returns.domain.model.EnrichAddress;

import io.reactivex.Single;

import java.util.List;

/**
 * Loads the address book through the repository as a Single stream.
 */
public interface GetAddressBookUseCase {
    Single<List<EnrichAddress>> execute();
}
