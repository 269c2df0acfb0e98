package com.garrinia.model.home

import com.garrinia.datasource.AppDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.OneToMany
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

/**
 * With caching enabled, loaded rows are kept by id, so id must be set before saving; -1 is only a
 * placeholder.
 */
@Table(database = AppDatabase::class, cachingEnabled = true)
class HomeTable(@PrimaryKey var id: Long = -1L,
                @Column var template: Int = HOME,
                @Column var displayName: String = "",
                @Column var upperDisplayName: String? = null,
                @Column var universeColor: Int? = null,
                @Column var phonePortraitBackgroundUrl: String = "",
                @Column var phoneLandscapeBackgroundUrl: String = "",
                @Column var tabletPortraitBackgroundUrl: String = "",
                @Column var tabletLandscapeBackgroundUrl: String = "") {

    companion object {
        /**
         * These are the values written to template; any other int is not one of the two kinds.
         */
        const val HOME = 0
        const val SPECIAL_HOME = 1
    }

    // Rows are queried by this home's id when first read
    @OneToMany(methods = [OneToMany.Method.SAVE, OneToMany.Method.DELETE])
    var modules: List<ModuleTable>? by oneToMany {
        (select from ModuleTable::class where ModuleTable_Table.homeId.eq(id))
    }

    /**
     * Loaded by homeId like modules; saving or deleting a home also saves or deletes its
     * categories.
     */
    @OneToMany(methods = [OneToMany.Method.SAVE, OneToMany.Method.DELETE])
    var categories: List<CategoryTable>? by oneToMany {
        (select from CategoryTable::class where CategoryTable_Table.homeId.eq(id))
    }

}
