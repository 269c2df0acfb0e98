/*
 * Carries an error body parsed from JSON: a code, a description, a timestamp and per-field errors.
 * Only the field error list is public, but the three private fields still count in equality and
 * hashing.
 */
package com.dornero.address.remote.model

import com.google.gson.annotations.SerializedName

class ErrorResponse2(
    @SerializedName("error_code") private val errorCode: String = "",
    @SerializedName("error_description") private val errorDescription: String = "",
    @SerializedName("fields_errors") val fieldsErrors: List<FieldError> = emptyList(),
    @SerializedName("timestamp") private val timestamp: String = ""
) {
    /**
     * Two instances are equal only when all four fields match, with the field error lists compared
     * element by element through FieldError.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse2) return false

        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false
        if (fieldsErrors != other.fieldsErrors) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Folds the four field hashes with the multiplier 31 in declaration order, so equal objects
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = 31 * result + errorDescription.hashCode()
        result = 31 * result + fieldsErrors.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorResponse(errorCode=$errorCode, errorDescription=$errorDescription, fieldsErrors=$fieldsErrors, timestamp=$timestamp)"
    }
}
