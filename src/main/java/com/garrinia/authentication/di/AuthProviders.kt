/*
 * Dependency-injection factories that create the credential store and a login status manager built
 * on that store.
 */
package com.garrinia.authentication.di

import android.content.Context
import com.garrinia.authentication.LoginStatusManager
import com.garrinia.authentication.MemberValidationStore

internal object AuthProviders {

    @JvmStatic
    fun provideMemberValidationStore(context: Context) = MemberValidationStore(context)

    @JvmStatic
    fun provideLoginStatusManager(store: MemberValidationStore) =
        LoginStatusManager(store)
}
