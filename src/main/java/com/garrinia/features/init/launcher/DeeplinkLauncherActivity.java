/*
 * Decides where the app goes at launch. When the activity tracker asks for the launch screen, the
 * init screen is started for a result and the decision waits for onActivityResult; otherwise it is
 * made at once. Both paths try the intent's deep link first, fall back to home or welcome only
 * when no link was routed, and then start cookie compliance when consent is enabled. The fallback
 * differs: the immediate path asks the authenticator whether the user is logged in, while the
 * result path opens home only for an InitSuccess result.
 */
package com.garrinia.features.init.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dornero.router.deeplink.DeepLinkExtensionsKt;
import com.dornero.router.features.homeui.homes.HomesActivityLink;
import com.dornero.router.features.initui.InitScreenLink;
import com.dornero.router.features.userengagement.welcome.WelcomeActivityLink;
import com.dornero.vpcore.activity.CoreActivity;
import com.dornero.vpcore.route.Router;
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException;
import com.dornero.vpcore.route.link.deeplink.UriDeepLink;
import com.garrinia.app.ActivityTracker;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.app.Internal;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.features.init.R;
import com.garrinia.features.init.ui.CookieComplianceActivity;
import com.garrinia.features.init.ui.InitState;
import com.garrinia.vpcore.tracking.compliance.ConsentState;

import timber.log.Timber;

/**
 * Handles the launch of the application, routing an incoming deep link or
 * falling back to the home or welcome screen.
 */
@Internal
public final class DeeplinkLauncherActivity extends CoreActivity {

    /**
     * Ties the init screen started in launchInitForResult to the result checked in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_LAUNCH_INIT = 1;

    /**
     * Both fields are read from the application component when the activity object is constructed,
     * before onCreate runs.
     */
    public final Router router = ApplicationComponentHolder.getComponent().getRouter();
    public final LoginStatusManager authenticator = ApplicationComponentHolder.getComponent().getAuthenticator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherHelper.INSTANCE.resetTracking(this);

        final ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (activityTracker.shouldShowLaunchScreen()) {
            launchInitForResult();
        } else {
            boolean handledDeeplink = handleDeeplink();
            if (!handledDeeplink) {
                if (authenticator.isLoggedIn()) {
                    openHome();
                } else {
                    openWelcome();
                }
            }
            openCookieComplianceIfNeeded();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing data intent or a missing INIT_RESULT_KEY extra yields null, and such results
        // are dropped by the check below.
        InitState initResult = data == null ? null : data.getParcelableExtra("INIT_RESULT_KEY");

        if (requestCode == REQUEST_CODE_LAUNCH_INIT && initResult != null) {
            handleInitResult(resultCode, initResult);
        }
    }

    public final void handleInitResult(int resultCode, InitState initResult) {
        // Any result other than RESULT_OK is ignored here: nothing is opened and this code does
        // not finish the activity.
        if (resultCode == Activity.RESULT_OK) {
            boolean isDeeplinkHandled = handleDeeplink();
            if (!isDeeplinkHandled) {
                boolean success = initResult instanceof InitState.InitSuccess;
                if (success) {
                    openHome();
                } else {
                    openWelcome();
                }
            }
            openCookieComplianceIfNeeded();
        }
    }

    public final void launchInitForResult() {
        Intent launcherIntent = router.createIntent(this, InitScreenLink.INSTANCE);
        startActivityForResult(launcherIntent, REQUEST_CODE_LAUNCH_INIT);
    }

    public final boolean handleDeeplink() {
        Uri data = getIntent().getData();
        // Without a data URI there is nothing to route, so false sends the caller to its home or
        // welcome fallback.
        if (data == null) {
            return false;
        }
        // Runs before parsing, so the launch URI is passed on even when it then fails to map to a
        // route.
        LauncherHelper.INSTANCE.handleLaunchUri(this, data);
        try {
            UriDeepLink uriDeeplink = DeepLinkExtensionsKt.fromUri(UriDeepLink.Companion, data);
            router.route(this, uriDeeplink);
            finish();
            return true;
        } catch (NoDeepLinkMapperException e) {
            Timber.e(e, data.toString());
        } catch (NullPointerException e) {
            Timber.e(e, data.toString());
        }
        return false;
    }

    public final void openHome() {
        Intent homeIntent = router.createIntent(this, new HomesActivityLink());
        startActivity(homeIntent);
        finish();
    }

    public final void openWelcome() {
        Intent welcomeIntent = router.createIntent(this, new WelcomeActivityLink());
        startActivity(welcomeIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Called after the destination has been started and finish() requested, so the compliance
     * screen's intent is sent after the destination's.
     */
    public final void openCookieComplianceIfNeeded() {
        boolean shouldDisplayCCP = ConsentState.INSTANCE.isEnabled();
        if (shouldDisplayCCP) {
            Intent intent = CookieComplianceActivity.Companion.createIntent(this);
            startActivity(intent);
        }
    }
}
