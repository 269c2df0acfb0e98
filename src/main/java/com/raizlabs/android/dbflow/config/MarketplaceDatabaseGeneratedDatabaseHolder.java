/*
 * Registers MarketplaceDatabase with DBFlow. The constructor builds the definition, which adds
 * each table's adapter and the one migration step to the holder. The definition then answers the
 * version, class and foreign-key questions that DBFlow asks when it opens the database.
 */
package com.raizlabs.android.dbflow.config;

import com.garrinia.marketplace.database.DeliveryModesMerchantCacheTable;
import com.garrinia.marketplace.database.MarketplaceDatabase;
import com.garrinia.marketplace.database.ShippingOptionAddressTable;
import com.garrinia.marketplace.database.ShippingOptionTable;

/**
 * DBFlow's holder for the marketplace module's database, MarketplaceDatabase (@Database version 8):
 * its three tables and its @Migration steps.
 */
public final class MarketplaceDatabaseGeneratedDatabaseHolder extends DatabaseHolder {

    public MarketplaceDatabaseGeneratedDatabaseHolder() {
        new MarketplaceDatabaseDefinition(this);
    }

    static final class MarketplaceDatabaseDefinition extends DatabaseDefinition {

        MarketplaceDatabaseDefinition(DatabaseHolder holder) {
            addModelAdapter(new ShippingOptionAddressTable(this), holder);
            addModelAdapter(new DeliveryModesMerchantCacheTable(this), holder);
            addModelAdapter(new ShippingOptionTable(this), holder);
            // The step is keyed to version 6, so an upgrade that starts below 6 and ends at 8 runs
            // AddAddressColumnsMigration, and one that starts at 6 or above skips it.
            addMigration(6, new MarketplaceDatabase.AddAddressColumnsMigration());
        }

        @Override
        public Class<?> getAssociatedDatabaseClassFile() {
            return MarketplaceDatabase.class;
        }

        @Override
        public int getDatabaseVersion() {
            return 8;
        }

        @Override
        public boolean isForeignKeysSupported() {
            return false;
        }
    }
}
