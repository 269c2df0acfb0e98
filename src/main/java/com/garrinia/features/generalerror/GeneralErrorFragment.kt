/*
 * Shows an error as a frameless, full-screen dialog whose title, body, button text and navigation
 * icon are resource ids packed into the fragment arguments by create. When the view is created,
 * the content is bound from those arguments, the retry button, icon and back key are wired up, and
 * then the hosting activity is taken as the listener. Retry and cancel notify the listener and
 * then dismiss. Back only notifies the listener and keeps the dialog open. The Rx subscription on
 * the retry button lives in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.garrinia.features.generalerror

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dornero.kawaui.atom.notification.NotificationType
import com.garrinia.R
import com.garrinia.core.base.viewbinding.ViewBindingDialog
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.view.clicks
import com.garrinia.databinding.GeneralErrorBinding
import com.garrinia.utils.ResourceStrings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class GeneralErrorFragment : ViewBindingDialog<GeneralErrorBinding>() {
    interface GeneralErrorListener {

        fun onRetry()
        fun onCancel()
        fun onBack()

        /**
         * Called when the fragment has been displayed.
         */
        fun onErrorDisplayed()
    }


    /**
     * The argument keys are shared by create, which writes them, and getIntArgument, which reads
     * them back in bindContent.
     */
    companion object {
        private const val BODY_TEXT_RES_ARG = "body_text_res_arg"
        private const val NAVIGATION_ICON_RES_ARG = "navigation_icon_res_arg"
        private const val ERROR_TITLE_RES_ARG = "error_title_arg"
        private const val BUTTON_TEXT_RES_ARG = "button_text_arg"

        /**
         * Every parameter has a default, so create() with no arguments gives the generic failure
         * title and text, a retry label and a cross icon.
         */
        fun create(
            @StringRes errorTitleRes: Int = R.string.checkout_errors_something_failed_modal_title,
            @StringRes bodyTextRes: Int = R.string.checkout_errors_something_failed_modal_text,
            @StringRes buttonTextRes: Int = R.string.checkout_common_retry,
            @DrawableRes navigationIconRes: Int = R.drawable.ic_cross
        ): GeneralErrorFragment {
            return GeneralErrorFragment().apply {
                arguments = Bundle().apply {
                    putIntValue(BODY_TEXT_RES_ARG, bodyTextRes)
                    putIntValue(NAVIGATION_ICON_RES_ARG, navigationIconRes)
                    putIntValue(ERROR_TITLE_RES_ARG, errorTitleRes)
                    putIntValue(BUTTON_TEXT_RES_ARG, buttonTextRes)
                }
            }
        }
    }


    /**
     * It is cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()

    private var listener: GeneralErrorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GeneralErrorBinding =
        GeneralErrorBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()
        setupListeners()
        bindListener()

        // A null state means first creation, so a restore after recreation does not report the
        // error as displayed a second time.
        if (savedInstanceState == null) {
            listener?.onErrorDisplayed()
        }
    }

    private fun bindContent() {
        val bodyTextRes = getIntArgument(BODY_TEXT_RES_ARG)
        val errorTitleRes = getIntArgument(ERROR_TITLE_RES_ARG)
        val buttonTextRes = getIntArgument(BUTTON_TEXT_RES_ARG)
        val navigationIconRes = getIntArgument(NAVIGATION_ICON_RES_ARG)

        binding
            .errorTitle
            .text = ResourceStrings.getStringById(errorTitleRes, context)

        binding
            .bodyText
            .setTranslatableRes(bodyTextRes)

        binding
            .retryButton
            .setTranslatableRes(buttonTextRes)

        binding
            .navigationIcon
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), navigationIconRes))
    }

    private fun bindListener() {
        val activity: FragmentActivity = requireActivity()
        // The safe cast leaves listener null when the activity does not implement
        // GeneralErrorListener; every callback is then skipped, but retry and cancel still
        // dismiss.
        this.listener = activity as? GeneralErrorListener
    }

    private fun setupListeners() {
        binding
            .retryButton
            .clicks()
            .subscribe(this::onRetryClick) { Timber.e(it) }
            .apply { addDisposable(this) }

        binding
            .navigationIcon
            .setOnClickListener(this::onCancelClick)

        dialog?.setOnKeyListener(this::onBackKey)
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") ignore: Any) {
        listener?.onRetry()
        dismiss()
    }

    /**
     * The same as a click on the retry button.
     */
    fun retry() = onRetryClick(Unit)

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") ignore: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onBackKey(
        @Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back press arrives as a down event and then an up event; reporting only on
            // non-down events calls onBack once per press. Returning true for both consumes them,
            // so the dialog is not dismissed by back.
            if (event?.action != KeyEvent.ACTION_DOWN) listener?.onBack()
            true
        } else {
            false
        }
    }

    /**
     * Shows the standard 'unknown error' notification.
     */
    fun showUnknownErrorNotification() {
        binding.notification.enqueueResource(
            R.string.mobile_global_errors_alert_unknown_error_text,
            NotificationType.ERROR,
            false
        )
    }

    private fun getIntArgument(name: String): Int {
        // Bundle.getInt returns 0 for a missing key, so this throws only when the fragment has no
        // arguments bundle at all.
        return arguments?.getInt(name)
            ?: throw IllegalArgumentException("$name argument not found")
    }

    private fun addDisposable(d: Disposable) {
        disposables.add(d)
    }

    fun showFragment(fragmentManager: FragmentManager) {
        // The fixed tag names the transaction that adds this dialog to the given manager.
        show(fragmentManager, "GeneralErrorFragment")
    }
}
