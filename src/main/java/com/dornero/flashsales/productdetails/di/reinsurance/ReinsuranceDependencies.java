/*
 * Supplies the CartObserver that ReinsuranceFragment injection needs, as a ComponentDependencies
 * contract.
 */
package com.dornero.flashsales.productdetails.di.reinsurance;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;

public interface ReinsuranceDependencies extends ComponentDependencies {
    CartObserver getCartObserver();
}
