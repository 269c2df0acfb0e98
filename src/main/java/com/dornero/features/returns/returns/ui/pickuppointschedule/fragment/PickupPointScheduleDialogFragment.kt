/*
 * Shows a dialog listing the weekly opening hours of one pickup point and its company name. On
 * first creation it sends Refresh to its view model and then observes the state. An Initial state
 * reads the pickup point from the fragment arguments and sends it back as LoadUI. A Success state
 * inflates one row per schedule entry into scheduleList, and ScheduleItemHolder fills each row.
 * Injection in onAttach must come before onCreate builds the view models, and the binding is only
 * valid between onCreateView and onDestroyView. Tapping outside the dialog cancels it.
 */
package com.dornero.features.returns.returns.ui.pickuppointschedule.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel
import com.dornero.features.returns.returns.presentation.common.model.PickupPointOpenHoursPresentation
import com.dornero.features.returns.returns.presentation.common.model.PickupPointListItem.PickupPointPresentation
import com.dornero.features.returns.returns.presentation.pickuppointschedule.state.PickupPointScheduleAction
import com.dornero.features.returns.returns.presentation.pickuppointschedule.state.PickupPointScheduleState
import com.dornero.features.returns.returns.presentation.pickuppointschedule.viewmodel.PickupPointScheduleViewModel
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.common.di.ReturnOrderComponentProvider
import com.dornero.features.returns.returns.ui.databinding.DialogPickupPointScheduleBinding
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.activityViewModel
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.features.base.BaseDialogFragment
import javax.inject.Inject

class PickupPointScheduleDialogFragment : BaseDialogFragment() {

    internal lateinit var viewModel: PickupPointScheduleViewModel
    private lateinit var activityViewModel: ReturnOrderViewModel

    /**
     * Both factories are filled by injectDependencies in onAttach, before initViewModels reads
     * them in onCreate.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelFactory<PickupPointScheduleViewModel>
    @Inject internal lateinit var activityViewModelFactory: ViewModelFactory<ReturnOrderViewModel>

    private var binding: DialogPickupPointScheduleBinding? = null

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
        // Refresh is sent only when there is no saved state, so a recreated dialog does not repeat
        // it.
        savedInstanceState ?: viewModel.handleAction(PickupPointScheduleAction.Refresh)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPickupPointScheduleBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    private fun handleState(state: PickupPointScheduleState) {
        // Initial triggers loading from the arguments, which should lead the view model to
        // Success; Success renders the presentation it carries.
        when (state) {
            is PickupPointScheduleState.Initial -> loadPickupPoint()
            is PickupPointScheduleState.Success -> renderPickupPoint(state.pickupPointPresentation)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Lets a tap outside the dialog window cancel it.
            setCanceledOnTouchOutside(true)
        }
    }

    private fun requireBinding(): DialogPickupPointScheduleBinding {
        return binding ?: throw IllegalStateException()
    }

    private fun loadPickupPoint() {
        // If the arguments are missing or hold no pickup point under ARG_PICKUP_POINT, no LoadUI
        // is sent and nothing is rendered.
        arguments?.getParcelable<PickupPointPresentation>(ARG_PICKUP_POINT)?.let {
            viewModel.handleAction(PickupPointScheduleAction.LoadUI(it))
        }
    }

    private fun injectDependencies() {
        (activity as ReturnOrderComponentProvider).getReturnOrderComponent()
            .fragmentComponent
            .injectPickupPointScheduleDialogFragment(this)
    }

    private fun initViewModels() {
        viewModel = fragmentViewModel(PickupPointScheduleViewModel::class.java, viewModelFactory)
        activity?.let {
            // When there is no activity, activityViewModel stays uninitialized.
            activityViewModel = it.activityViewModel(ReturnOrderViewModel::class.java, activityViewModelFactory)
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun renderPickupPoint(pickupPoint: PickupPointPresentation) {
        // Rows are appended to scheduleList in the order of pickupPoint.schedules; for example,
        // seven entries yield seven rows. Existing children are not cleared first.
        pickupPoint.schedules.forEach { pickupPointOpenHoursPresentation ->
            layoutInflater
                .inflate(
                    R.layout.view_pickup_point_schedule_dialog_item,
                    requireBinding().scheduleList,
                    false
                ).also { scheduleView ->
                    requireBinding().scheduleList.addView(scheduleView)
                    // The row is inflated with scheduleList as parent but attachToRoot false, so
                    // it gets that parent's layout params and is then added explicitly before
                    // being bound.
                    ScheduleItemHolder(scheduleView).bind(pickupPointOpenHours = pickupPointOpenHoursPresentation)
                }
        }
        requireBinding().companyNameTitle.text = pickupPoint.companyName
    }

    /**
     * Resolves the row's three TextViews lazily on first access, without locking, since bind is
     * only called from the LiveData observer on the main thread.
     */
    private inner class ScheduleItemHolder(view: View) {
        private val weekDayTv: TextView by lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById(R.id.weekDay)
        }
        private val firstSchedule: TextView by lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById(R.id.firstSchedule)
        }

        private val secondSchedule: TextView by lazy(LazyThreadSafetyMode.NONE) {
            view.findViewById(R.id.secondSchedule)
        }

        fun bind(pickupPointOpenHours: PickupPointOpenHoursPresentation) {
            weekDayTv.text = pickupPointOpenHours.weekday
            firstSchedule.text = pickupPointOpenHours.firstSchedule
            // The second schedule text is set only when the entry has a lunch break; otherwise the
            // view keeps whatever the row layout defines.
            if (pickupPointOpenHours.hasLunchTime) {
                // The visibility is only read here; it is left unchanged.
                secondSchedule.visibility
                secondSchedule.text = pickupPointOpenHours.secondSchedule
            }
        }
    }

    override fun getDismissTag() = "PickupPointScheduleDialogFragment"

    companion object {
        /**
         * This is the argument key that loadPickupPoint reads, so whoever creates this dialog must
         * store the PickupPointPresentation under exactly this key.
         */
        private const val ARG_PICKUP_POINT = "arg:pickup_point"
    }
}
