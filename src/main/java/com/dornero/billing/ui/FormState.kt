/*
 * Which billing fields the form accepts, as set from field validity by the view model.
 */
package com.dornero.billing.ui

internal sealed class FormState {
    object Unavailable : FormState()
    object FiscalCodeOnly : FormState()
    object Complete : FormState()
}
