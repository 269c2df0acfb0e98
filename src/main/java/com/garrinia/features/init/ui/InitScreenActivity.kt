/*
 * Runs the start-up screen: it injects dependencies, binds the layout, starts the themed
 * background video and records an app launch, then observes InitViewModel and starts its
 * initialization. Each non-null state is packed into a result Intent under INIT_RESULT_KEY. The
 * chosen path ends the activity with RESULT_OK. That path is either a validation action followed
 * by a logo exit animation, a logo slide, an immediate finish, or error handling that may fall
 * back to the log-in route.
 */
package com.garrinia.features.init.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.dornero.kawaui.utils.resolveThemeAttrResourceId
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.load
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus
import com.garrinia.analytics.base.eventbus.events.ErrorEvent
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.media.BitmapLoader
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.app.setTransparentStatusBar
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.view.gone
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.ThemeDataSource
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.init.R
import com.garrinia.features.init.databinding.ActivityInitBinding
import com.garrinia.locale.LocaleManager
import com.garrinia.ui.widget.video.OnVideoLoadingErrorListener
import com.garrinia.vpcore.tracking.medimetrie.MediametrieTracker
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.vpcore.validation.ValidationResultHandler
import javax.inject.Inject

/**
 * Activity shown while the application starts up.
 *
 * Its job is to :
 * - Show the logo and a background video, falling back to a background image
 * - Route the user to the next screen based on the init state
 */
class InitScreenActivity : BaseActivity() {

    @Inject
    lateinit var initViewModelFactory: ViewModelFactory<InitViewModel>

    @Inject
    lateinit var validationResultHandler: ValidationResultHandler

    @Inject
    lateinit var initLogoAnimator: LogoAnimator

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Built on first access in onCreate, wiring a new InitComponent to the application component.
     */
    private val initComponent: InitComponent by lazy(InitComponentProvider)
    private lateinit var initViewModel: InitViewModel
    private lateinit var binding: ActivityInitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes the view model lookup because activityViewModel reads the injected
        // initViewModelFactory.
        initComponent.injectInitScreen(this)
        super.onCreate(savedInstanceState)
        initViewModel = activityViewModel(InitViewModel::class.java, initViewModelFactory)
        initialize()
    }

    private fun initialize() {
        // Inflate layout
        binding = ActivityInitBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupVideoBackground()
        setTransparentStatusBar()
        MediametrieTracker.trackAppLaunch()

        // Null states are skipped; every other state both routes the screen and hides the progress
        // bar.
        initViewModel.state.observe(this) { state ->
            if (state != null) {
                applyInitState(state)
            }
        }
        // Initialization starts only after the layout is bound, since applyInitState touches
        // binding.
        initViewModel.initialize()
    }

    private fun applyInitState(state: InitState) {
        // The result carries the whole state so the caller can tell which branch ended the screen;
        // every path below finishes with this same Intent.
        val result = Intent().putExtra(INIT_RESULT_KEY, state)

        val finishAction = {
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        // For example, NavigateToWelcomeScreen finishes at once with no tracking or animation,
        // while InitSuccess tracks the page, lets the validation handler act, and only then
        // animates the logo out.
        when (state) {
            is InitState.InitSuccess -> {
                trackLoadingScreen()
                validationResultHandler.handleValidationAction(this, state.validationAction) { animateLogoToResult(result) }
            }
            is InitState.NavigateToLogInScreen -> {
                trackLoadingScreen()
                animateLogoToNavigation(result)
            }
            is InitState.NavigateToWelcomeScreen -> finishAction()
            is InitState.InitError -> handleInitError(state.throwable, result)
        }

        // Runs right after dispatch, not after animations or handlers complete, so the spinner
        // disappears as soon as a state arrives.
        binding.progressBar.gone()
    }

    private fun handleInitError(throwable: Throwable, finishResult: Intent) {
        val finishAction = {
            setResult(Activity.RESULT_OK, finishResult)
            finish()
        }
        // The handler chooses between finishing with the InitError result as is, or redirecting to
        // the log-in route with a logo slide.
        validationResultHandler.handleError(this, throwable, finishAction, {
            // putExtra changes finishResult itself, replacing the InitError stored under
            // INIT_RESULT_KEY.
            val result = finishResult.putExtra(INIT_RESULT_KEY, InitState.NavigateToLogInScreen)
            animateLogoToNavigation(result)
        })
    }

    private fun setupVideoBackground() {

        // On error, load the static background image
        binding.backgroundVideo.setOnErrorListener(object : OnVideoLoadingErrorListener {
            override fun onLoadingError() {
                showBackgroundImage()
            }
        })

        // Load the video when ready
        val themeBackgroundVideo = resolveThemeAttrResourceId(R.attr.vpInitBackgroundVideo)
        val currentLocale = localeManager.getCurrentLocale().toString()
        binding.backgroundVideo.loadVideoWhenReady(themeBackgroundVideo, ThemeDataSource.getThemePath("video", this, currentLocale))

        // Video is shown and the image hidden up front; showBackgroundImage reverses this on
        // error.
        binding.backgroundVideo.show()
        binding.backgroundImage.hide()
    }

    private fun showBackgroundImage() {

        // Load the background image from remote
        val url = ThemeDataSource.findTheme("bg")?.url
        binding.backgroundImage.load(url) {
            setPlaceholderResId(0)
            setListener(object : ImageLoader.ImageRequest.OnImageRequest {
                // If the remote image fails or no themed url exists, a themed local bitmap is
                // loaded, sized from the screen size.
                override fun onError(error: Throwable) {
                    super.onError(error)
                    // Load the background image from local resources
                    val screenRatio = AndroidUtils.getScreenSize(this@InitScreenActivity)
                    BitmapLoader.loadBitmapInto(this@InitScreenActivity, screenRatio, binding.backgroundImage, this@InitScreenActivity.resolveThemeAttrResourceId(R.attr.vpInitBackgroundImage))
                }
            })
        }

        binding.backgroundVideo.hide()
        binding.backgroundImage.show()
    }

    private fun trackLoadingScreen() {
        // Tracked only on the success and log-in paths, with the network country code as carrier
        // country.
        MixpanelEvent2.EventBuilder.viewPage("Loading screen")
            .carrierCountry(ResourceUtils.getNetworkCountryCode(this))
            .track(this)
        val errorEvent = ErrorEvent()
        AnalyticsEventBus.publish(errorEvent)
    }

    private fun animateLogoToResult(finishResult: Intent) {
        val finishAction = {
            setResult(Activity.RESULT_OK, finishResult)
            finish()
        }
        // finishAction is the animator's completion callback, so the result is set only once the
        // logo has animated out.
        initLogoAnimator.animateLogoOut(binding.logoImage, finishAction)
    }

    private fun animateLogoToNavigation(finishResult: Intent) {
        val finishAction = {
            setResult(Activity.RESULT_OK, finishResult)
            finish()
        }
        initLogoAnimator.postSlideLogoToToolbar(binding.logoImage, finishAction)
    }

    companion object {

        /**
         * Key under which the final InitState is stored in the result Intent.
         */
        const val INIT_RESULT_KEY = "INIT_RESULT_KEY"
    }

    private object InitComponentProvider : Function0<InitComponent> {
        override fun invoke() = DaggerInitComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
    }
}
