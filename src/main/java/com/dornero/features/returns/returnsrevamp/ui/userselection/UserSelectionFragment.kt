/*
 * Shows a screen offering two options, each a clickable row with a title and a description. Both
 * clicks go to the activity-scoped ReturnsMainViewModel through handleAction: the add-product row
 * sends Loading and the modify-return row sends Confirmed. onCreate injects the factory and then
 * looks up the shared view model. onViewCreated sets the texts and listeners, which rely on that
 * view model already being set.
 */
package com.dornero.features.returns.returnsrevamp.ui.userselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.UserSelectionBinding as FragmentRevampUserSelectionBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.ReturnsMainViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class UserSelectionFragment : ReturnsBaseFragment<FragmentRevampUserSelectionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampUserSelectionBinding
        get() = FragmentRevampUserSelectionBinding::inflate

    companion object UserSelectionFragmentFactory {
        fun newInstance() = UserSelectionFragment()
    }

    /**
     * Injected in onCreate, and it must be set before initActivityViewModel runs.
     */
    @Inject
    lateinit var activityViewModelFactory: ViewModelFactory<ReturnsMainViewModel>

    /**
     * Scoped to the host activity, so it is the same instance that other users of that activity's
     * store get.
     */
    private lateinit var activityViewModel: ReturnsMainViewModel

    override val screenTag: String
        get() = "UserSelectionFragment"

    /**
     * No navigationIcon is passed, so whatever default RevampToolbarState has applies.
     */
    override val toolbarModel get() = RevampToolbarState(
        title = ResourceStrings.getStringById(R.string.checkout_returns_edit_options_title, context)
    )

    /**
     * Throws ClassCastException if the host activity does not implement
     * RevampReturnOrderComponentProvider.
     */
    private fun injectDependencies() {
        (activity as RevampReturnOrderComponentProvider)
            .returnOrderComponent()
            .fragmentComponent().inject(this)
    }

    private fun initActivityViewModel() {
        // requireActivity throws IllegalStateException when the fragment is not attached. In
        // onCreate it is attached.
        activityViewModel = requireActivity().activityViewModel(ReturnsMainViewModel::class.java, activityViewModelFactory)
    }

    private fun setupOptions(){
        with(binding.productSelectionOption) {
            // The add-product option maps to MainViewState.Loading.
            root.setOnClickListener { activityViewModel.handleAction(MainViewState.Loading) }
            optionTitle.setTranslatableRes(R.string.checkout_returns_edit_options_add_product_title)
            optionDescription.setTranslatableRes(R.string.checkout_returns_edit_options_add_product_text)
        }
        with(binding.modifyMyReturnOption) {
            // The modify-return option maps to MainViewState.Confirmed.
            root.setOnClickListener { activityViewModel.handleAction(MainViewState.Confirmed) }
            optionTitle.setTranslatableRes(R.string.checkout_returns_edit_options_modify_return_title)
            optionDescription.setTranslatableRes(R.string.checkout_returns_edit_options_modify_return_text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens after super.onCreate but still before the view model lookup that needs
        // the factory.
        injectDependencies()
        initActivityViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click lambdas read activityViewModel, which onCreate has already set by the time
        // onViewCreated runs.
        setupOptions()
    }
}
