/*
 * Sends a password reminder by passing the current locale code from LocaleManager, together with
 * the given e-mail, to the injected reminder repository.
 */
package com.garrinia.features.userengagement.login.domain.usecase

import com.garrinia.features.userengagement.login.domain.RemindPasswordUseCase
import com.garrinia.locale.LocaleManager

class SendPasswordReminderUseCase (
    private val localeManager: LocaleManager,
    private val repository: RemindPasswordUseCase
) {

    suspend fun sendPasswordReminder(
        email: String
    ): Unit = repository.remindPassword(localeManager.getCurrentCode(), email)
}
