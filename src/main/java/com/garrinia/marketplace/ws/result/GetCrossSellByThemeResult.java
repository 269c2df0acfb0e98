/*
 * Wraps the list of cross-sell items sent under the response key datas.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.garrinia.marketplace.catalog.model.CatalogCrossSell;

import java.util.List;

@Keep
public class GetCrossSellByThemeResult {

    public List<CatalogCrossSell> datas;
}
