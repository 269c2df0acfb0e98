/*
 * Router mapping for the misc activities. getNames lists the names this mapper handles, and
 * getActivityClass turns a link's name into the activity to launch. The when has no else branch,
 * so it must cover every MiscActivityName; a new name fails to compile until it gets a branch
 * here.
 */
package com.dornero.features.misc.route

import android.app.Activity
import com.dornero.features.misc.LegalNoticeActivity
import com.dornero.features.misc.MediationActivity
import com.dornero.features.misc.legalterms.LegalTermsActivity
import com.dornero.features.misc.privacy.PrivacyPolicyPdfActivity
import com.dornero.router.features.misc.MiscActivityName
import com.dornero.vpcore.route.link.activity.ActivityLink
import com.dornero.vpcore.route.link.activity.ActivityNameMapper

/**
 * Maps the legal documents' activity names (legal notice, mediation, privacy policy PDF, legal
 * terms) to their activities.
 */
object MiscActivityNameMapper : ActivityNameMapper<MiscActivityName> {

    override fun getNames(): Array<MiscActivityName> = MiscActivityName.getAll()

    /**
     * For example, a link named PrivacyPolicyPdfActivity resolves to the class that shows the
     * policy PDF.
     */
    override fun getActivityClass(activityLink: ActivityLink<out MiscActivityName>): Class<out Activity> =
        when (activityLink.activityName) {
            MiscActivityName.LegalNoticeActivity -> LegalNoticeActivity::class.java
            MiscActivityName.MediationActivity -> MediationActivity::class.java
            MiscActivityName.PrivacyPolicyPdfActivity -> PrivacyPolicyPdfActivity::class.java
            MiscActivityName.LegalTermsActivity -> LegalTermsActivity::class.java
        }
}
