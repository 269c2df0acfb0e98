package com.garrinia.ws.service;

/**
 * Body of the marketplace add-product-offer call: the offer of one product, with the quantity to
 * add.
 */
public final class AddProductOfferParams {
    public String productTrackingCode;
    public String offerCode;
    public int operationId;
    public int productId;
    public int quantity;
    public int companyId;
    public int productFamilyId;

    public AddProductOfferParams(String productTrackingCode, String offerCode, int operationId, int productId, int quantity, int companyId, int productFamilyId) {
        this.productTrackingCode = productTrackingCode;
        this.offerCode = offerCode;
        this.operationId = operationId;
        this.productId = productId;
        this.quantity = quantity;
        this.companyId = companyId;
        this.productFamilyId = productFamilyId;
    }
}
