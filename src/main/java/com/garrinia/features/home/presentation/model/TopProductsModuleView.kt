/*
 * Module view for a list of product families with a deep link and an optional operation. It
 * supplies no header and uses its module id for both id and itemId.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.home.domain.model.HomeProductFamily
import com.garrinia.features.home.domain.model.SimpleOperation

class TopProductsModuleView(
    val moduleId: Long,
    val deepLink: String,
    val operation: SimpleOperation?,
    val productFamilies: List<HomeProductFamily>
) : ModuleView() {

    override val id: Long
        get() = moduleId

    override val itemId: Long
        get() = id

    /**
     * Always null, so this module never supplies a ModuleHeaderView.
     */
    override val header: ModuleHeaderView?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopProductsModuleView) return false
        // id reads moduleId, so equality covers the module id alongside the link, the optional
        // operation and the product families.
        if (id != other.id) return false
        if (deepLink != other.deepLink) return false
        if (operation != other.operation) return false
        if (productFamilies != other.productFamilies) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deepLink.hashCode()
        // A null operation hashes as 0, matching the null-tolerant comparison in equals.
        result = 31 * result + (operation?.hashCode() ?: 0)
        result = 31 * result + productFamilies.hashCode()
        return result
    }

    override fun toString(): String =
        "TopProductsModuleView(id=$id, deepLink=$deepLink, operation=$operation, productFamilies=$productFamilies)"
}
