package com.garrinia.app.autologin;

import io.reactivex.h;

import retrofit2.http.f;
import retrofit2.http.t;

public interface VexLoginService {

    /**
     * GET request to that path, with the token sent as the "utk" query parameter.
     */
    @f("vexbridge/mobile")
    h<VexLoginResponse> login(@t("utk") String utk);

}
