package com.garrinia.marketplace.expresspurchase;

/**
 * Sub-component interface declaration for the Express Purchase Page
 */
public interface ExpressPurchaseSubComponent {

    /**
     * Inject the dependencies into the ExpressPurchase Activity
     *
     * @param expressPurchaseActivity The express purchase page
     */
    void inject(ExpressPurchaseActivity expressPurchaseActivity);
}
