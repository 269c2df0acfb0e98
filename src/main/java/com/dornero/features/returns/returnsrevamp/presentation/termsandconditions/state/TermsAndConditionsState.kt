/*
 * Sealed set of actions handled by the terms and conditions view model.
 */
package com.dornero.features.returns.returnsrevamp.presentation.termsandconditions.state

sealed class TermsAndConditionsState {
    internal object Accept : TermsAndConditionsState()
}
