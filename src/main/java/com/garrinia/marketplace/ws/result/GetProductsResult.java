/*
 * Models a product listing response whose datas object bundles the products with catalog metadata,
 * sort options, filters, ranking legal information and UI blocks.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.model.WsCatalogMeta;
import com.garrinia.marketplace.catalog.model.WsRankingLegalInfo;
import com.garrinia.marketplace.catalog.sort.WsCatalogSort;
import com.garrinia.marketplace.model.WsProductFamily;
import com.garrinia.marketplace.model.mkpui.WsUiBlocks;

import java.util.List;

@Keep
public class GetProductsResult {

    public GetProductsData datas;

    @Keep
    public static class GetProductsData {
        public List<WsProductFamily> products;
        public WsCatalogMeta metas;
        public List<WsCatalogSort> sorts;
        public List<CatalogFilter> filters;
        public WsRankingLegalInfo rankingLegalInfo;
        public WsUiBlocks blocks;
    }
}
