package com.garrinia.features.search.service;

import io.reactivex.h;

import java.util.List;

import retrofit2.http.a;
import retrofit2.http.o;

/**
 * Retrofit service for search autocomplete; the request body is the given param, and the result is
 * a list of sections per emission.
 */
public interface SearchService {

    @o("2.1/salespace/autocomplete/")
    h<List<AutocompleteSectionResponse>> autocomplete(@a AutocompleteParam param);

}
