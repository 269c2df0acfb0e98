/*
 * Supplies the CartObserver that EcoPartFragment injection needs, as a ComponentDependencies
 * contract.
 */
package com.dornero.flashsales.productdetails.di.ecopart;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;

public interface EcoPartDependencies extends ComponentDependencies {
    CartObserver getCartObserver();
}
