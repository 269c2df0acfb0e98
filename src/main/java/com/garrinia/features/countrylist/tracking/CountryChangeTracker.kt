/*
 * Sends a "Change Country" analytics event whose page name comes from the registration step that
 * opened the country list. The event also carries the operation code, an id from
 * OfflineUserIdStore, and the old and new country strings.
 */
package com.garrinia.features.countrylist.tracking

import android.content.Context
import com.garrinia.features.countrylist.presentation.model.RegistrationStep
import com.garrinia.manager.UserSettings
import com.garrinia.vpcore.tracking.OfflineUserIdStore
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Country Change tracker
 */
class CountryChangeTracker(private val context: Context) {

    /**
     * @param origin the flow from where is coming the call of the country list
     * @param oldCountry Old country
     * @param newCountry New country
     */
    fun trackCountryChange(
        origin: RegistrationStep,
        oldCountry: String,
        newCountry: String
    ) {
        // As an expression, this when must cover every RegistrationStep, so a new step will not
        // compile until it gets a page name. STEP_FORM and LEGACY_REGISTRATION share
        // "Registration".
        val pageName: String = when (origin) {
            RegistrationStep.STEP_FORM, RegistrationStep.LEGACY_REGISTRATION -> "Registration"
            RegistrationStep.FACEBOOK_REGISTRATION -> "Facebook Popin CGV"
            RegistrationStep.WELCOME -> "National Gate"
            RegistrationStep.MENU -> "Burger Menu"
        }

        MixpanelEvent2.EventBuilder.forEvent("Change Country")
            .pageName2(pageName)
            .formName(context, UserSettings.getOperationCode(), origin == RegistrationStep.STEP_FORM)
            .putProperty("AB Test GUID", OfflineUserIdStore(context).getOrCreateUuid())
            .putProperty("Old Country", oldCountry)
            .putProperty("New Country", newCountry)
            .track(context)
    }
}
