/*
 * Pairs a file name with its raw bytes and an error flag. equals and hashCode are overridden
 * because a data class alone would compare the ByteArray by reference; contentEquals and
 * contentHashCode compare the bytes instead.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class ReturnDocumentPresentation(val fileName: String, val data: ByteArray, val error: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReturnDocumentPresentation

        if (fileName != other.fileName) return false
        if (!data.contentEquals(other.data)) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + data.contentHashCode()
        result = 31 * result + error.hashCode()
        return result
    }
}
