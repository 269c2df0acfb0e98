/*
 * Shows the welcome screen to signed-out users: a paged presentation that advances every four
 * seconds, an image or video background chosen by a theme attribute, and buttons for login,
 * registration and an about-us dialog. onCreate injects dependencies before super.onCreate. It
 * then sends logged-in users to the launcher and stops there. Otherwise it wires the views, the
 * pager, a country-change listener, the incoming intent and cookie compliance. The auto-scroll
 * timer is created in onResume and cancelled in onPause. A fragment result keyed
 * ON_COUNTRY_CHANGED recreates the activity.
 */
package com.dornero.features.userengagement.welcome.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornero.features.userengagement.welcome.R;
import com.dornero.features.userengagement.welcome.ui.di.WelcomeScreenComponentImpl;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.router.features.userengagement.login.LoginActivityLink;
import com.dornero.router.features.userengagement.welcome.WelcomeActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.core.media.BitmapLoader;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.ViewModelExtensionsKt;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.launcher.LauncherNavigator;
import com.garrinia.router.intentbuilder.ue.UserEngagementIntentBuilder;
import com.garrinia.ui.widget.video.VideoTextureView;
import com.garrinia.vpcore.tracking.compliance.ComplianceState;
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class WelcomeActivity extends BaseActivity {
	public ViewPager pager;
	public WelcomePagerAdapter pagerAdapter;
	public Timer autoScrollTimer;
	public ImageView backgroundImage;
	public VideoTextureView backgroundVideo;

	@Inject public LoginStatusManager sessionManager;
	@Inject public Router router;
	@Inject public UserEngagementIntentBuilder intentBuilder;
	@Inject public LauncherNavigator launcherNavigator;
	@Inject public ViewModelFactory<CookieComplianceViewModel> complianceViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection comes first because sessionManager must be set before the isLoggedIn check
		// below.
		WelcomeScreenComponentImpl.builder()
				.setApplicationComponent(ApplicationComponentHolder.getComponent())
				.build()
				.injectWelcomeActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// On this path the method returns before any view lookup, so pager, pagerAdapter and both
		// background views stay null.
		if (sessionManager.isLoggedIn()) {
			redirectToLauncher();
			return;
		}

		// Init views
		pager = findViewById(R.id.welcome_presentation_pager);
		backgroundImage = findViewById(R.id.welcome_background_img);
		backgroundVideo = findViewById(R.id.welcome_background_video);

		findViewById(R.id.welcome_aboutus_text).setOnClickListener(this::onAboutUsClicked);
		findViewById(R.id.welcome_register_btn).setOnClickListener(this::onRegisterClicked);

		// The button is cast to KawaUiButton but held as a Button. Its text and background tint
		// are then overridden to dark gray on white.
		Button loginBtn = (KawaUiButton) findViewById(R.id.welcome_login_btn);
		loginBtn.setOnClickListener(this::onLoginClicked);
		loginBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
		ViewCompat.setBackgroundTintList(loginBtn, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));

		applyBackground(getBackgroundType());
		setupPager();
		observeCountryChange();
		// The launch intent is handled here and later intents in onNewIntent, so an empty
		// parameter opens login in both cases.
		handleIntent(getIntent());
		observeCompliance();
	}

	@Override
	public void onResumeExtra() {
		// A page view is recorded on each call, tagged with the carrier country code.
		MixpanelEvent2.EventBuilder.viewPage( "Welcome page")
			.carrierCountry(ResourceUtils.getNetworkCountryCode(this))
			.track(this);
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	public void onPause() {
		// A cancelled Timer cannot schedule again, which is why onResume creates a new one each
		// time.
		autoScrollTimer.cancel();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		autoScrollTimer = new Timer();
		// The first tick comes after 4000 ms and then one every 4000 ms. The task runs on the
		// Timer thread, so each page change is posted to the UI thread.
		autoScrollTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new PageAutoScroller());
			}
		}, 4000L, 4000L);
	}

	public final WelcomeBackgroundType getBackgroundType() {
		TypedArray a = obtainStyledAttributes(R.styleable.WelcomeBackgroundType);
		// Falls back to Image's ordinal when the theme sets no value. The int indexes values(), so
		// attribute values must follow the enum's declaration order.
		int backgroundTypeIndex = a.getInt(R.styleable.WelcomeBackgroundType_vpWelcomeBackgroundType, WelcomeBackgroundType.Image.ordinal());
		a.recycle();
		return WelcomeBackgroundType.values()[backgroundTypeIndex];
	}

	/**
	 * @param intent This could contain an optional parameter
	 */
	public final void handleIntent(Intent intent) {
		// Only WelcomeEmptyParameter triggers an action. Any other result, including null, leaves
		// the screen as it is.
		WelcomeActivityParameter parameter = ParameterExtensionsKt.getParameterFromIntent(intent);

		if (parameter instanceof WelcomeActivityParameter.WelcomeEmptyParameter) {
			openLogin();
		}
	}

	public final void redirectToLauncher() {
		launcherNavigator.navigateAfterLaunch(this, null);
	}

	public final void showImageBackground() {
		// The video view is hidden first. The image is sized to the display and resolved from the
		// theme's vpWelcomeBackgroundImage attribute.
		backgroundVideo.setVisibility(View.GONE);
		BitmapLoader.loadBitmapInto(
				this,
				ContextKt.getDisplaySize(this),
				backgroundImage,
				ThemeKt.resolveThemeAttrResourceId(this, R.attr.vpWelcomeBackgroundImage)
		);
		backgroundImage.setVisibility(View.VISIBLE);
	}

	public final void showVideoBackground() {
		backgroundImage.setVisibility(View.GONE);
		// If the video fails, the listener falls back to the image path, which hides the video
		// view again.
		backgroundVideo.setOnErrorListener(this::showImageBackground);
		backgroundVideo.loadVideo(ThemeKt.resolveThemeAttrResourceId(this, R.attr.vpWelcomeBackgroundVideo));
		backgroundVideo.setVisibility(View.VISIBLE);
	}

	public final void observeCountryChange() {
		// Registered with this activity as the lifecycle owner, so the listener is removed when
		// the activity is destroyed.
		getSupportFragmentManager().setFragmentResultListener("ON_COUNTRY_CHANGED",
				this,
				this::onCountryChanged);
	}

	/**
	 * Advances the pager one page with smooth scrolling and wraps to the first page after the
	 * last. Example: with 3 pages and current page 2, 2 >= 2 sets nextPage to -1 and the increment
	 * gives 0. From page 1 it moves to 2.
	 */
	public class PageAutoScroller implements Runnable {

		@Override
		public void run() {
			// Ticks already queued on the UI thread are skipped once the activity is finishing.
			if (isFinishing() == false) {
				int nextPage = pager.getCurrentItem();
				if (nextPage >= (pagerAdapter.getCount() - 1))
					nextPage = -1;
				pager.setCurrentItem(++nextPage, true);
			}
		}

	}

	public final void setupPager() {
		TabLayout stepPager = findViewById(R.id.welcome_presentation_steppager);
		pagerAdapter = new WelcomePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		// Links the tab strip to the pager so each adapter page gets a tab, which serves as the
		// page indicator.
		stepPager.setupWithViewPager(pager);
	}

	public final void observeCompliance() {
		// The view model is scoped to the activity through the injected factory. Observation is
		// attached before initialize is called.
		CookieComplianceViewModel viewModel = ViewModelExtensionsKt.activityViewModel(this, CookieComplianceViewModel.class, complianceViewModel);
		viewModel.getState().observe(this, state -> handleComplianceState(viewModel, state));
		viewModel.initialize();
	}

	private void handleComplianceState(CookieComplianceViewModel viewModel, ComplianceState state) {
		// The banner is shown only for a Success state whose shouldShowBanner is true. Every other
		// state is ignored.
		if (state instanceof ComplianceState.Success) {
			ComplianceState.Success successState = (ComplianceState.Success) state;
			if (successState.getShouldShowBanner()) {
				viewModel.showBanner(this);
			}
		}
	}

	public final void applyBackground(WelcomeBackgroundType backgroundType) {
		// Only Image and Video are handled. Any other value leaves both background views as the
		// layout set them.
		switch (backgroundType) {
			case Image:
				showImageBackground();
				break;
			case Video:
				showVideoBackground();
				break;
		}
	}

	//region Views callback
	private void onAboutUsClicked(View view) {
		showDialog();
	}

	private void onRegisterClicked(View view) {
		openHome();
	}

	private void onLoginClicked(View view) {
		openLogin();
	}

	private void onCountryChanged(String resultKey, Bundle bundle) {
		// Recreating runs onCreate again, so the views, the pager and the background are all
		// rebuilt.
		ActivityCompat.recreate(this);
	}
	//endregion

	public final void showDialog() {
		// Confirming the dialog calls openHome, the same target as the register button.
		AlertDialogs.showWhoAreWe(this, this::onDialogConfirmed);
	}

	public final void openLogin() {
		// Login is reached through the router with a LoginActivityLink, and both screens
		// cross-fade.
		startActivity(router.createIntent(this, new LoginActivityLink()));

		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	public final void openHome() {
		// The destination comes from the injected intent builder. It uses the same fade animation
		// as login.
		startActivity(intentBuilder.buildIntent(this));

		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
	//endregion

	//region DialogClicker
	private void onDialogConfirmed(DialogInterface dialogInterface, int position) {
		openHome();
	}
}
