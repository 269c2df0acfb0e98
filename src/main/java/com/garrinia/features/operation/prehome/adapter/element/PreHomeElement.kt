/*
 * A pre-home list item: a Long id and its PreHomeViewType.
 */
package com.garrinia.features.operation.prehome.adapter.element

interface PreHomeElement {
    val itemId: Long

    val itemViewType: PreHomeViewType
}
