/*
 * Holds the fields one banner is shown and identified with, and gives them value semantics.
 * equals, hashCode and toString all cover the same ten properties, so two instances built from
 * identical data compare equal and behave the same in hashed collections.
 */
package com.garrinia.features.home.presentation.model

class BannerViewHolder(
    val id: Long,
    val imageUrl: String,
    val imageSize: Int,
    val name: String,
    val operationCode: String,
    val placeholder: String,
    val isOperationOpened: Boolean,
    val categories: List<Int>,
    val moduleName: String,
    val businessUnit: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other type fail this check and compare unequal.
        if (other !is BannerViewHolder) return false

        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (imageSize != other.imageSize) return false
        if (name != other.name) return false
        if (operationCode != other.operationCode) return false
        if (placeholder != other.placeholder) return false
        if (isOperationOpened != other.isOperationOpened) return false
        // List equality compares elements in order, so the same categories in a different order
        // make the holders unequal.
        if (categories != other.categories) return false
        if (moduleName != other.moduleName) return false
        if (businessUnit != other.businessUnit) return false

        return true
    }

    /**
     * Mixes the same ten properties as equals, in the same order, with the usual 31 multiplier, so
     * equal holders hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // Int fields are added directly; the Boolean below counts as 1 or 0.
        result = 31 * result + imageSize
        result = 31 * result + name.hashCode()
        result = 31 * result + operationCode.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + if (isOperationOpened) 1 else 0
        result = 31 * result + categories.hashCode()
        result = 31 * result + moduleName.hashCode()
        result = 31 * result + businessUnit
        return result
    }

    /**
     * Names every property, including the list of categories.
     */
    override fun toString(): String =
        "BannerViewHolder(" +
                "id=$id, " +
                "imageUrl=$imageUrl, " +
                "imageSize=$imageSize, " +
                "name=$name, " +
                "operationCode=$operationCode, " +
                "placeholder=$placeholder, " +
                "isOperationOpened=$isOperationOpened, " +
                "categories=$categories, " +
                "moduleName=$moduleName, " +
                "businessUnit=$businessUnit)"
}
