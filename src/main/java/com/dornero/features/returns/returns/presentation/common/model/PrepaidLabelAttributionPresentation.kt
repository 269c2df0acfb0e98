/*
 * Wraps an attribution mode, a label type and an error type with value semantics. Two instances
 * are equal exactly when all three fields are equal, and hashCode is built from the same three
 * fields.
 */
package com.dornero.features.returns.returns.presentation.common.model

class PrepaidLabelAttributionPresentation(val attributionMode: ReturnMode,
                                          val labelType: ShippingCostOption,
                                          val errorType: ReturnInitiator) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidLabelAttributionPresentation) return false

        if (attributionMode != other.attributionMode) return false
        if (labelType != other.labelType) return false
        if (errorType != other.errorType) return false

        return true
    }

    /**
     * Folds the fields in the order equals checks them, as result = 31 * result + next, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = attributionMode.hashCode()
        result = 31 * result + labelType.hashCode()
        result = 31 * result + errorType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrepaidLabelAttributionResponsePresentation(attributionMode=$attributionMode, labelType=$labelType, errorType=$errorType)"
    }

}
