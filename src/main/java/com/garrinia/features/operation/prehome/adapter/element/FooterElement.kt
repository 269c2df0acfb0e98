/*
 * Footer list item holding an alert message and a flat price. Equality and hashing cover both
 * fields.
 */
package com.garrinia.features.operation.prehome.adapter.element

class FooterElement(
    val alertMsg: String,
    val flatPriceTtc: Float
) : PreHomeElement {
    /**
     * The id is the content hash, computed once at construction, so two footers with the same
     * message and price share an id.
     */
    override val itemId: Long = hashCode().toLong()
    override val itemViewType: PreHomeViewType = PreHomeViewType.FOOTER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterElement) return false

        if (alertMsg != other.alertMsg) return false
        return flatPriceTtc == other.flatPriceTtc
    }

    override fun hashCode(): Int {
        var result = alertMsg.hashCode()
        result = 31 * result + flatPriceTtc.hashCode()
        return result
    }

    override fun toString(): String {
        return "FooterPreHomeElement(alertMsg=$alertMsg, flatPriceTTC=$flatPriceTtc)"
    }


}
