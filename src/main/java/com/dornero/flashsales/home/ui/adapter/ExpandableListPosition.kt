/*
 * Mutable record of one row's kind, group index, child index and flat index, handed out through a
 * small shared pool. create fills an instance from obtain, which reuses a pooled instance after
 * reset or makes a new one. Equality and hash use all four fields.
 */
package com.dornero.flashsales.home.ui.adapter

class ExpandableListPosition {
    /**
     * ExpandableGroupList sets 2 for a group row and 1 for a child row.
     */
    var type: Int = 0
    var groupPos: Int = 0
    /**
     * Set to -1 on group rows, so it can index items only on child rows.
     */
    var childPos: Int = 0
    private var flatListPos = 0

    fun reset() {
        groupPos = 0
        childPos = 0
        flatListPos = 0
        type = 0
    }

    fun setFlatListPos(flatListPos: Int) {
        this.flatListPos = flatListPos
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ExpandableListPosition

        if (groupPos != other.groupPos) return false
        if (childPos != other.childPos) return false
        if (flatListPos != other.flatListPos) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupPos
        result = 31 * result + childPos
        result = 31 * result + flatListPos
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}'
    }

    companion object POOL {
        private val pool = ArrayList<ExpandableListPosition>(5)

        fun obtain(): ExpandableListPosition {
            // Locked on the list so two concurrent callers never take the same pooled instance.
            synchronized(pool) {
                if (pool.size > 0) {
                    // Taken from the front; reset clears values left by its previous use before
                    // the caller fills it.
                    val position = pool.removeAt(0)
                    position.reset()

                    return position
                }

                return ExpandableListPosition()
            }
        }

        fun create(
            type: Int,
            groupPos: Int,
            childPos: Int,
            flatListPos: Int
        ): ExpandableListPosition {
            val position = obtain()
            position.type = type
            position.groupPos = groupPos
            position.childPos = childPos
            position.setFlatListPos(flatListPos)
            return position
        }
    }
}
