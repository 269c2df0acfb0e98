/*
 * Exposes a RevampReturnOrderComponent from whatever object implements it.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di;

public interface RevampReturnOrderComponentProvider {
    RevampReturnOrderComponent returnOrderComponent();
}
