/*
 * Four ints for one assurance entry: an icon id and three text keys.
 */
package com.garrinia.marketplace.assurance

data class AssuranceResources(
    val iconId: Int,
    val titleKey: Int,
    val subtitleKey: Int,
    val contentKey: Int
)
