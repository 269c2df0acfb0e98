/*
 * Stores a SectionType in DBFlow as its constant name and reads it back by exact, case-sensitive
 * name match. Null stays null both ways, and a stored name that matches no constant also reads as
 * null.
 */
package com.garrinia.datasource.typeserializers

import com.raizlabs.android.dbflow.converter.TypeConverter
import com.garrinia.features.home.domain.model.SectionType

class EnumNameConverter : TypeConverter<String, SectionType>() {

    override fun getDBValue(model: SectionType?): String? =
        if (model == null) {
            null
        } else {
            model.name
        }

    override fun getModelValue(data: String?): SectionType? =
        if (data == null) {
            null
        } else {
            SectionType.values().find { it.name == data }
        }
}
