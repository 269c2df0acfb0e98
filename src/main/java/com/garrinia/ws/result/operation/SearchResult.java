/*
 * Response for a search: datas holds the term, any alternative term, matching brands, operation
 * ids grouped by timing, and product families listed per operation. hasProducts scans the
 * per-operation lists and reports whether any of them is non-empty. toString prints every field,
 * using Arrays.toString so the brands array shows its contents.
 */
package com.garrinia.ws.result.operation;

import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.WsMsgResult;

import java.util.Arrays;
import java.util.List;

public class SearchResult extends WsMsgResult {

    public Search datas;


    public static class Search {
        public Operations operations;
        public SearchBrand[] brands;
        public String alternativeSearchTerm;
        public String searchTerm;
        public List<SearchProducts> productsDetails;
        /**
         * A plain int, so it reads 0 when the JSON leaves it out.
         */
        public int activeTab;

        /**
         * @return true if search has at least one product, false else
         */
        public boolean hasProducts() {
            if (productsDetails != null) {
                for (SearchProducts searchProducts : productsDetails) {
                    if (searchProducts.productsDetails.size() > 0) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "Search{" +
                    "operations=" + operations +
                    ", brands=" + Arrays.toString(brands) +
                    ", alternativeSearchTerm='" + alternativeSearchTerm + '\'' +
                    ", searchTerm='" + searchTerm + '\'' +
                    ", productsDetails=" + productsDetails +
                    ", activeTab=" + activeTab +

                    '}';
        }
    }

    /**
     * Holds one operation's id and full name together with the product families the search found
     * in that operation.
     */
    public static class SearchProducts {
        public int operationId;
        public String operationFullName;
        public List<ProductFamily> productsDetails;
    }

    public static class SearchBrand {
        public String name;
        public boolean subscribe;
    }

    /**
     * Groups operation ids as int arrays: current, upcomming, and under noResult the ids for
     * today.
     */
    public static class Operations {
        public int[] current;
        public int[] upcomming;
        public NoResult noResult;
    }

    public static class NoResult {
        public int[] today;
    }

}
