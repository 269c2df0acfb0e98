package com.garrinia.ws.result.alerts;

import com.garrinia.ws.result.WsMsgResult;

/**
 * Brands matching a search, each with whether the member already has an alert on it.
 */
public class SearchBrandsResult extends WsMsgResult {

    public SearchBrands[] datas;

    public static class SearchBrands {
        public String brandName;
        /**
         * 1 when the member has an alert on the brand, 0 otherwise.
         */
        public int value;
    }
}
