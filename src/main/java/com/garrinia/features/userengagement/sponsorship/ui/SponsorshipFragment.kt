/*
 * Shows the member's own sponsorship code with a copy action and a share action, backed by
 * SponsorshipInfoViewModel. onCreate injects the factory and fetches the view model. onViewCreated
 * observes the info state and the copy messages for the view's lifetime, and loads the info only
 * if no state is held yet. A success writes the code into the read-only input, and an error sets
 * the throwable's message on that input as its error. Each copy message appears as a short toast.
 * The share button starts whatever intent the view model builds.
 */
package com.garrinia.features.userengagement.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.datasource.ThemeDataSource
import com.garrinia.features.userengagement.sponsorship.databinding.FragmentSponsorshipBinding
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipInfoState
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipInfoViewModel
import com.garrinia.features.userengagement.sponsorship.ui.di.DaggerSponsorshipComponent
import com.garrinia.features.userengagement.sponsorship.ui.di.SponsorshipComponent
import com.garrinia.utils.media.loadImage
import javax.inject.Inject

class SponsorshipFragment : Fragment() {
    private lateinit var viewModel: SponsorshipInfoViewModel
    /**
     * Built lazily from the member component, on the inject call in onCreate.
     */
    private val component: SponsorshipComponent by lazy(SponsorshipComponentProvider)
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SponsorshipInfoViewModel>
    private var viewBinding: FragmentSponsorshipBinding? = null
    private val viewBindingOrThrow get() = viewBinding ?: throw IllegalStateException()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that viewModelFactory is ready for fragmentViewModel.
        component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = fragmentViewModel(SponsorshipInfoViewModel::class.java, viewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentSponsorshipBinding.inflate(inflater, container, false).apply {
            // The image URL comes from the theme named "sponsor". If there is no such theme,
            // loadImage receives null.
            topImageView.loadImage(ThemeDataSource.findTheme("sponsor")?.url)
            copyButton.setOnClickListener(::onPrimaryClick)
            sponsorButton.setOnClickListener(::onSecondaryClick)
            // The edit text is disabled, so the field only displays the code set by
            // showSponsorshipCode and the user cannot type over it.
            sponsorshipCodeInput.getEditText().isEnabled = false
        }
        return viewBindingOrThrow.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed lets the old views be collected.
        // viewBindingOrThrow then throws until onCreateView runs again.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getSponsorshipInfoState().observe(viewLifecycleOwner, createStateObserver())
        // Both observers use viewLifecycleOwner, so they are removed along with this view and new
        // ones are added for the next view.
        viewModel.getCopyMessage().observe(viewLifecycleOwner, createMessageObserver())

        // Loads only while the view model holds no state yet; after a config change the view model
        // still holds the state and LiveData replays it.
        if (viewModel.getSponsorshipInfoState().value == null) {
            viewModel.loadSponsorshipInfo()
        }
    }

    private fun createStateObserver() =
        Observer<SponsorshipInfoState> { state -> onStateChanged(state) }

    private fun onStateChanged(state: SponsorshipInfoState) {
        when (state) {
            is SponsorshipInfoState.Success -> {
                showSponsorshipCode(state)
            }
            is SponsorshipInfoState.Error -> {
                showError(state)
            }
            else -> Unit
        }
    }

    private fun showSponsorshipCode(state: SponsorshipInfoState.Success) {
        viewBindingOrThrow.sponsorshipCodeInput.setText(state.sponsorshipInfo.code)
    }

    private fun showError(state: SponsorshipInfoState.Error) {
        // If the throwable has no message, null is passed here.
        viewBindingOrThrow.sponsorshipCodeInput.setError(state.throwable.message)
    }

    private fun createMessageObserver() =
        Observer<String> { message -> showMessage(message) }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The View parameter is needed only so that the method reference matches the click listener;
     * the clicked view itself is not used.
     */
    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") ignored: View) {
        viewModel.copySponsorshipCode()
    }

    private fun onSecondaryClick(@Suppress("UNUSED_PARAMETER") ignored: View) {
        openNextScreen()
    }

    private fun openNextScreen() {
        // The fragment launches the view model's intent as it is and adds nothing to it.
        startActivity(viewModel.createShareIntent())
    }

    private object SponsorshipComponentProvider : Function0<SponsorshipComponent> {
        override fun invoke(): SponsorshipComponent {
            val memberComponent = MemberComponentHolder.getOrCreateMemberComponent()
            return DaggerSponsorshipComponent.builder()
                .setMemberComponent(memberComponent)
                .build()
        }
    }
}
