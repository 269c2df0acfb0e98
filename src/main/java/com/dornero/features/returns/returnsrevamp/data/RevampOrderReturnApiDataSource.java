/*
 * Retrofit interface with one call that posts a return declaration for an order and only signals
 * completion or an error.
 */
package com.dornero.features.returns.returnsrevamp.data;

import com.dornero.features.returns.returnsrevamp.data.model.ReturnDeclarationData;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RevampOrderReturnApiDataSource {

    /**
     * With no leading slash, this path resolves against the full base URL.
     */
    @POST("postsales/v1/returns/{orderId}/declarationV2")
    Completable sendReturnDeclaration(@Path("orderId") long orderHistoryId, @Body ReturnDeclarationData body);

}
