/*
 * Contract the promotion use cases work against: selectPromotions takes a list of ids and
 * applyPromoCode takes a code, and each emits RequestResult-wrapped lists of Promotion.
 */
package com.dornero.promotions.domain;

import com.dornero.orderpipe.abstraction.dto.Promotion;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Observable;

import java.util.List;

public interface PromotionRemoteSource {

	Observable<RequestResult<List<Promotion>>> selectPromotions(List<String> promotionIds);

	Observable<RequestResult<List<Promotion>>> applyPromoCode(String promoCode);
}
