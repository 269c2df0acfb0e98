/*
 * Serves as the entry screen. On create it clears acquisition tracking, then starts the init
 * screen for a result under request code 1 and routes on the InitState it returns. On success it
 * builds a back stack with home at the root, adds a cookie consent screen on top when consent is
 * enabled, and hands the stack to the startup popin flow. The two welcome outcomes open the
 * welcome screen with the launch URI copied over, and any other result closes the activity.
 */
package com.garrinia.features.init.launcher

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.dornero.router.features.initui.InitScreenLink
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink
import com.dornero.router.features.userengagement.welcome.WelcomeActivityParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.Router
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.app.Internal
import com.garrinia.core.utils.kotlinx.rx.bindToLifecycle
import com.garrinia.features.init.R
import com.garrinia.features.init.ui.CookieComplianceActivity
import com.garrinia.features.init.ui.InitState
import com.garrinia.features.ue.popin.StartupPopinActivity
import com.garrinia.vpcore.tracking.compliance.ConsentState

/**
 * This activity is used as a launcher activity.
 * It will just redirect to the real launcher depending on the current state of the application.
 */
@Internal
class MainLauncherActivity : CoreActivity() {

    val router: Router = ApplicationComponentHolder.getComponent().router

    private fun handleInitResult(result: InitState?, resultCode: Int) {
        // Init screen was cancelled without a result: close this app
        if (resultCode == RESULT_CANCELED && result == null) {
            finish()
        }

        when (result) {
            is InitState.InitSuccess -> openHome()
            is InitState.NavigateToLogInScreen -> startAndFinish(
                router.createIntent(
                    this,
                    WelcomeActivityLink(WelcomeActivityParameter.WelcomeEmptyParameter)
                )
            )
            is InitState.NavigateToWelcomeScreen -> startAndFinish(router.createIntent(this, WelcomeActivityLink()))
            else -> finish()
        }
    }

    private fun startAndFinish(intent: Intent) {
        // Copies the data of the intent that opened the app onto the next screen's intent, so the
        // launch URI reaches that screen.
        intent.data = getIntent().data
        startActivity(intent)
        // A cross-fade replaces the default transition before this activity closes.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun openHome() {
        val homeIntent = ApplicationComponentHolder
            .getComponent()
            .intentBuilder
            .homeIntent(this)
        // Home is the root of the new task stack. Anything added later sits above it and is shown
        // first.
        val browseStackBuilder = TaskStackBuilder.create(this).addNextIntent(homeIntent)
        if (ConsentState.isEnabled()) {
            browseStackBuilder.addNextIntent(CookieComplianceActivity.createIntent(this))
        }
        // The subscription is bound to this activity's lifecycle.
        StartupPopinActivity
            .subscribeToStack(browseStackBuilder, this, true)
            .bindToLifecycle(lifecycle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If there is no result intent or no such extra, this is null, and handleInitResult then
        // closes the activity.
        val result = data?.getParcelableExtra<InitState>("INIT_RESULT_KEY")
        // 1 is the request code passed when the init screen is started in onCreate.
        if (requestCode == 1) {
            handleInitResult(result, resultCode)
        }
    }

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears partner, operation and acquisition values before the init flow runs.
        LauncherHelper.resetTracking(this)
        startActivityForResult(
            router.createIntent(this, InitScreenLink),
            1
        )
    }
    //endregion LifeCycle
}
