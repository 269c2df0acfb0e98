/*
 * Wraps the personalization choice in a PersonalizationBody and sends it through
 * PersonalizationService. It returns the call's Completable unchanged, leaving the caller to
 * subscribe and schedule it.
 */
package com.garrinia.features.gdpr.personalization

import com.garrinia.ws.requestbodies.PersonalizationBody
import com.garrinia.ws.service.PersonalizationService
import io.reactivex.Completable
import javax.inject.Inject

class PersonalizationRepository @Inject constructor(private val personalizationService: PersonalizationService) {

    fun acceptPersonalization(accepted: Boolean): Completable {
        return personalizationService.acceptPersonalization(PersonalizationBody(accepted))
    }
}
