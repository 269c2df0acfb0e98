/*
 * Shows a screen listing five fixed condition texts under a toolbar with a title and a cross icon.
 * onCreate injects dependencies, then obtains the fragment-scoped view model through the injected
 * factory. On a fresh creation only, it sends the Accept action to that view model. onViewCreated
 * wires the long-lived adapter into the recycler and fills it with the resource ids, and
 * onDestroyView detaches the adapter before the base teardown.
 */
package com.dornero.features.returns.returnsrevamp.ui.termsandconditions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.TermsAndConditionsBinding as FragmentRevampTermsAndConditionsBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.state.TermsAndConditionsState
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel.TermsAndConditionsViewModel
import com.dornero.features.returns.returnsrevamp.ui.common.di.RevampReturnOrderComponentProvider
import com.dornero.features.returns.returnsrevamp.ui.common.fragment.ReturnsBaseFragment
import com.dornero.features.returns.returnsrevamp.ui.termsandconditions.adapter.TermsAndConditionsAdapter
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class TermsAndConditionsFragment : ReturnsBaseFragment<FragmentRevampTermsAndConditionsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRevampTermsAndConditionsBinding
        get() = FragmentRevampTermsAndConditionsBinding::inflate

    companion object TermsAndConditionsFragmentFactory {
        fun newInstance() = TermsAndConditionsFragment()
    }

    /**
     * Assigned in initViewModel during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TermsAndConditionsViewModel

    /**
     * Filled by injectDependencies and required by initViewModel, so injection must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TermsAndConditionsViewModel>

    /**
     * Lives as long as the fragment and outlives each view, which is why onDestroyView clears it
     * from the recycler.
     */
    private val termsAdapter = TermsAndConditionsAdapter()

    /**
     * The order of this list is the row order on screen.
     */
    private fun getConditionTextResIds() = listOf(
        R.string.checkout_returns_conditions_text_1,
        R.string.checkout_returns_conditions_text_2,
        R.string.checkout_returns_conditions_text_3,
        R.string.checkout_returns_conditions_text_4,
        R.string.checkout_returns_conditions_text_5
    )

    override val screenTag: String
        get() = "TermsAndConditionsFragmentReturns"

    /**
     * A getter rather than a stored value, so the title is resolved against the current context
     * each time it is read.
     */
    override val toolbarModel get() = RevampToolbarState(
        title = ResourceStrings.getStringById(R.string.checkout_returns_conditions_title, context),
        navigationIcon = R.drawable.ic_cross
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

    private fun initViewModel() {
        viewModel = fragmentViewModel(TermsAndConditionsViewModel::class.java, viewModelFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before initViewModel, which reads viewModelFactory.
        injectDependencies()
        super.onCreate(savedInstanceState)
        initViewModel()
        // Fires only when there is no saved state, so a recreated fragment does not send Accept a
        // second time.
        if (savedInstanceState == null) {
            viewModel.onAction(TermsAndConditionsState.Accept)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            // This tells RecyclerView that its own size does not depend on the adapter contents.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = termsAdapter
        }
        // Set after the adapter is attached, and rebuilt on every new view.
        termsAdapter.items = getConditionTextResIds()
    }

    override fun onDestroyView() {
        // The fragment-held adapter would otherwise keep a reference to the destroyed view's
        // recycler.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
