package com.raizlabs.android.dbflow.config;

import com.garrinia.datasource.AppDatabase;
import com.garrinia.model.CartDetail_Table;
import com.garrinia.model.Cart_Table;
import com.garrinia.model.Member_Table;
import com.garrinia.model.MktOtherProduct_Table;
import com.garrinia.model.NewsletterSubscription_Table;
import com.garrinia.model.OperationAlert_Table;
import com.garrinia.model.PreferenceIcefox_Table;
import com.garrinia.model.StartupPopinInfoTable_Table;
import com.garrinia.model.SubscribableBrand_Table;
import com.garrinia.model.Theme_Table;
import com.garrinia.model.deliverypass.DeliveryPassImageUrl_Table;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily_Table;
import com.garrinia.model.home.BannerTable_Table;
import com.garrinia.model.home.CategoryTable_Table;
import com.garrinia.model.home.HomeTable_Table;
import com.garrinia.model.home.ModuleTable_Table;
import com.garrinia.ws.model.Operation_Table;
import com.garrinia.ws.model.RandomOperation_Table;

/**
 * DBFlow's holder for this module's database, AppDatabase: every table of the app's model
 * packages, opened under the name that AppDatabase.initDatabase configures.
 *
 * The first commit gives AppDatabase no schema version and its migration steps no versions, and
 * DBFlow runs every registered step when it creates a database, so on a fresh install steps such
 * as CategoryDisplayIdsColumn (ALTER TABLE Category) or OperationTemplateColumns (ALTER TABLE
 * OperationDetail) would fail on tables that the current schema no longer has. The database is
 * therefore declared at version 1 from its tables' creation queries, with no migration steps.
 */
public final class VpCoreDatabaseGeneratedDatabaseHolder extends DatabaseHolder {

    public VpCoreDatabaseGeneratedDatabaseHolder() {
        new AppDatabaseDefinition(this);
    }

    static final class AppDatabaseDefinition extends DatabaseDefinition {

        AppDatabaseDefinition(DatabaseHolder holder) {
            addModelAdapter(new Cart_Table(this), holder);
            addModelAdapter(new CartDetail_Table(this), holder);
            addModelAdapter(new Member_Table(this), holder);
            addModelAdapter(new MktOtherProduct_Table(this), holder);
            addModelAdapter(new NewsletterSubscription_Table(this), holder);
            addModelAdapter(new OperationAlert_Table(this), holder);
            addModelAdapter(new PreferenceIcefox_Table(this), holder);
            addModelAdapter(new StartupPopinInfoTable_Table(this), holder);
            addModelAdapter(new SubscribableBrand_Table(this), holder);
            addModelAdapter(new Theme_Table(this), holder);
            addModelAdapter(new DeliveryPassProductFamily_Table(this), holder);
            addModelAdapter(new DeliveryPassImageUrl_Table(this), holder);
            addModelAdapter(new HomeTable_Table(this), holder);
            addModelAdapter(new ModuleTable_Table(this), holder);
            addModelAdapter(new BannerTable_Table(this), holder);
            addModelAdapter(new CategoryTable_Table(this), holder);
            addModelAdapter(new Operation_Table(this), holder);
            addModelAdapter(new RandomOperation_Table(this), holder);
        }

        @Override
        public Class<?> getAssociatedDatabaseClassFile() {
            return AppDatabase.class;
        }

        @Override
        public int getDatabaseVersion() {
            return 1;
        }

        @Override
        public boolean isForeignKeysSupported() {
            return false;
        }
    }
}
