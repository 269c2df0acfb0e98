/*
 * Memberless abstract class: it holds nothing and can only be instantiated through a subclass.
 */
package com.dornero.features.returns.returns.presentation.pickuppointselection.state;

public abstract class PickupPointSelectionState2 {

}
