/*
 * Injection entry point: MktProductSheetFragment.onCreate passes itself here to receive its
 * dependencies.
 */
package com.garrinia.marketplace.productsheet.productpage;

public interface ProductSheetSubComponent {

    void inject(MktProductSheetFragment fragment);

}
