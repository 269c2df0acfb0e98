/*
 * Lets a holder expose its ReturnOrderComponent to callers through one getter.
 */
package com.dornero.features.returns.returns.ui.common.di;

public interface ReturnOrderComponentProvider {

    ReturnOrderComponent getReturnOrderComponent();
}
