/*
 * Retrofit API that sends a GET to vexbridge/mobile with the utk query parameter and returns a
 * single VexLoginResponse as an RxJava Single.
 */
package com.garrinia.app.autologin;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VexLoginService {

    @GET("vexbridge/mobile")
    Single<VexLoginResponse> login(@Query("utk") String utk);

}
