/*
 * Contract for getting a Confirmation from a map of query parameters and a Transaction from its
 * id, each delivered as an Observable of RequestResult.
 */
package com.dornero.confirmation.domain.port;

import com.dornero.confirmation.abstraction.dto.Confirmation;
import com.dornero.confirmation.abstraction.dto.Transaction;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import java.util.Map;

public interface ConfirmationRemoteSource {
  Observable<RequestResult<Confirmation>> getConfirmation(Map<String, String> queryParamsMap);

  Observable<RequestResult<Transaction>> getTransaction(String transactionId);
}
