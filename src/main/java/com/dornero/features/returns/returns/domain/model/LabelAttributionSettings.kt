/*
 * Value holding the prepaid label settings (status, attribution method, label type, amounts and
 * two optional flags), with equality, hash and text form written by hand. Five of the seven
 * properties may be null. Equality treats two nulls as equal and the hash maps null to 0, so
 * settings with absent values still compare and hash consistently.
 */
package com.dornero.features.returns.returns.domain.model

class LabelAttributionSettings(
    val prepaidLabelStatus: LabelStatus?,
    val prepaidLabelAttributionMethod: LabelAttributionMethod,
    val prepaidLabelType: LabelType,
    val prepaidLabelAmount: Double?,
    val areDocumentsSendByPaperMail: Boolean?,
    val isPrepaidLabelForcedForMemberError: Boolean?,
    val shippingCostAmount: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelAttributionSettings) return false

        // Nullable properties compare with Kotlin ==, so null equals null and null never equals a
        // present value.
        if (prepaidLabelStatus != other.prepaidLabelStatus) return false
        if (prepaidLabelAttributionMethod != other.prepaidLabelAttributionMethod) return false
        if (prepaidLabelType != other.prepaidLabelType) return false
        if (prepaidLabelAmount != other.prepaidLabelAmount) return false
        if (areDocumentsSendByPaperMail != other.areDocumentsSendByPaperMail) return false
        if (isPrepaidLabelForcedForMemberError != other.isPrepaidLabelForcedForMemberError) return false
        if (shippingCostAmount != other.shippingCostAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with 0 when the status is null. For example, a null status and a
        // method hashing to 7 give 7 after the next line.
        var result = prepaidLabelStatus?.hashCode() ?: 0
        result = 31 * result + prepaidLabelAttributionMethod.hashCode()
        result = 31 * result + prepaidLabelType.hashCode()
        result = 31 * result + (prepaidLabelAmount?.hashCode() ?: 0)
        result = 31 * result + (areDocumentsSendByPaperMail?.hashCode() ?: 0)
        result = 31 * result + (isPrepaidLabelForcedForMemberError?.hashCode() ?: 0)
        result = 31 * result + (shippingCostAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LabelAttributionSettings(" +
            "prepaidLabelStatus=$prepaidLabelStatus, " +
            "prepaidLabelAttributionMethod=$prepaidLabelAttributionMethod, " +
            "prepaidLabelType=$prepaidLabelType, " +
            "prepaidLabelAmount=$prepaidLabelAmount, " +
            "areDocumentsSendByPaperMail=$areDocumentsSendByPaperMail, " +
            "isPrepaidLabelForcedForMemberError=$isPrepaidLabelForcedForMemberError, " +
            "shippingCostAmount=$shippingCostAmount" +
            ")"
    }
}
