/*
 * Item for a see-all-sale row tied to one universe and keyed by that universe's id.
 */
package com.garrinia.features.operation.prehome.adapter.element

import com.garrinia.ws.model.Universe

class ViewAllSaleElement(
    val universe: Universe
) : PreHomeElement {
    override val itemId: Long = universe.universeId.toLong()
    override val itemViewType: PreHomeViewType = PreHomeViewType.VIEW_ALL_SALE
}
