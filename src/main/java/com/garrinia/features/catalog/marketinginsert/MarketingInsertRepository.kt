/*
 * Exposes the marketing insert stored in operation preferences as either model, built through the
 * mapper; both are null when no insert is stored.
 */
package com.garrinia.features.catalog.marketinginsert

import com.garrinia.business.operations.OperationPreferences

class MarketingInsertRepository(private val operationPreferences: OperationPreferences, private val mapper: MarketingInsertMapper) {
    /**
     * Each read queries the preferences again and builds a new model, so two reads can reflect
     * different stored inserts.
     */
    val insertModel: MarketingInsertModel?
        get() {
            val marketingInsert = operationPreferences.getMarketingInsert()
            return marketingInsert?.let{mapper.toInsertModel(it) }
        }

    val uiModel: MarketingInsertUiModel?
        get() {
            val marketingInsert = operationPreferences.getMarketingInsert()
            return marketingInsert?.let { mapper.toUiModel(it) }
        }

}
