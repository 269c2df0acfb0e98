/*
 * Wraps the product sheet data sent under the response key datas.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.garrinia.marketplace.productsheet.model.ProductSheetData;

@Keep
public class GetProductSheetResult {

    public ProductSheetData datas;
}
