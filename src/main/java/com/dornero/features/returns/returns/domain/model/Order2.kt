/*
 * Order value for returns that holds the order's products, whether a return demand already exists,
 * the last demand date and a declaration flag. Equality, hash and text form are written by hand
 * over all five properties.
 */
package com.dornero.features.returns.returns.domain.model

import java.util.Date

class Order2(
    val id: Long,
    val hasAlreadyAReturnDemand: Boolean,
    val items: List<Product2>,
    val lastReturnDemandDate: Date? = null,
    val hasDeclaration: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order2) return false

        if (id != other.id) return false
        if (hasAlreadyAReturnDemand != other.hasAlreadyAReturnDemand) return false
        // List equality compares size and elements in order, each element through Product2's own
        // equals.
        if (items != other.items) return false
        // Dates compare by their millisecond instant. A null date equals only another null and
        // adds 0 to the hash.
        if (lastReturnDemandDate != other.lastReturnDemandDate) return false
        if (hasDeclaration != other.hasDeclaration) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans hash as 1/0
        var result = id.hashCode()
        result = 31 * result + (if (hasAlreadyAReturnDemand) 1 else 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (lastReturnDemandDate?.hashCode() ?: 0)
        result = 31 * result + (if (hasDeclaration) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Order2(" +
            "id=$id, " +
            "hasAlreadyAReturnDemand=$hasAlreadyAReturnDemand, " +
            "items=$items, " +
            "lastReturnDemandDate=$lastReturnDemandDate, " +
            "hasDeclaration=$hasDeclaration" +
            ")"
    }
}
