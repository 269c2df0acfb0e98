package com.dornero.billing.domain.repository;

import com.dornero.billing.abstraction.AddressInformation;
import com.garrinia.core.request.RequestResult;

import io.reactivex.f;

import okhttp3.w;

/**
 * Invoice data source; the result stream carries the response body wrapped in a request result.
 */
public interface InvoiceRepository {
  f<RequestResult<w>> requestInvoice(String number, String accessToken,
      AddressInformation addressInformation, boolean locked);
}
