/*
 * Maps each PersonalizationConfig call straight onto a UserSettings or MemberStore call and keeps
 * no state of its own. setPersonalizationEnabled and isPersonalizationEnabled share the
 * initial-perso-popup-hidden setting. The version is the GDPR perso dunning counter, which
 * refreshPersonalization increments and clearPersonalization resets. The last update time is the
 * GDPR perso dunning pop-in stamp.
 */
package com.garrinia.datasource.config

import com.garrinia.datasource.MemberStore
import com.garrinia.manager.UserSettings

class PersonalizationConfigImpl : PersonalizationConfig {

    override fun setPersonalizationEnabled(enabled: Boolean) {
        UserSettings
            .setInitialPersoPopupHidden(enabled)
    }

    override fun clearPersonalization() {
        UserSettings
            .resetGdprPersoDunningOpenedSalesCount()
    }

    override fun resetPersonalization(): io.reactivex.Completable {
        return MemberStore.hidePersonalPopinCompletable()
    }

    override fun isPersonalizationEnabled(): Boolean {
        return UserSettings
            .isInitialPersoPopupHidden()
    }

    override fun getPersonalizationVersion(): Int {
        return UserSettings
            .getGdprPersoDunningOpenedSalesCount()
    }

    /**
     * The value comes from MemberStore, not from the UserSettings flag that
     * isPersonalizationEnabled reads.
     */
    override fun observePersonalizationEnabled(): io.reactivex.Single<Boolean> {
        return MemberStore.shouldShowPersonalPopinObservable()
    }

    override fun refreshPersonalization() {
        UserSettings
            .incrementGdprPersoDunningOpenedSalesCount()
    }

    override fun getLastUpdateTime(): Long {
        return UserSettings
            .getGdprPersoDunningPopInStamp()
    }

    override fun setLastUpdateTime(time: Long) {
        UserSettings
            .setGdprPersoDunningPopInStamp(time)
    }
}
