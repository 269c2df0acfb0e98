/*
 * Shows a welcome voucher dialog whose description and legal texts can be overridden by keys
 * passed in the launch intent. onCreate injects the tracker, inflates the layout, applies any
 * keys, sets the voucher button to close the screen and records a view event. Closing through the
 * button and closing with the back key each send their own tracking event.
 */
package com.dornero.features.userengagement.welcome.ui

import android.os.Bundle
import android.view.View
import com.dornero.features.userengagement.welcome.R
import com.dornero.features.userengagement.welcome.databinding.ActivityWelcomeVoucherBinding
import com.dornero.features.userengagement.welcome.domain.tracking.CrmConfirmationTracker
import com.dornero.features.userengagement.welcome.ui.di.WelcomeComponentImpl
import com.dornero.router.features.userengagement.welcome.WelcomeVoucherParameter
import com.dornero.vpcore.route.getParameterFromIntent
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.features.base.BaseActivity
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * Displays the welcome voucher popin.
 */
class WelcomeVoucherActivity : BaseActivity() {

    @Inject
    lateinit var eventTracker: CrmConfirmationTracker

    lateinit var binding: ActivityWelcomeVoucherBinding

    private fun onCloseClick(view: View) {
        eventTracker.trackContinueConfirmationDialog()
        finish()
    }

    private fun injectDependencies() {
        WelcomeComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectWelcomeVoucherActivity(this)
    }

    override fun onBackPressed() {
        eventTracker.trackCloseConfirmationDialog()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no parameter or with a null key, the layout's own text stays. Otherwise each key is
        // resolved through ResourceStrings together with the matching welcome string resource.
        intent.getParameterFromIntent<WelcomeVoucherParameter>()?.let {
            it.textKey?.let { textKey ->
                binding.descriptionText.text = ResourceStrings.resolveString(
                        this,
                        textKey,
                        R.string.mobile_prelogin_popinflow_popin_welcome_text
                )
            }
            it.legalKey?.let { legalKey ->
                binding.descriptionLegal.text = ResourceStrings.resolveString(
                        this,
                        legalKey,
                        R.string.mobile_prelogin_popinflow_popin_welcome_legal
                )
            }
        }

        // The voucher button only tracks and closes the screen; it triggers no voucher action
        // here.
        binding.voucherButton.setOnClickListener { onCloseClick(it) }
        eventTracker.trackConfirmationDialogViewed()
    }
}
