/*
 * Looks up one banner row by id through DBFlow's query builder, as a default interface method, and
 * returns null when no row matches.
 */
package com.garrinia.features.home.database.banner

import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.home.BannerTable
import com.garrinia.model.home.BannerTable_Table

interface BannerDao {

    fun getBannerById(bannerId: Long): BannerTable? =
        SQLite.select()
            .from(BannerTable::class)
            .where(BannerTable_Table.id.eq(bannerId))
            .limit(1)
            .querySingle()
}
