// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// runs a statement on the transaction thread of the table's database.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AsyncQuery<TModel> {

    private final BaseModelQueriable<TModel> queriable;

    AsyncQuery(BaseModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(queriable.getTable())
                .beginTransactionAsync(queriable::execute)
                .execute();
    }
}
