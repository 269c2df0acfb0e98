/*
 * Puts a country selector on a screen: it shows the chosen country's icon and name and opens
 * CountryListDialogFragment as a child dialog on click. It obtains CountryListViewModel through
 * the activity, as the dialog does. It observes the view model's CountryListAction events and
 * turns each one into a UI step: rebinding the country, a logout confirmation, closing the list
 * dialog, a redirection dialog, or a fragment result for the parent. The registration step comes
 * from an XML attribute or from saved state and drives the styling. It is also stored in the view
 * model so that it can be saved again.
 */
package com.garrinia.features.countrylist

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.setFragmentResult
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.Event2
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.core.utils.kotlinx.android.os.putIntValue
import com.garrinia.core.utils.kotlinx.android.view.setTextColorRes
import com.garrinia.databinding.FragmentCountryListSpinnerBinding
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.countrylist.di.DaggerCountryListComponent
import com.garrinia.features.countrylist.presentation.CountryListViewModel
import com.garrinia.features.countrylist.presentation.model.CountryListAction
import com.garrinia.features.countrylist.presentation.model.Redirection
import com.garrinia.features.countrylist.presentation.model.RegistrationStep
import com.dornero.vpcore.route.toBundle
import javax.inject.Inject

class CountryListSpinnerFragment :
    ViewBindingFragment<FragmentCountryListSpinnerBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CountryListViewModel>

    private val viewModel by lazy {
        requireActivity().activityViewModel(CountryListViewModel::class.java, viewModelFactory)
    }
    /**
     * Step ordinal read from the XML origin attribute in onInflate; it stays 0 when the attribute
     * is absent.
     */
    private var origin = 0

    private fun initDependencies() =
        DaggerCountryListComponent.builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectSpinner(this)

    /**
     * Only content returned by getContentIfNotHandled is handled, and a null result does nothing.
     * Each action maps to exactly one method below.
     */
    private fun handleState(event: Event2<CountryListAction>) {
        event.getContentIfNotHandled()?.run {
            when (this) {
                is CountryListAction.OnCountryChanged ->
                    notifyCountryChanged(selectedCountry)
                is CountryListAction.ShowLogoutWarning ->
                    showConfirmDialog(selectedCountry)
                is CountryListAction.Dismiss ->
                    dismissCountryListDialog()
                is CountryListAction.ShowRedirection ->
                    showRedirectionDialog(redirection)
                is CountryListAction.NotifyRedirection ->
                    openRedirection(redirection)
            }
        }
    }

    private fun openRedirection(redirection: Redirection) {
        bindCountry(redirection.selectedCountry)
        // The parent receives the redirection, serialized by toBundle, under
        // ON_COUNTRY_REDIRECTION. By then the spinner already shows the new country.
        setFragmentResult("ON_COUNTRY_REDIRECTION", redirection.toBundle())
    }

    private fun notifyCountryChanged(country: Country) {
        bindCountry(country)
        // ON_COUNTRY_CHANGED carries an empty bundle, so listeners learn only that a change
        // happened.
        setFragmentResult("ON_COUNTRY_CHANGED", Bundle())
    }

    /**
     * Public so a host can change the step after creation. It restyles at once and records the
     * step in the view model, which onSaveInstanceState then persists.
     */
    fun updateOrigin(value: RegistrationStep) {
        applyOriginStyle(value)
        viewModel.step = value
    }

    private fun applyOriginStyle(step: RegistrationStep) {
        // WELCOME gets a white-tinted spinner background, right padding of spacing_default and a
        // white label. Every other step gets spinner_background, zero padding and a gray_dark
        // label, so switching steps fully resets the look.
        if (step == RegistrationStep.WELCOME) {
            binding.container.setBackgroundResource(R.drawable.abc_spinner_mtrl_am_alpha)
            DrawableCompat.setTint(
                binding.container.background,
                getColor(requireContext(), R.color.white)
            )
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_default)
            binding.root.setPadding(0, 0, spacing, 0)
            binding.countrySpinnerLbl.setTextColorRes(R.color.white)
        } else {
            binding.container.setBackgroundResource(R.drawable.spinner_background)
            binding.root.setPadding(0, 0, 0, 0)
            binding.countrySpinnerLbl.setTextColorRes(R.color.gray_dark)
        }
    }

    private fun showCountryListDialog() =
        CountryListDialogFragment().show(childFragmentManager, FRAGMENT_COUNTRY_LIST_DIALOG)

    private fun showConfirmDialog(country: Country) {
        // Only a confirm click reaches the view model. The country is captured here, so
        // onCountryConfirmed receives the same one the warning was raised for.
        AlertDialogs.showLogoutConfirm(requireContext()) { _, _ -> viewModel.onCountryConfirmed(country) }
    }

    private fun showRedirectionDialog(redirection: Redirection) {
        // The redirection travels as arguments so CountryRedirectionDialogFragment can read it
        // back, including after the fragment is recreated.
        CountryRedirectionDialogFragment().apply {
            arguments = redirection.toBundle()
        }.show(childFragmentManager, null)
    }

    /**
     * Looked up by the tag used in showCountryListDialog. If that dialog is not showing, the safe
     * cast yields null and nothing happens. dismissAllowingStateLoss avoids an exception when
     * state has already been saved.
     */
    private fun dismissCountryListDialog() =
        (childFragmentManager.findFragmentByTag(FRAGMENT_COUNTRY_LIST_DIALOG) as? CountryListDialogFragment)
            ?.dismissAllowingStateLoss()

    private fun bindCountry(country: Country) {
        binding.countrySpinnerIcon.setImageResource(country.iconRes)
        binding.countrySpinnerLbl.setTranslatableRes(country.nameRes)
    }

    // Reads the initial registration step declared on the fragment tag in XML.
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        context.obtainStyledAttributes(attrs, R.styleable.CountryListSpinner).run {
            // The default of 0 selects the first RegistrationStep when the tag sets no origin.
            origin = getInt(R.styleable.CountryListSpinner_origin, 0)
            recycle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as an ordinal and mapped back through RegistrationStep.values() in onViewCreated,
        // so the enum order must not change between a save and a restore.
        outState.putIntValue(ORIGIN_KEY, viewModel.step.ordinal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection happens here, before anything in this method reads viewModel, because the lazy
        // delegate needs viewModelFactory to be set.
        initDependencies()
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over the XML origin. With a saved ordinal of 2, values()[2] is used; if
        // the bundle exists but lacks ORIGIN, getInt returns 0. Either source must hold a valid
        // ordinal.
        updateOrigin(
            RegistrationStep.values()[
                savedInstanceState?.getInt(ORIGIN_KEY)
                    ?: origin
            ]
        )
        bindCountry(viewModel.selectedCountry)
        view.setOnClickListener {
            showCountryListDialog()
        }
        // Events are tied to viewLifecycleOwner, so observation stops with the view and the
        // handlers only touch the binding while it exists.
        viewModel.events.observe(viewLifecycleOwner) { handleState(it) }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCountryListSpinnerBinding
        get() = FragmentCountryListSpinnerBinding::inflate

    companion object {
        const val ORIGIN_KEY = "ORIGIN"
        const val FRAGMENT_COUNTRY_LIST_DIALOG = "COUNTRY_LIST_DIALOG"
    }
}
