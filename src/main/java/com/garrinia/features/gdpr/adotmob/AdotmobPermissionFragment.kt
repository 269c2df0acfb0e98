/*
 * Shows the Adot consent dialog and turns view-model states into side effects. Button clicks call
 * the view model, which answers with one-shot states. handleState then logs the matching analytics
 * event and either clears the partners cache and closes the dialog, or opens the account page and
 * keeps the dialog open.
 */
package com.garrinia.features.gdpr.adotmob

import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornero.router.features.account.AccountLink
import com.dornero.router.features.account.AccountPage
import com.dornero.vpcore.route.Router
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.databinding.AdotmobPermissionBinding
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.features.gdpr.adotmob.injection.GdprAdotComponentImpl
import com.garrinia.features.partners.PartnersCache
import com.garrinia.features.popin.GeoBlockage
import javax.inject.Inject

class AdotmobPermissionFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: AdotmobViewModelFactory

    @Inject
    lateinit var adotDialogTracker: AdotDialogTracker

    @Inject
    lateinit var router: Router

    lateinit var viewModel: AdotmobViewModel

    override fun getDismissTag(): String = GeoBlockage.type

    private var _binding: AdotmobPermissionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Accept and customize both clear the partners cache before dismissing; the account path
     * starts another screen and leaves the dialog open.
     */
    private fun handleState(state: AdotmobState) {
        when (state) {
            is AdotmobState.AcceptState -> {
                adotDialogTracker.trackOkClick()
                PartnersCache(requireContext(), Gson()).clearCache()
                dismiss()
            }
            is AdotmobState.CustomizeState -> {
                // The decline button leads here through customizePermission, and this branch logs
                // the KO click event.
                adotDialogTracker.trackKoClick()
                PartnersCache(requireContext(), Gson()).clearCache()
                dismiss()
            }
            is AdotmobState.NavigateToAccountState -> {
                startActivity(router.createIntent(requireContext(), AccountLink(AccountPage.PAGE_COM_OTHER)))
                // The settings button leads here, and this branch logs the Custom click event.
                adotDialogTracker.trackCustomClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because trackPageView and the view-model lookup below read
        // injected fields that are uninitialised until then.
        GdprAdotComponentImpl.builder()
            .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .inject(this)

        // Runs on every onCreate, so a recreated fragment logs another page view.
        adotDialogTracker.trackPageView()

        viewModel = fragmentViewModel(AdotmobViewModel::class.java, viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AdotmobPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is gone, so handleState
        // never touches a null binding; each state is handled once, not again for a recreated view.
        viewModel.state.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleState) }

        binding.run {
            // Each button only forwards to the view model; all reactions come back through the
            // observed state.
            personalisationButton.setOnClickListener{ viewModel.requestSettings() }
            acceptButton.setOnClickListener { viewModel.acceptPermission() }
            declineButton.setOnClickListener { viewModel.customizePermission() }
        }
    }
}
