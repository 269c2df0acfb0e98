/*
 * Lets a signed-in member change their password. The new password must be non-empty, must match
 * every PasswordRegex pattern, and must equal the repeat field; only then are the old and new
 * passwords sent through MemberService.updateInfo while a wait dialog is shown. When the update
 * succeeds, the callback stores the new password with the member's email through
 * SaveCredentialRequest and pops the back stack. The binding is created in onCreateView and read
 * by the listeners set in onViewCreated. The smart-lock manager is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.dornero.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.garrinia.R
import com.dornero.features.account.databinding.FragmentAccountPasswordBinding
import com.dornero.features.account.di.AccountComponentFactory
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.vpcore.route.Router
import com.garrinia.core.utils.KeyboardUtils
import com.garrinia.datasource.MemberStore
import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.features.base.BaseFragment
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.shared.WaitDialog
import com.garrinia.features.userengagement.smartlock.SaveCredentialRequest
import com.garrinia.manager.ToastUtils
import com.garrinia.model.PasswordRegex
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.callbacks.profile.UpdateMemberInfoCallbacks
import com.garrinia.ws.service.MemberService
import java.util.regex.Pattern

class AccountPasswordFragment : BaseFragment() {
    companion object {
        val TAG: String = AccountPasswordFragment::class.java.simpleName

        fun newInstance(): AccountPasswordFragment {
            return AccountPasswordFragment()
        }
    }

    // region Fields
    private val smartLockManager = SaveCredentialRequest()
    private var mode = 1

    /**
     * Lazy, so the activity handed to UpdateMemberInfoCallbacks is read on the first submit, when
     * the fragment is attached, rather than at construction. The same callbacks object is reused
     * for later submits.
     */
    private val callbacks by lazy {
        object : UpdateMemberInfoCallbacks(activity) {
            override fun onMemberInfosUpdated() {
                // If the fragment has been detached by the time the update finishes, it neither
                // saves credentials nor pops the back stack.
                if (this@AccountPasswordFragment.activity == null) { return }
                // The new password is read from the field before popBackStack, while the view
                // still holds the value that was sent.
                saveCredentials(binding.newPasswordEditText.text.toString())
                popBackStack()
            }
        }
    }
    // endregion

    // region Injection
    lateinit var dataSource: RegistrationInfoDataSource
    lateinit var router: Router
    // endregion
    // region BaseFragment overrides
    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Besides returning the base class's answer, each call fires the "Loads Account Page" event,
     * so the event is tracked as often as the base class asks.
     */
    override fun isTrackingEnabled(): Boolean {
        MixpanelEvent2.EventBuilder.forEvent("Loads Account Page")
            .pageName2("Modify password")
            .access("Menu")
            .track(context)
        return super.isTrackingEnabled()
    }
    // endregion

    // region Request
    private fun updateMemberInfo(callbacks: UpdateMemberInfoCallbacks) {
        WaitDialog.showDelayed(activity)
        // The old password comes before the new one; the first argument is passed as null.
        MemberService.updateInfo(
            null,
            binding.oldPasswordEditText.text.toString(),
            binding.newPasswordEditText.text.toString(),
            this,
            callbacks
        )
    }
    // endregion

    // region Action
    private fun popBackStack() {
        baseActivity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Stops at the first failure and shows only that error on the new-password field. An empty
     * input reports the empty-password message. Otherwise the patterns are tried in
     * PasswordRegex.values() order, so the first enum entry that fails decides the message.
     */
    private fun isPasswordValid(): Boolean {
        val input = binding.newPasswordEditText.text.toString()
        if (input.isEmpty()) {
            binding.newPasswordEditText.error = ResourceStrings.getStringById(
                R.string.mobile_prelogin_subsciption_error_password_empty,
                context
            )
            return false
        }
        for (passwordRegex in PasswordRegex.values()) {
            // matches() requires the whole input to fit the pattern, not just a substring.
            if (!Pattern.compile(passwordRegex.regex).matcher(input).matches()) {
                binding.newPasswordEditText.error = ResourceStrings.getStringById(
                    passwordRegex.errorMessage,
                    context
                )
                return false
            }
        }
        return true
    }

    private fun submit() {
        // Because && short-circuits, the repeat field is not checked, and gets no error, while the
        // new password itself is invalid.
        if (isPasswordValid() && isConfirmationMatching()) {
            // Hides keyboard
            KeyboardUtils.hideKeyboard(context, binding.newPasswordRepeatEditText)
            updateMemberInfo(callbacks)
        }
    }

    private fun closeAfterSmartLock() {
        ToastUtils.showPasswordModifiedToast(activity)
        popBackStack()
    }
    // endregion

    // region Validation
    private fun isConfirmationMatching(): Boolean {
        // Exact, case-sensitive comparison of the two fields' text.
        return if (binding.newPasswordRepeatEditText.text.toString() == binding.newPasswordEditText.text.toString()) {
            true
        } else {
            binding.newPasswordRepeatEditText.error = ResourceStrings.getStringById(
                R.string.mobile_menu_account_error_not_same,
                context
            )
            false
        }
    }
    // endregion

    // region Save smartlock
    private fun saveCredentials(password: String) {
        val member = MemberStore.getMember()
        // With no stored member, nothing is saved and no error is shown.
        if (member != null) {
            smartLockManager.save(requireContext(), member.email, password)
        }
    }
    // endregion

    fun setMode(mode: Int) {
        this.mode = mode
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so router and dataSource are set before any later lifecycle
        // step uses them.
        AccountComponentFactory.createComponent(lifecycle).injectAccountPasswordFragment(this)
        super.onCreate(savedInstanceState)
    }
    // endregion

    lateinit var binding: FragmentAccountPasswordBinding
    // region Fragment overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with registerForFragment in onViewCreated, so each created view has exactly one
        // registration.
        smartLockManager.unregister()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title and back arrow are set only when the host is a ToolbarBaseActivity; other
        // hosts keep their toolbar as is.
        if (activity is ToolbarBaseActivity) {
            val activity = activity as ToolbarBaseActivity
            activity.showToolbarTitle(getLocalizedString(R.string.mobile_menu_account_title_password))
            activity.animateToBackArrow()
            activity.restoreNavigationIcon()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sticky button and the keyboard Done action on the repeat field both lead to the same
        // submit path.
        binding.stickyButton.onActionOneButtonClickedListener = { submit() }

        binding.newPasswordRepeatEditText.setOnEditorActionListener(object : KeyboardUtils.DoneActionListener {
            override fun onDone() { submit() }
        })

        binding.privacyPolicyView.setLinkClickListener(
            object : KawaUiPrivacyPolicyView.LinkListener {
                // The clicked url is ignored; any link opens the privacy-policy PDF screen through
                // the router.
                override fun onLinkClicked(url: String) {
                    startActivity(
                        router.createIntent(
                            requireActivity(),
                            PrivacyPolicyPdfActivityLink
                        )
                    )
                }
            }
        )
        // Without this, onPrepareOptionsMenu would not be called and the toolbar title would not
        // be set.
        setHasOptionsMenu(true)
        // The given lambda runs closeAfterSmartLock, which shows the password-modified toast and
        // pops the back stack.
        smartLockManager.registerForFragment(this) { closeAfterSmartLock() }
    }
    // endregion
}
