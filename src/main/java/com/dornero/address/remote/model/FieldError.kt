/*
 * Describes one invalid input field in an error body by a numeric field type and error type; -1
 * and an empty string are the values used when the JSON omits them.
 */
package com.dornero.address.remote.model

import com.google.gson.annotations.SerializedName

class FieldError(
    @SerializedName("field_type") val fieldType: Int = -1,
    @SerializedName("error_type") val errorType: Int = -1,
    @SerializedName("error_description") val errorDescription: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldError) return false

        if (fieldType != other.fieldType) return false
        if (errorType != other.errorType) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    /**
     * Starts from fieldType and mixes in the rest with 31; for fieldType 1, errorType 2 and an
     * empty description the result is (1*31+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = fieldType
        result = 31 * result + errorType
        result = 31 * result + errorDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "FieldError(fieldType=$fieldType, errorType=$errorType, errorDescription=$errorDescription)"
    }
}
