/*
 * Response carrying ProductFamilyRosedeal entries in datas as a plain array rather than a list.
 */
package com.garrinia.ws.result.catalog;

import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.result.WsMsgResult;

public class GetRosedealProductsResult extends WsMsgResult {
	public ProductFamilyRosedeal[] datas;
}
