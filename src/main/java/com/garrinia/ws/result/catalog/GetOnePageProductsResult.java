/*
 * Response carrying a list of ProductFamilyOnePage entries in datas, alongside the inherited
 * result code and message key.
 */
package com.garrinia.ws.result.catalog;

import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetOnePageProductsResult extends WsMsgResult {
    public ArrayList<ProductFamilyOnePage> datas;
}
