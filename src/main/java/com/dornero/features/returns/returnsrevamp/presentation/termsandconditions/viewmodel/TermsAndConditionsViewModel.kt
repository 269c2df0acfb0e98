/*
 * Forwards terms and conditions actions to the tracker. Accept, the only case, records a terms and
 * conditions view. The when is an expression, so any new case added to the sealed class must also
 * be handled here before the code compiles.
 */
package com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.viewmodel

import androidx.lifecycle.ViewModel
import com.dornero.features.returns.returnsrevamp.presentation.common.tracker.TrackerManager
import com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.state.TermsAndConditionsState

class TermsAndConditionsViewModel internal constructor(
    private val tracker: TrackerManager
) : ViewModel() {

    internal fun onAction(action: TermsAndConditionsState) = when (action) {
        is TermsAndConditionsState.Accept -> tracker.trackTermsAndConditionsView()
    }
}
