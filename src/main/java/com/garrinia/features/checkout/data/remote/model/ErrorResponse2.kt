/*
 * Holds an error body that Gson reads from the keys error_code and error_description. Only the
 * code can be read from outside, and instances are compared, hashed and printed by both fields.
 */
package com.garrinia.features.checkout.data.remote.model

import com.google.gson.annotations.SerializedName

internal class ErrorResponse2 (
    @SerializedName(value = "error_code") private val errorCode: String? = null,
    @SerializedName(value = "error_description") private val errorDescription: String? = null
) {
    
    fun getErrorCode(): String? {
        return errorCode
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ErrorResponse2) {
            return false
        }

        if (errorCode != other.errorCode) {
            return false
        }
        if (errorDescription != other.errorDescription) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so an instance with both fields
        // null hashes to 0.
        var result = errorCode.hashCode()

        result = 31 * result + (errorDescription.hashCode())
        return result
    }

    override fun toString(): String {
        return "ErrorResponse(errorCode=$errorCode, errorDescription=$errorDescription)"
    }
}
