package com.dornero.premium.domain.repository;

import com.dornero.premium.abstraction.LoyaltyProduct;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Defines an interface to get loyalty product catalog.
 */
public interface GetLoyaltyCatalogSource {
    /**
     * Emits the whole catalog as one list wrapped in a request result.
     */
    Observable<RequestResult<List<LoyaltyProduct>>> getCatalog();
}
