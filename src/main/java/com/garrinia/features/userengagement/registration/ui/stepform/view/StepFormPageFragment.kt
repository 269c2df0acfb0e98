/*
 * Shows one page of a multi-step registration form, taking the page's PageModel from its fragment
 * arguments and asking the shared RegistrationViewModel to show it. The view model then drives the
 * page through three LiveData streams: pageState renders the field list and the bottom buttons,
 * formValid enables or disables Continue, and submitResult either passes the page result to the
 * listener or shows validation errors on the fields. Field callbacks come in through
 * FieldListener: some update form validity, others start activities through the Router. Events
 * sent to the StepFormPageListener are dropped while the fragment is not visible.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.kawaui.atom.button.KawaUiButton
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink
import com.dornero.router.features.userengagement.login.LoginActivityLink
import com.dornero.router.features.userengagement.login.LoginParameter
import com.dornero.router.vpcore.external.ExternalActivityLink
import com.dornero.router.vpcore.external.ExternalParameter
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.requireParameterFromBundle
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.isLaunchablePackage
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.features.countrylist.presentation.model.Redirection
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.databinding.FragmentStepFormPageBinding
import com.garrinia.features.userengagement.registration.presentation.RegistrationViewModel
import com.garrinia.features.userengagement.registration.presentation.StepFormPageState
import com.garrinia.features.userengagement.registration.presentation.StepFormPageValidationState
import com.garrinia.features.userengagement.registration.presentation.model.PageModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationButton
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.ButtonFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.StepFormPageListener
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldModelAdapter
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldModelDiffCallback
import com.garrinia.features.userengagement.registration.ui.stepform.bindButtonState
import com.garrinia.features.userengagement.registration.ui.stepform.di.PageComponentImpl
import com.garrinia.features.userengagement.registration.ui.stepform.di.PageComponent
import com.garrinia.features.userengagement.registration.ui.stepform.setupFacebookButton
import com.garrinia.router.intentbuilder.MiscIntentBuilder
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

/**
 * A [Fragment] which dynamically displays the fields of the [PageModel] it receives in
 * its arguments
 */
class StepFormPageFragment : Fragment(), FieldListener {

    companion object {

        /**
         * Stores the page under "page_model", the same key that onViewCreated reads back, so the
         * two strings must stay identical.
         */
        fun newInstance(pageModel: PageModel) = StepFormPageFragment().apply {
            val bundle = Bundle().apply { putParcelable("page_model", pageModel) }
            arguments = bundle
        }
    }

    /**
     * Lazy, so the Dagger component is built once per fragment instance, on the first injection in
     * onCreate.
     */
    private val pageComponentLazy = lazy {
        PageComponentImpl.builder()
            .applicationComponent(ApplicationComponentHolder.getComponent())
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RegistrationViewModel>

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var miscIntentBuilder: MiscIntentBuilder

    private lateinit var viewModel: RegistrationViewModel

    private var _binding: FragmentStepFormPageBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws
     * IllegalStateException.
     */
    private val binding: FragmentStepFormPageBinding
        get() = _binding ?: throw IllegalStateException()
    private val pageComponent: PageComponent get() = pageComponentLazy.value

    private lateinit var fieldAdapter: FieldModelAdapter
    /**
     * Returns null whenever isVisible is false, so a page that is hidden or not yet shown sends no
     * step or page events, even if a listener was set.
     */
    private val visibleListener: StepFormPageListener?
        get() = if (isVisible) listener else null
    private var listener: StepFormPageListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before fragmentViewModel reads viewModelFactory; otherwise the
        // lateinit field throws UninitializedPropertyAccessException.
        pageComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = fragmentViewModel(RegistrationViewModel::class.java, viewModelFactory)
        // The adapter is created here rather than in onCreateView, so it outlives each view and
        // keeps its list across view recreation.
        fieldAdapter = FieldModelAdapter(FieldModelDiffCallback(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStepFormPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter because it lives longer than the view; without this the retained
        // adapter would keep a reference to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the listener is dropped in onDestroyView. The result
        // bundle must carry a Redirection parameter, or requireParameterFromBundle fails.
        parentFragmentManager.setFragmentResultListener(
            "ON_COUNTRY_REDIRECTION",
            viewLifecycleOwner,
            ::onCountryResult
        )
        // All three observers use the view lifecycle, so they stop before _binding is cleared and
        // never touch a null binding.
        viewModel.pageState.observe(viewLifecycleOwner, createPageObserver())
        viewModel.formValid.observe(viewLifecycleOwner) { isEnabled -> setContinueEnabled(isEnabled) }
        viewModel.submitResult.observe(viewLifecycleOwner) { handleFieldState(it) }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fieldAdapter
        }
        // Runs after the adapter is attached so that the first rendered state has a list to fill.
        // A missing "page_model" argument throws IllegalArgumentException through requireNotNull.
        viewModel.showPage(requireNotNull(arguments?.getParcelable<PageModel>("page_model")))
    }

    private fun onCountryResult(key: String, bundle: Bundle) {
        val redirection = bundle.requireParameterFromBundle<Redirection>()
        viewModel.redirect(redirection)
    }

    /**
     * The listener is only used through visibleListener, so setting it has no effect while the
     * page is hidden.
     */
    fun setListener(pageListener: StepFormPageListener) {
        listener = pageListener
    }

    private fun createPageObserver() = Observer<StepFormPageState> { handlePageState(it) }

    private fun handlePageState(uiState: StepFormPageState) {
        // Order decides precedence: a state with both isLoading and isError shows the loader. An
        // error only hides the loader and leaves any fields already rendered on screen.
        when {
            uiState.isLoading -> binding.pageLoader.show()
            uiState.isError -> hideLoader()
            else -> showPage(uiState)
        }
    }

    private fun hideLoader() {
        binding.pageLoader.hide()
    }

    private fun showPage(uiState: StepFormPageState) {
        hideLoader()
        renderFields(uiState.fields)
        renderBottomViews(uiState.buttons)
    }

    /**
     * The view model's formValid stream, observed in onViewCreated, is what toggles the Continue
     * button.
     */
    override fun onFieldsUpdated(updatedFields: List<RegistrationFieldModel>) =
        viewModel.updateFormValidity(updatedFields)

    override fun onSubmitClicked() {
        val intent = PrivacyPolicyPdfActivityLink
        startActivity(router.createIntent(requireActivity(), intent))
    }

    /**
     * Forwards the Invalid result to the listener as a step change, but only while the page is
     * visible.
     */
    override fun onGenderSelected(genderModel: ValidationResult2.Invalid) {
        visibleListener?.onStepChanged(genderModel)
    }

    /**
     * Opens the login screen, passing the received string as an EmailLoginParameter.
     */
    override fun onFirstNameChanged(email: String) {
        val intent = LoginActivityLink(
            LoginParameter.EmailLoginParameter(email)
        )
        startActivity(router.createIntent(requireContext(), intent))
    }

    /**
     * Treats the string as a URL and opens it in the browser through the Router's external link.
     */
    override fun onLastNameChanged(url: String) {
        val uri = Uri.parse(url)
        startActivity(
            router.createIntent(
                requireContext(),
                ExternalActivityLink(
                    ExternalParameter.BrowserParameter(uri)
                )
            )
        )
    }

    /**
     * Opens the app when the package can be launched; otherwise it falls back to that package's
     * store page.
     */
    override fun onBirthDateChanged(packageName: String) {
        if (requireContext().isLaunchablePackage(packageName)) {
            startActivity(requireActivity().packageManager.getLaunchIntentForPackage(packageName))
        } else {
            openStoreLink(packageName)
        }
    }

    override fun onNextClicked() {
        startActivity(miscIntentBuilder.termsOfSaleIntent(requireActivity()))
    }

    private fun openStoreLink(appLink: String) {
        startActivity(
            router.createIntent(
                requireContext(), ExternalActivityLink(
                    ExternalParameter.StoreParameter(appLink)
                )
            )
        )
    }

    /**
     * submitList diffs the new list against the current one with FieldModelDiffCallback, so only
     * changed rows rebind.
     */
    private fun renderFields(fields: List<RegistrationFieldModel>) =
        fieldAdapter.submitList(fields)

    private fun renderBottomViews(buttons: List<ButtonFieldModel>) {
        // Clearing first keeps repeated states from stacking buttons. For example, two successive
        // states that each hold one CONTINUE button still leave exactly one button.
        binding.bottomViewContainer.removeAllViews()
        buttons.forEach {
            addBottomView(
                it, binding.bottomViewContainer
            )
        }
    }

    private fun addBottomView(
        buttonField: ButtonFieldModel,
        viewContainer: ViewGroup
    ) {
        // Only CONTINUE and LOGIN_FACEBOOK produce a view, and Facebook only when its preference
        // flag is active. Any other type gives null and is skipped.
        val bottomView = when {
            buttonField.buttonType == RegistrationButton.CONTINUE -> {
                createContinueButtonView(viewContainer).apply {
                    // A rebuilt Continue button takes its initial state from the ButtonFieldModel,
                    // not from the last formValid value.
                    bindButtonState(buttonField)
                    setOnClickListener(::onContinueClick)
                }
            }
            buttonField.buttonType == RegistrationButton.LOGIN_FACEBOOK && PreferenceFlags.isFacebookConnectActive() -> {
                createFacebookButtonView(viewContainer).apply {
                    // The Facebook layout holds both an "or" label and the button, so both are
                    // looked up by id inside the inflated view.
                    findViewById<KawaUiTextView>(R.id.or_text).text =
                        ResourceStrings.getStringById(
                            R.string.mobile_prelogin_multistepform_country_or,
                            context
                        )
                    val facebookButton: KawaUiButton = findViewById(R.id.facebook_btn)
                    facebookButton.setupFacebookButton()
                    facebookButton.bindButtonState(buttonField)
                    facebookButton.setOnClickListener(::onFacebookClick)
                }
            }
            else -> null
        }

        // Views are inflated with attachToRoot false, so they must be added here explicitly.
        if (bottomView != null) {
            viewContainer.addView(bottomView)
        }
    }

    private fun onContinueClick(view: View) {
        // The outcome arrives asynchronously through submitResult and is handled in
        // handleFieldState.
        viewModel.submit()
    }

    private fun onFacebookClick(view: View) {
        visibleListener?.onStepComplete()
    }

    private fun handleFieldState(state: StepFormPageValidationState) {
        // A valid result goes to the visible listener only; a loading result is ignored; any other
        // result marks the fields through the adapter.
        when {
            state.isValid -> visibleListener?.onPageValueChanged(state.pageResult)
            state.isLoading -> {
                // Don't do anything
            }
            else -> fieldAdapter.showValidationResults(state.validationResult)
        }
    }

    /**
     * The cast assumes the layout's root is a KawaUiButton; any other root throws
     * ClassCastException.
     */
    private fun createContinueButtonView(viewContainer: ViewGroup) =
        LayoutInflater.from(viewContainer.context)
            .inflate(R.layout.item_view_continue_button, viewContainer, false) as KawaUiButton

    private fun createFacebookButtonView(viewContainer: ViewGroup) =
        LayoutInflater.from(viewContainer.context)
            .inflate(R.layout.item_view_facebook_button, viewContainer, false)

    /**
     * Returns null when no Continue button has been rendered, for instance before the first page
     * state or when the page has no CONTINUE button.
     */
    private fun getContinueButton() =
        binding.bottomViewContainer.findViewById<KawaUiButton>(R.id.step_form_continue_button)

    private fun setContinueEnabled(isEnabled: Boolean) {
        // The safe call turns the update into a no-op when getContinueButton finds no button.
        getContinueButton()?.isEnabled = isEnabled
    }

}
