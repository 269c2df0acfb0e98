/*
 * Collects an email address, asks the view model to send a password reminder, then moves a view
 * switcher from the input form to a confirmation screen that offers a resend link and a button
 * that opens a mail app. Results observed from the view model drive the UI: Failure shows an
 * error, Idle shows loading and Pending shows success. Each of those checks which switcher child
 * is displayed, updating the form inline or adding a notification over the dialog. The binding
 * exists only between onCreateView and onDestroyView, and the view model needs the injection done
 * in onCreate.
 */
package com.garrinia.features.userengagement.login.ui

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.kawaui.atom.notification.KawaUiNotification
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.router.features.userengagement.login.ForgottenPasswordDialogParameter
import com.dornero.vpcore.route.getParameterFromFragment
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.view.addAfterTextChangedListener
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.setOnDoneAction
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.userengagement.login.databinding.DialogForgottenPasswordBinding
import com.garrinia.features.userengagement.login.databinding.LoginPromptBinding
import com.garrinia.features.userengagement.login.databinding.ResendConfirmationBinding
import com.garrinia.features.userengagement.login.domain.tracking.PasswordRecoveryEmailTracker
import com.garrinia.features.userengagement.login.presentation.ForgottenPasswordViewModel
import com.garrinia.features.userengagement.login.presentation.model.LoginResult
import com.garrinia.features.userengagement.login.ui.di.DaggerLoginComponent
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class ForgottenPasswordDialog : AppCompatDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ForgottenPasswordViewModel>
    /**
     * Lazy so the factory is read on first use, after onCreate has injected it; touching viewModel
     * earlier fails on the uninitialized lateinit field.
     */
    val viewModel: ForgottenPasswordViewModel by lazy {
        fragmentViewModel(ForgottenPasswordViewModel::class.java, viewModelFactory)
    }

    @Inject
    lateinit var eventTracker: PasswordRecoveryEmailTracker

    private var binding: DialogForgottenPasswordBinding? = null
    /**
     * Throws outside the view lifecycle, before onCreateView or after onDestroyView, so every
     * helper that reads it must run only while the view exists.
     */
    private val nonNullBinding
        get() = binding!!

    private val confirmationContainer: ResendConfirmationBinding
        get() = nonNullBinding.confirmationContainer

    private val inputContainer: LoginPromptBinding
        get() = nonNullBinding.inputContainer

    private fun showLoading() {
        // The loading state applies only to the input form; on the confirmation screen a resend
        // shows nothing until a result arrives.
        if (isConfirmationShown) return
        inputContainer.apply {
            input.isEnabled = false
            button.isEnabled = false
            loadingProgress.show()
        }
    }

    /**
     * Phones get a bottom sheet that is expanded and sized to its content, while tablets get the
     * default dialog from the superclass.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            if (resources.isTablet) {
                super.onCreateDialog(savedInstanceState)
            } else {
                BottomSheetDialog(
                    requireContext(),
                    R.style.AppTheme_BottomSheetDialog_Input
                ).also {
                    it.behavior.isFitToContents = true
                    it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun getSnackParent(): ViewGroup? {
        // The coordinator id is looked up in the dialog, and the decor view is used when no view
        // with that id is found.
        var snackParent: ViewGroup? = dialog?.findViewById(com.google.android.material.R.id.coordinator)
        if (snackParent == null) {
            snackParent = (dialog?.window?.decorView as ViewGroup)
        }
        return snackParent
    }

    private fun createNotification(): KawaUiNotification {
        // Each call builds a new notification view and inserts it at index 0 of the parent, at
        // full width and wrapped height.
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        return getSnackParent()!!.let { snackParent ->
            KawaUiNotification(requireContext())
                .also { snackParent.addView(it, 0, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) }
        }
    }

    // The confirmation screen is the second child of the view switcher
    private val isConfirmationShown: Boolean
        get() {
            return nonNullBinding.viewSwitcher.displayedChild == 1
        }

    private fun updateSubmitState(charSequence: CharSequence?) {
        inputContainer.apply {
            // Blank text such as "   " keeps the button disabled, and any edit clears an error
            // shown earlier.
            button.isEnabled = !charSequence.isNullOrBlank()
            input.clearError()
        }
    }

    private fun openEmailApp() {
        // The click is tracked before the launch, so it is counted even when no mail app can be
        // opened.
        eventTracker.trackEmailProviderClick()
        try {
            // The selector intent targets an app in the email category, and NEW_TASK opens it in
            // its own task.
            val openMailboxIntent =
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            openMailboxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(openMailboxIntent)
        } catch (_: ActivityNotFoundException) {
            createNotification().enqueueResource(
                R.string.mobile_prelogin_remindpassword_text_email_error,
                NotificationType.ERROR
            )
        }
    }

    private fun submitPasswordReset() {
        if (isConfirmationShown) {
            // The tracked event depends on the screen, so the same method serves both the first
            // send and a resend.
            eventTracker.trackSendAnotherEmailClick()
        } else {
            eventTracker.trackReinitializePasswordClick()
        }
        val email = inputContainer.input.getEditText().text.toString()
        viewModel.sendPasswordReminder(email)
        // The confirmation text is set right away from the typed value, before the view model
        // reports any result.
        confirmationContainer.message.text = ResourceStrings.formatString(
            R.string.mobile_prelogin_remindpassword_text_confirmation_title,
            requireContext(),
            email
        )
    }

    private fun setupListeners() {
        confirmationContainer.apply {
            resendMessageLink.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The link greys out and disables itself on click, so a resend can be started only
                // once per created view.
                setOnClickListener {
                    (it as TextView).apply {
                        setTextColor(this.context.getColor(R.color.gray_light))
                        isEnabled = false
                    }
                    submitPasswordReset()
                }
            }
            button.setOnClickListener { openEmailApp() }
        }
    }

    private fun setupEmailInput(preEmail: String?) {
        inputContainer.apply {
            input.getEditText().apply {
                setOnDoneAction(::submitPasswordReset)
                // This listener is registered before setText below, so a prefilled email also runs
                // updateSubmitState and enables the button.
                addAfterTextChangedListener {
                    updateSubmitState(it)
                }
                if (preEmail.isNullOrBlank()) {
                    KeyboardUtils.showKeyboard(this)
                } else {
                    this.setText(preEmail)
                    this.setSelection(preEmail.length)
                }
            }
            button.setOnClickListener { submitPasswordReset() }
        }
    }

    private fun showError(@StringRes error: Int) {
        // On the form the error is shown inline and the input, button and progress are restored,
        // undoing showLoading.
        if (isConfirmationShown) {
            createNotification().enqueueResource(error, NotificationType.ERROR)
        } else {
            inputContainer.apply {
                input.setTranslatableErrorRes(error)
                loadingProgress.hide()
                input.isEnabled = true
                button.isEnabled = true
            }
        }
    }

    private fun showSuccess() {
        // The first success switches from child 0 to child 1 and hides the keyboard; later
        // successes, from a resend, only add a notification.
        if (isConfirmationShown) {
            createNotification().enqueueResource(
                R.string.mobile_prelogin_remindpassword_button_send_done,
                NotificationType.SUCCESS
            )
        } else {
            eventTracker.trackEmailSentPopinShown()
            KeyboardUtils.hideKeyboard(requireContext(), inputContainer.input)
            nonNullBinding.viewSwitcher.showNext()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // lifecycle callback uses them.
        DaggerLoginComponent.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in the field so the helpers can reach its views.
        return DialogForgottenPasswordBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later use of nonNullBinding fails.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.isTablet) {
            nonNullBinding.bottomSheetIndicator.hide()
        }
        setupEmailInput(
            getParameterFromFragment<ForgottenPasswordDialogParameter>()?.email
        )
        setupListeners()
        // The three result types are each mapped to one screen update.
        viewModel.getResults().observe(this) {
            when (it) {
                is LoginResult.Failure -> {
                    showError(it.errorMessage)
                }
                LoginResult.Idle -> {
                    showLoading()
                }
                LoginResult.Pending -> {
                    showSuccess()
                }
            }
        }
        // Tracked once each time the view is created.
        eventTracker.trackEmailInputPopinShown()
    }
}
