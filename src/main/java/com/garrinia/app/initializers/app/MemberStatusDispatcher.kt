/*
 * Startup step at Lowest priority that subscribes to the login status stream. On each new status
 * it calls every MemberStatusInitializer, ordered by the ordinal of its status field. Errors are
 * logged with Timber, and one failing initializer does not stop the rest.
 */
package com.garrinia.app.initializers.app

import android.annotation.SuppressLint
import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.app.initializers.member.MemberStatusInitializer
import com.garrinia.authentication.AuthStatus
import com.garrinia.authentication.LoginStatusManager
import timber.log.Timber

class MemberStatusDispatcher(
    private val memberLoginStatusProvider: LoginStatusManager,
    private val memberInitializers: Set<@JvmSuppressWildcards MemberStatusInitializer>
) : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Lowest

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    override fun initialize(application: Application) {
        // distinctUntilChanged drops consecutive repeats, so the statuses A, A, B lead to two
        // dispatches, one for A and one for B.
        memberLoginStatusProvider.statusObservable.distinctUntilChanged()
            .subscribe(
                { status -> dispatchMemberStatus(status) },
                { throwable -> Timber.e(throwable) }
            )
    }

    fun dispatchMemberStatus(status: AuthStatus) {
        // The sort runs again on every dispatch. sortedWith is stable, so initializers with equal
        // ordinals keep the set's iteration order.
        val sortedInitializers = memberInitializers.sortedWith(InitializerPriorityComparator())
        for (initializer in sortedInitializers) {
            try {
                initializer.onLoginStatusChanged(status)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    class InitializerPriorityComparator : Comparator<MemberStatusInitializer> {

        override fun compare(o1: MemberStatusInitializer, o2: MemberStatusInitializer): Int {
            // A lower ordinal sorts first. With ordinals 2 and 0, the initializer with ordinal 0
            // runs first.
            return compareValues(o1.status.ordinal, o2.status.ordinal)
        }
    }
}
