package com.garrinia.ws.service;

/**
 * Body of the marketplace add-product-offer call: the offer of one product and the quantity to add,
 * which the handler's fourth argument carries. The handler's construction-time int, which the
 * components bind to the member's site, comes fifth.
 */
public final class AddProductOfferParams {
    public String productTrackingCode;
    public String offerCode;
    public int operationId;
    public int quantity;
    public int siteId;
    public int companyId;
    public int productFamilyId;

    public AddProductOfferParams(String productTrackingCode, String offerCode, int operationId, int quantity, int siteId, int companyId, int productFamilyId) {
        this.productTrackingCode = productTrackingCode;
        this.offerCode = offerCode;
        this.operationId = operationId;
        this.quantity = quantity;
        this.siteId = siteId;
        this.companyId = companyId;
        this.productFamilyId = productFamilyId;
    }
}
