/*
 * Lists the two one-off navigation signals of the confirmation screen: continue and back.
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.state

internal sealed class NavigationEvent {

    object Continue : NavigationEvent()

    object Back : NavigationEvent()

}
