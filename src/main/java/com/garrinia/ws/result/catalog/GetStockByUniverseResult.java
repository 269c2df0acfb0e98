/*
 * Response whose datas pairs a list of Decorator filters with stock held in a SparseIntArray keyed
 * by int, shaped like the special-event variant.
 */
package com.garrinia.ws.result.catalog;

import android.util.SparseIntArray;

import com.garrinia.ws.model.catalog.filters.Decorator;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetStockByUniverseResult extends WsMsgResult {
	public StockByUniverse datas;

	public static class StockByUniverse {
		public ArrayList<Decorator> filter;
		public SparseIntArray stock;
	}
}
