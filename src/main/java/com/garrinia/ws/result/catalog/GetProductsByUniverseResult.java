/*
 * Response carrying a list of ProductFamily entries in datas, alongside the inherited result code.
 */
package com.garrinia.ws.result.catalog;

import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetProductsByUniverseResult extends WsMsgResult {
	public ArrayList<ProductFamily> datas;
}
