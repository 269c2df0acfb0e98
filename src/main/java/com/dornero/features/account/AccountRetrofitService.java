package com.dornero.features.account;

import io.reactivex.h;

import retrofit2.http.f;

public interface AccountRetrofitService {

  /**
   * Relative GET with no parameters; the base URL comes from the Retrofit instance.
   */
  @f("/frontservices/2.0/member/getpremiumattributes")
  h<PremiumAttributesResponse> getPremiumAttributes();
}
