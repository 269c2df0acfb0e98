package com.dornero.cart.data.remote;

import com.dornero.cart.data.remote.model.CartItemDataRequest;
import com.dornero.cart.data.remote.model.SummaryResponse;
import com.dornero.cart.interaction.domain.model.CartException;
import com.garrinia.core.utils.Either;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style API: each call returns through the continuation either a cart exception or the
 * refreshed summary.
 */
public interface CartItemsRemote {

  Object getSummary(Continuation<? super Either<? extends CartException, SummaryResponse>> $completion);

  Object removeItem(CartItemDataRequest request,
      Continuation<? super Either<? extends CartException, SummaryResponse>> $completion);

  /**
   * Takes only an identifier, unlike the service which expects a request body.
   */
  Object removeLoyaltyItem(String id,
      Continuation<? super Either<? extends CartException, SummaryResponse>> $completion);

  /**
   * Quantity is passed along with the item identifier for both increase and decrease.
   */
  Object increaseItem(String id, int quantity,
      Continuation<? super Either<? extends CartException, SummaryResponse>> $completion);

  Object decreaseItem(String id, int quantity,
      Continuation<? super Either<? extends CartException, SummaryResponse>> $completion);
}
