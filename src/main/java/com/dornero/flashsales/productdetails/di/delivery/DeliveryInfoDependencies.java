/*
 * Supplies the CartObserver that delivery info injection needs, as a ComponentDependencies
 * contract.
 */
package com.dornero.flashsales.productdetails.di.delivery;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;

public interface DeliveryInfoDependencies extends ComponentDependencies {
    CartObserver getCartObserver();
}
