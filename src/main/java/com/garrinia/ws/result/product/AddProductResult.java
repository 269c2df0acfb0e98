/*
 * Defines the response to adding a product: the WsMsgResult base plus integer status codes and a
 * nested payload in datas, which carries the cart details and a list of LegacyCartItem entries.
 */
package com.garrinia.ws.result.product;

import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.garrinia.model.CartDetail;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class AddProductResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Statuses
    //----------------------------------------------------------------------------------------------

    public static final int FAT_SUCCESS = 11;
    /**
     * The error codes sit beside FAT_SUCCESS in the range 11 to 18, and each constant holds a
     * distinct value, so a received status matches at most one of them.
     */
    public static final int FAT_ERROR = 12;
    public static final int FAT_ERROR_ALREADY_REGISTERED = 13;
    public static final int FAT_ERROR_QUEUE_IS_FULL = 14;
    public static final int FAT_ERROR_MEMBER_EMAIL_IS_DIFFERENT = 16;
    public static final int FAT_ERROR_EMAIL_AND_TELEPHONE_NOT_PROVIDED = 17;
    public static final int FAT_ERROR_INVALID_OPERATION = 18;

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public AddProduct datas;

    public static class AddProduct {
        public CartDetail cartDetails;
        public ArrayList<LegacyCartItem> reopenableOrders;
    }
}
