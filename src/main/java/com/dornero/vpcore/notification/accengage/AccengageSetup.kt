package com.dornero.vpcore.notification.accengage

import android.app.Application
import com.ad4screen.sdk.A4S
import com.garrinia.vpcore.tracking.accengage.InAppMessageCallback

/**
 * Call once with the Application so Accengage builds its notifications through the creator below
 * and lays out its in-app messages through InAppMessageCallback.
 */
object AccengageSetup {
    fun configure(app: Application) {
        with(A4S.get(app)) {
            // Passed as a class, not an instance, so it needs a no-argument constructor.
            setNotificationClientCreator(AccengageNotificationClientCreator::class.java)
            setInAppInflatedCallback(InAppMessageCallback())
        }
    }
}
