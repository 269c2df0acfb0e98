/*
 * Room database base class that exposes the catalog items DAO and lists the migrations to give the
 * database builder.
 */
package com.garrinia.marketplace.catalog.repository

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class MkpCatalogDatabase : RoomDatabase() {
    abstract fun getCatalogItemsDao(): CatalogItemsDao

    companion object {
        /**
         * Going from version 1 to 2 adds a nullable trackingProductVariationId text column, and
         * existing rows get NULL in it.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                        ALTER TABLE mkp_catalog_products 
                        ADD COLUMN trackingProductVariationId TEXT
                        """
                )
            }
        }

        fun getMigrations(): Array<Migration> = arrayOf(MIGRATION_1_2)
    }
}
