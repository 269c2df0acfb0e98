/*
 * Default DBFlow queries for home data: read a home by id, insert one, wipe the home, module,
 * banner and category tables, and set one module's current pagination page.
 */
package com.garrinia.features.home.database.home

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.datasource.AppDatabase
import com.garrinia.model.home.BannerTable
import com.garrinia.model.home.CategoryTable
import com.garrinia.model.home.HomeTable
import com.garrinia.model.home.HomeTable_Table
import com.garrinia.model.home.ModuleTable
import com.garrinia.model.home.ModuleTable_Table

interface HomeDao {

    fun retrieveHome(id: Long): HomeTable? = SQLite.select()
        .from(HomeTable::class)
        .where(HomeTable_Table.id.eq(id))
        .querySingle()

    fun insertHome(home: HomeTable) {
        FlowManager.getModelAdapter(HomeTable::class.java).insert(home)
    }

    /**
     * Clears all four tables together, so no module, banner or category rows are left behind once
     * homes are gone.
     */
    fun deleteAll() {
        Delete.tables(HomeTable::class.java,
            ModuleTable::class.java,
            BannerTable::class.java,
            CategoryTable::class.java)
    }

    /**
     * Matches on both module id and home id, so a module with the same id under another home is
     * left unchanged.
     */
    fun updatePagination(page: Int, moduleId: Long, homeId: Long) {
        SQLite.update(ModuleTable::class.java)
            .set(ModuleTable_Table.paginationCurrentPage.eq(page))
            .where(ModuleTable_Table.id.eq(moduleId))
            .and(ModuleTable_Table.homeId.eq(homeId))
            .execute(FlowManager.getWritableDatabase(AppDatabase::class.java))
    }
}
