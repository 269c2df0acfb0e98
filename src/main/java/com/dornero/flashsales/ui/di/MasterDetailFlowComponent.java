/*
 * Defines injection of the master-detail fragment, built from MasterDetailFlowDependencies through
 * its nested Factory.
 */
package com.dornero.flashsales.ui.di;

import com.dornero.flashsales.ui.FlashSalesMasterDetailFlowFragment;

public interface MasterDetailFlowComponent {
    void inject(FlashSalesMasterDetailFlowFragment fragment);

    interface Factory {
        MasterDetailFlowComponent create(MasterDetailFlowDependencies masterDetailFlowDependencies);
    }
}
