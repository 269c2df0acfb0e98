/*
 * Media reference identified by id and type, with a template key and optional template arguments;
 * equality compares all four fields by value.
 */
package com.garrinia.features.home.domain.model

class MediaObject2(
    val id: String,
    val type: String,
    val templateKey: String,
    val templateArgs: HashMap<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaObject2) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (templateKey != other.templateKey) return false
        if (templateArgs != other.templateArgs) return false

        return true
    }

    /**
     * When templateArgs is null, Kotlin's nullable hashCode() gives 0, so the hash stays
     * consistent with the null-aware check in equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + templateKey.hashCode()
        result = 31 * result + templateArgs.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaObject(id=$id, type=$type, templateKey=$templateKey, templateArgs=$templateArgs)"
    }
}
