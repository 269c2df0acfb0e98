/*
 * Tracks whether a member is logged in, treating the validation store as the source of truth and
 * pushing changes through a BehaviorSubject. An update saves or clears the stored credentials
 * first and then emits the new status. The current status and isLoggedIn read the store again on
 * each call.
 */
package com.garrinia.authentication

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LoginStatusManager internal constructor(private val memberValidationStore: MemberValidationStore) {

    /**
     * Seeded from the store at construction, so a new subscriber receives a status right away.
     */
    private val loginStatusSubject = BehaviorSubject.createDefault(getCurrentStatus())

    fun getCurrentStatus(): AuthStatus {
        val savedValidationResult = memberValidationStore.load() ?: return AuthStatus.LoggedOut
        return AuthStatus.LoggedIn(savedValidationResult)
    }

    val statusObservable: Observable<AuthStatus> get() = loginStatusSubject

    val isLoggedIn: Boolean get() = getCurrentStatus() is AuthStatus.LoggedIn

    fun updateLoginStatus(loginStatus: AuthStatus) {
        when(loginStatus) {
            is AuthStatus.LoggedIn -> {
                memberValidationStore.save(loginStatus.validationData)}
            is AuthStatus.LoggedOut -> {
                memberValidationStore.clear()
            }
        }

        loginStatusSubject.onNext(loginStatus)
    }
}
