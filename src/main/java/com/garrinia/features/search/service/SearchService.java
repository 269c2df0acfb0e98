/*
 * Retrofit contract: autocomplete posts its param as the request body and emits the returned
 * section list as a Single.
 */
package com.garrinia.features.search.service;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchService {

    @POST("2.1/salespace/autocomplete/")
    Single<List<AutocompleteSectionResponse>> autocomplete(@Body AutocompleteParam param);

}
