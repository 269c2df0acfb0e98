package com.dornero.catalog.data;

import com.dornero.catalog.domain.entity.CatalogEntity;
import com.dornero.flashsales.core.entity.FilterBody;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints returning io.reactivex.Maybe; filters go in the POST body and extra options in
 * the query map.
 */
public interface CatalogApi {
	/**
	 * Variant scoped to a single catalog inside a sale.
	 */
	@POST("api/catalog/v1/sale/{saleId}/catalogContent/{catalogId}")
	Maybe<CatalogEntity> fetchCatalogContent(@Path("saleId") String saleId, @Path("catalogId") String catalogId, @QueryMap Map<String, String> params, @Body List<FilterBody> filters);

	@POST("api/catalog/v1/sale/{saleId}/catalogContent")
	Maybe<CatalogEntity> fetchCatalog(@Path("saleId") String id, @QueryMap Map<String, String> params, @Body List<FilterBody> filters);
}
