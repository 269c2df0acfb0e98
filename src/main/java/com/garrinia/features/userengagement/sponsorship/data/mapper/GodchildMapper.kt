/*
 * Copies godchild entities into domain Godchild objects field by field, either one at a time or
 * for a whole list.
 */
package com.garrinia.features.userengagement.sponsorship.data.mapper

import com.garrinia.features.userengagement.sponsorship.data.entity.GodchildEntity
import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild

class GodchildMapper {
    fun toDomain(godchildEntity: GodchildEntity) = toDomainModel(godchildEntity)

    /**
     * Keeps input order and size; an empty list maps to an empty list.
     */
    fun toDomainList(godchildEntityList: List<GodchildEntity>) =
        godchildEntityList.map { toDomain(it) }

    private fun toDomainModel(godchildEntity: GodchildEntity): Godchild {
        return Godchild(
            email = godchildEntity.email,
            creationDate = godchildEntity.creationDate
        )
    }
}
