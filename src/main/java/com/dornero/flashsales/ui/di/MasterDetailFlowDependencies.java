/*
 * The one value the master-detail component needs, a cart observer, exposed as
 * ComponentDependencies.
 */
package com.dornero.flashsales.ui.di;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.di.ComponentDependencies;

public interface MasterDetailFlowDependencies extends ComponentDependencies {
    CartObserver getCartObserver();
}
