/*
 * Runs a cookie-compliance flow. After injection, the activity observes the compliance view
 * model's state and starts its initialization. It then either asks the view model to show a
 * consent banner or finishes. A Success with a banner keeps the activity open until a later Error
 * or AllViewsDismissed state finishes it, and any other state is ignored.
 */
package com.garrinia.features.init.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dornero.vpcore.activity.CoreActivity
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.vpcore.tracking.compliance.ComplianceState
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel
import javax.inject.Inject

class CookieComplianceActivity : CoreActivity() {

    @Inject
    internal lateinit var cookieComplianceViewModelFactory: ViewModelFactory<CookieComplianceViewModel>

    private val initComponent by lazy(CookieComplianceInitComponentProvider)
    private val cookieComplianceViewModel by lazy {
        activityViewModel(CookieComplianceViewModel::class.java, cookieComplianceViewModelFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the first access to cookieComplianceViewModel, whose lazy
        // initializer reads the injected factory.
        initComponent.injectCookieCompliance(this)
        super.onCreate(savedInstanceState)

        cookieComplianceViewModel.state.observe(this) { state -> onComplianceState(state) }
        cookieComplianceViewModel.initialize()
    }

    private fun onComplianceState(state: ComplianceState) {
        when (state) {
            is ComplianceState.Success -> handleConsentResult(state.shouldShowBanner)
            ComplianceState.Error,
            ComplianceState.AllViewsDismissed -> finish()
            else -> Unit
        }
    }

    private fun handleConsentResult(shouldShowBanner: Boolean) {
        if (shouldShowBanner) {
            cookieComplianceViewModel.showBanner(this)
        } else {
            finish()
        }
    }

    /**
     * Builds a new InitComponent on top of the application component. As the lazy initializer, it
     * runs at most once per activity instance.
     */
    private object CookieComplianceInitComponentProvider : Function0<InitComponent> {
        override fun invoke() = DaggerInitComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, CookieComplianceActivity::class.java)
    }
}
