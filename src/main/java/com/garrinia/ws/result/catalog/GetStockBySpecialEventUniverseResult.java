/*
 * Response whose datas pairs a list of special catalog filters with stock held in a
 * SparseIntArray, which maps int keys to int values without boxing.
 */
package com.garrinia.ws.result.catalog;

import android.util.SparseIntArray;

import com.garrinia.ws.model.catalog.filters.SpecialCatalogFilter;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetStockBySpecialEventUniverseResult extends WsMsgResult {
	public SpecialStockByUniverse datas;
	public static class SpecialStockByUniverse {
		public ArrayList<SpecialCatalogFilter> filters;
		public SparseIntArray stock;
	}
}
