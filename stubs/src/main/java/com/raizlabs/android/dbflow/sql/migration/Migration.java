// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// one schema step, run when the database is created or upgraded to its version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
