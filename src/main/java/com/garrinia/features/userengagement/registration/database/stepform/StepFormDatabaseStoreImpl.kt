/*
 * Serves the step form by wrapping the page list from PageEntityFactory in a StepFormEntity and
 * emitting it as a Single.
 */
package com.garrinia.features.userengagement.registration.database.stepform

import com.garrinia.features.userengagement.registration.data.stepform.datastore.StepFormDatabaseStore
import com.garrinia.features.userengagement.registration.data.stepform.entity.StepFormEntity
import com.garrinia.features.userengagement.registration.database.stepform.factory.PageEntityFactory
import io.reactivex.Single

class StepFormDatabaseStoreImpl(val pageFactory: PageEntityFactory) : StepFormDatabaseStore {

    override fun getStepForm(): Single<StepFormEntity> {
        // Single.just takes an already built value. allPages therefore runs when getStepForm is
        // called, not on subscription, and every subscriber to that Single gets the same list.
        return Single.just(
            StepFormEntity(
                pages = pageFactory.allPages()
            )
        )
    }

}
