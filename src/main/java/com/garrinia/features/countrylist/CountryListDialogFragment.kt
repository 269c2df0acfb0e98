/*
 * Shows the country picker as a list inside a dialog. Dagger fills viewModelFactory in onCreate,
 * and the lazily built CountryListViewModel supplies the countries, the current selection and the
 * handler for a tap. The view binding exists from onCreateView to onDestroyView. A tap shows the
 * progress bar, and onDismiss hides it again.
 */
package com.garrinia.features.countrylist

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.databinding.DialogCountryListBinding
import com.garrinia.features.countrylist.di.DaggerCountryListComponent
import com.garrinia.features.countrylist.presentation.CountryListViewModel
import javax.inject.Inject

class CountryListDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CountryListViewModel>

    /**
     * Fetched through the hosting activity rather than this fragment, with the same call
     * CountryListSpinnerFragment uses. The first read must come after onCreate has injected
     * viewModelFactory.
     */
    private val viewModel by lazy {
        requireActivity().activityViewModel(CountryListViewModel::class.java, viewModelFactory)
    }
    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: DialogCountryListBinding? = null
    private val binding: DialogCountryListBinding get() = _binding!!

    // Tablets get a regular dialog, phones a bottom sheet.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (resources.isTablet) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheetDialog)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before anything reads viewModel, because the
        // lazy delegate reads the lateinit viewModelFactory, which throws while still unset.
        DaggerCountryListComponent.builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCountryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Turns off the progress indicator that a country tap showed, so it does not stay visible
        // once the dialog closes.
        binding.progressBar.root.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.isTablet) {
            // The drag indicator only suits the bottom sheet, which tablets do not get from
            // onCreateDialog.
            binding.bottomSheetIndicator.hide()
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

            // A tap first shows the progress bar, then passes the tapped country to the view
            // model, which decides what follows. The tap itself does not close the dialog.
            val adapter = CountryListAdapter(viewModel.countries) {
                binding.progressBar.root.show()
                viewModel.onCountrySelected(it)
            }
            // Marks the view model's current country before the adapter is attached.
            adapter.selectCountry(viewModel.selectedCountry)
            this.adapter = adapter
        }
    }
}
