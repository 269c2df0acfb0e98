/*
 * Holds a premium message text with optional member colors as a home module that reports no
 * header.
 */
package com.garrinia.features.home.presentation.model

import com.garrinia.features.premium.member.model.MemberColors

/**
 * The id doubles as the list item id.
 */
class PremiumMessageView(override val id: Long, val message: String, val color: MemberColors?) : ModuleView() {

    override val itemId: Long
        get() = id
    override val header: ModuleHeaderView?
        get() = null

    /**
     * Equal when id, message and color all match; two null colors count as equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PremiumMessageView -> return false
            else -> {
                if (id != other.id) return false
                if (message != other.message) return false
                return color == other.color
            }
        }
    }

    /**
     * A null color adds 0 to the hash, in step with the null case in equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PremiumMessageView(id=$id, message=$message, color=$color)"
    }
}
