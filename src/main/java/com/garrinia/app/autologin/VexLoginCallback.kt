/*
 * Logs in automatically from credentials kept in the VEX shared preferences. requestLogin sends
 * the stored token to the login service. On success it applies the returned site's locale, then
 * saves a Member carrying that token and site id. The Dagger login component is built lazily from
 * the application component on first use. Logging out wipes the stored preferences.
 */
package com.garrinia.app.autologin

import android.content.Context
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.app.autologin.di.DaggerVexLoginComponent
import com.garrinia.app.autologin.di.VexLoginComponent
import com.garrinia.app.config.LoginCallback
import com.garrinia.datasource.MemberStore
import com.garrinia.model.Member
import io.reactivex.Single

class VexLoginCallback(context: Context) : LoginCallback {
    private val preferences: VexPreferenceStore = VexPreferenceStore(context)

    private val loginComponentLazy: Lazy<VexLoginComponent> = lazy {
        DaggerVexLoginComponent.builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
    }

    val loginComponent: VexLoginComponent get() = loginComponentLazy.value

    override fun requestLogin(requestCode: Int): Single<Boolean> {
        // A missing email or token yields false without any network call.
        val vexLoginInfo = preferences.loginInfo ?: return Single.just(false)

        return loginComponent.loginService.login(vexLoginInfo.userToken)
            .doOnSuccess { response -> saveMember(vexLoginInfo, response) }
            .map { true }
            .onErrorReturnItem(false)
    }

    override fun onLoggedOut() {
        preferences.clearPreferences()
    }

    private fun saveMember(vexLoginInfo: VexLoginInfo, response: VexLoginResponse) {
        val member = Member().also {
            it.email = vexLoginInfo.email
            it.token = response.t
            it.siteId = response.siteId
        }

        loginComponent.locale.applyLocaleAt(response.siteId)
        MemberStore.saveMember(member)
    }
}
