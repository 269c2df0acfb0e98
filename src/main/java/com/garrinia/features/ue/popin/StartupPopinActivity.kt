/*
 * Shows a startup popin passed in as a parcelable extra: a toolbar title and an image that routes
 * the popin's redirect link as a deep link when tapped. The screen closes itself after the popin's
 * duration in seconds. The stored popin info is deleted on creation. subscribeToStack reads the
 * current member and appends this screen's intent to a task stack when a popin can be built. It
 * starts the stack only if the stack holds at least one intent.
 */
package com.garrinia.features.ue.popin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.app.TaskStackBuilder
import com.dornero.router.deeplink.fromUri
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.databinding.ActivityStartupPopinBinding
import com.garrinia.datasource.MemberStore
import com.garrinia.features.base.BaseActivity
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.model.StartupPopinInfoView
import com.garrinia.model.StartupPopinInfoViewKt
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.disposables.Disposable
import timber.log.Timber

class StartupPopinActivity : BaseActivity() {

    private val handler = Handler()
    private val router = ApplicationComponentHolder.getComponent().router
    private var popinInfo: StartupPopinInfoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(ActivityStartupPopinBinding.inflate(LayoutInflater.from(this))) {
            setContentView(root)
            MemberStore.deleteStartupPopinInfo()
            // Null when the extra is absent; bindPopin and getDisplayMillis both accept a null
            // popin.
            popinInfo = intent.getParcelableExtra(EXTRA_POPIN_INFO)
            bindPopin(this, popinInfo)
            // With no duration the delay is 0, so the finish is posted to run as soon as the main
            // looper gets to it.
            handler.postDelayed({ finish() }, getDisplayMillis())
        }
    }

    override fun onDestroy() {
        // Drops the pending auto-finish so it cannot fire after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResumeExtra() {
        MixpanelEvent2.EventBuilder.viewPage(popinInfo?.pageName)
            .track(this)
    }

    fun setupToolbar(binding: ActivityStartupPopinBinding) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    fun openRedirectLink() {
        val redirectLink = popinInfo?.redirectLink
        // With no redirect link, tapping the image just closes the popin.
        if (redirectLink.isNullOrEmpty()) {
            finish()
        } else {
            handleRedirect(Uri.parse(redirectLink))
        }
    }

    fun handleRedirect(uri: Uri) {
        // Unsupported schemes are ignored and the popin stays open; a link no mapper accepts is
        // only logged.
        if (DeepLinkUri.isSupportedScheme(uri)) {
            try {
                router.route(this, UriDeepLink.fromUri(uri))
            } catch (e: NoDeepLinkMapperException) {
                Timber.e(e)
            }
        }
    }

    fun bindPopin(binding: ActivityStartupPopinBinding, popinInfo: StartupPopinInfoView?) {
        setupToolbar(binding)
        popinInfo?.imageUrl?.let { imageUrl ->
            binding.popinImage.load(imageUrl)
        }
        binding.toolbarTitle.text = popinInfo?.title
        binding.popinImage.setOnClickListener { openRedirectLink() }
    }

    /**
     * Seconds to milliseconds: a duration of 5 gives 5000, a null popin or duration gives 0.
     */
    fun getDisplayMillis(): Long =
        popinInfo?.displayDuration?.times(1000) ?: 0

    companion object {
        private const val EXTRA_POPIN_INFO = "StartupPopinActivity:POPIN_INFO"

        fun createIntent(context: Context, popinInfo: StartupPopinInfoView): Intent =
            Intent(context, StartupPopinActivity::class.java)
                .putExtra(EXTRA_POPIN_INFO, popinInfo)

        /**
         * The caller must keep the returned Disposable to cancel the member lookup. defaultIfEmpty
         * passes the stack through unchanged when no member arrives. The stack is then started
         * only if it already held intents. Example: an empty stack and a member without popin info
         * start nothing.
         */
        fun subscribeToStack(
            stackBuilder: TaskStackBuilder,
            context: Context,
            brandBusinessPopinDisplayed: Boolean
        ): Disposable =
            MemberStore.getMemberSingle()
                .map { member ->
                    // Queue the popin only when the member has one to show
                    StartupPopinInfoViewKt.toStartupPopinInfo(member.popinInfo)?.let {
                        stackBuilder.addNextIntent(createIntent(context, it))
                    }
                    stackBuilder
                }
                .defaultIfEmpty(stackBuilder)
                .subscribe({ it: TaskStackBuilder ->
                    if (stackBuilder.intentCount > 0) {
                        AndroidUtils.startTaskStack(context, it, brandBusinessPopinDisplayed)
                    }
                }, { Timber.e(it) })
    }
}
