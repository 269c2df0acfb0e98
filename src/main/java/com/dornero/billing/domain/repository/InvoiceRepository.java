/*
 * Contract for requesting an invoice by number, access token, address information and a locked
 * flag, emitting results that wrap raw HTTP response bodies.
 */
package com.dornero.billing.domain.repository;

import com.dornero.billing.abstraction.AddressInformation;
import com.garrinia.core.request.RequestResult;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

public interface InvoiceRepository {
  Flowable<RequestResult<ResponseBody>> requestInvoice(String number, String accessToken,
      AddressInformation addressInformation, boolean locked);
}
