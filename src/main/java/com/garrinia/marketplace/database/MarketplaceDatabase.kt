/*
 * Declares the DBFlow database for marketplace delivery data, its schema migration and its setup.
 * initialize registers the generated database holder and the mkp_data name with FlowManager. It
 * has to run before any table in this database is queried.
 */
package com.garrinia.marketplace.database

import android.content.Context
import com.raizlabs.android.dbflow.annotation.Database
import com.raizlabs.android.dbflow.annotation.Migration
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.config.MarketplaceDatabaseGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

/**
 * A database stored at a version below 6 runs AddAddressColumnsMigration when it is upgraded to
 * version 8.
 */
@Database(
    version = 8,
)
object MarketplaceDatabase {

    @Migration(
        version = 6,
        database = MarketplaceDatabase::class,
    )
    class AddAddressColumnsMigration : AlterTableMigration<DeliveryModeShippingOptionAddress>(
        DeliveryModeShippingOptionAddress::class.java,
    ) {

        /**
         * Queues the floor (INTEGER) and digicode (TEXT) columns for the address table;
         * AlterTableMigration adds the queued columns when the migration runs.
         */
        override fun onPreMigrate() {
            super.onPreMigrate()
            addColumn(SQLiteType.INTEGER, "floor")
            addColumn(SQLiteType.TEXT, "digicode")
        }
    }

    fun initialize(context: Context) {
        val configBuilder =
            DatabaseConfig.builder(MarketplaceDatabase::class.java).databaseName("mkp_data").build()

        val config = FlowConfig
            .builder(context)
            .addDatabaseConfig(configBuilder)
            .addDatabaseHolder(MarketplaceDatabaseGeneratedDatabaseHolder::class.java)
            .build()

        FlowManager.init(config)
    }
}
