/*
 * Wraps the bytes of a returned document together with an error flag.
 */
package com.dornero.features.returns.returns.domain.model

data class ReturnDocument(
    val data: ByteArray,
    val error: Boolean
) {
    // Compares the document bytes by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        // The same instance returns true before any byte comparison.
        if (this === other) return true
        // Null or any other runtime class is never equal.
        if (javaClass != other?.javaClass) return false

        other as ReturnDocument

        if (!data.contentEquals(other.data)) return false
        return error == other.error
    }

    /**
     * Uses contentHashCode so that equal byte contents give equal hashes, matching equals.
     */
    override fun hashCode(): Int = data.contentHashCode() * 31 + error.hashCode()
}
