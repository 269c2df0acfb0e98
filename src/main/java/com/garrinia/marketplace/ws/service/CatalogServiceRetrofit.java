/*
 * Declares the catalog web calls as a Retrofit interface returning RxJava Singles. Most are keyed
 * by a theme or product id together with device and site ids in the path.
 */
package com.garrinia.marketplace.ws.service;

import com.garrinia.marketplace.home.GetHomeByThemeWsResult;
import com.garrinia.marketplace.ws.result.GetCrossSellByThemeResult;
import com.garrinia.marketplace.ws.result.GetProductExpressPurchaseResult;
import com.garrinia.marketplace.ws.result.GetProductSheetResult;
import com.garrinia.marketplace.ws.result.GetProductsResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface CatalogServiceRetrofit {

    @GET("/frontservices/3.0/mkt/getthemecrosssell/{theme_id}/{site_id}")
    Single<GetCrossSellByThemeResult> getThemeCrossSell(@Path("theme_id") int themeId, @Path("site_id") int siteId);

    /**
     * The device_id segment comes from the parameter named type, as in getHomeByTheme and
     * getProductSheet.
     */
    @GET("/frontservices/3.0/mkt/getexpressbuy/{product_id}/{device_id}/{site_id}")
    Single<GetProductExpressPurchaseResult> getExpressPurchase(@Path("product_id") String productId, @Path("device_id") int type, @Path("site_id") int siteId);

    @GET
    Single<GetProductsResult> getProducts(@Url String filters);

    @GET("/frontservices/mkt/catalog/3.1/getthemehome/{theme_id}/{device_id}/{site_id}")
    Single<GetHomeByThemeWsResult> getHomeByTheme(@Path("theme_id") int themeId, @Path("device_id") int type, @Path("site_id") int siteId);

    @GET("/frontservices/mkt/catalog/3.1/getproductsheet/{product_id}/{device_id}/{site_id}")
    Single<GetProductSheetResult> getProductSheet(@Path("product_id") String reference, @Path("device_id") int type, @Path("site_id") int siteId);
}
