/*
 * Immutable value pairing a string resource id with a notification type and an icon flag.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state

import androidx.annotation.StringRes
import com.dornero.kawaui.atom.notification.NotificationType

data class Notification(
        @StringRes val textRes: Int,
        val notificationType: NotificationType,
        val showIcon: Boolean
)
