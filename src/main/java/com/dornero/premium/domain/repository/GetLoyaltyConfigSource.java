package com.dornero.premium.domain.repository;

import com.dornero.premium.abstraction.LoyaltyConfiguration;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

/**
 * Defines an interface to get loyalty configuration.
 */
public interface GetLoyaltyConfigSource {
  /**
   * Emits the loyalty configuration wrapped in a request result.
   */
  Observable<RequestResult<LoyaltyConfiguration>> getConfig();
}
