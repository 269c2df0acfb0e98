/*
 * Wraps the given url in an ExternalUrlBody and returns the service's Single as is; the subscriber
 * picks the threads.
 */
package com.garrinia.features.operation.secure

import com.garrinia.ws.requestbodies.ExternalUrlBody
import com.garrinia.ws.result.SecuredUrlResponse
import com.garrinia.ws.service.SecuredUrlService
import io.reactivex.Single

class SecuredUrlGetter(private val service: SecuredUrlService) {

    fun fetchSecuredUrl(url: String): Single<SecuredUrlResponse> =
        service.getSecuredExternalUrl(ExternalUrlBody(url))
}
