/*
 * Builds the about screen: onCreate inflates the layout and sets the toolbar title, then shows a
 * close icon on large screens or turns the status bar white otherwise. It then wires the rate and
 * help labels and fills in the version and update date. Both labels call companion helpers that
 * start an Intent: one built by the activity's router from a store link, the other by
 * HelpIntentBuilder using the app component's router. setupOptionalExtras is an empty hook that
 * runs after the version text is set and before the help listener is attached.
 */
package com.dornero.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.router.intentbuilder.HelpIntentBuilder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class AboutAppActivity : ToolbarBaseActivity() {

    private val oneSecondInMillis = TimeUnit.SECONDS.toMillis(1)
    private val handler = Handler()
    private val resetCounterTask = Runnable { counter = AtomicInteger() }
    var counter = AtomicInteger()

    fun showVersionInfo() {
        val version = findViewById<TextView>(R.id.about_app_application_version_value)
        version.text = "5.20.2"
        // Marking the TextView selected lets a marquee ellipsize scroll, if the layout sets one.
        version.isSelected = true
        val date = findViewById<TextView>(R.id.about_app_last_update_value)
        date.text = "05/01/2022"
    }

    fun setNeedHelpClickListener() {
        findViewById<TextView>(R.id.about_app_need_help_label).setOnClickListener { view ->
            openHelpScreen(this, view)
        }
    }

    fun setRateAppClickListener() {
        findViewById<TextView>(R.id.about_app_rate_app_label).setOnClickListener { view -> openRateApp(this, view) }
    }

    @SuppressLint("InlinedApi")
    fun setStatusBarWhite() {
        val window = window
        // Android only paints statusBarColor when the window isn't translucent and draws system
        // bar backgrounds, so both flag changes must come before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        showToolbarTitle(getLocalizedString(R.string.mobile_global_legal_about_title))
        // Large screens get a close icon and leave the status bar as it is; every other screen
        // gets a white status bar instead.
        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon()
        } else {
            setStatusBarWhite()
        }
        setRateAppClickListener()
        showVersionInfo()
        setupOptionalExtras()
        setNeedHelpClickListener()
    }

    override fun getSelectedItem(): Int {
        return 6
    }

    fun setupOptionalExtras() {}

    companion object {
        /**
         * Opens the store page for this app's own package name, with the router turning the
         * external link into an Intent.
         */
        fun openRateApp(activity: AboutAppActivity, view: View) {
            activity.startActivity(
                activity.router.createIntent(
                    activity,
                    ExternalActivityLink(ExternalParameter.StoreParameter(activity.packageName))
                )
            )
        }

        fun openHelpScreen(activity: AboutAppActivity, view: View) {
            activity.startActivity(
                HelpIntentBuilder(ApplicationComponentHolder.getComponent().router).helpIntent(
                    activity,
                    HelpSelectorParameter.ABOUT_HELP
                )
            )
        }
    }
}
