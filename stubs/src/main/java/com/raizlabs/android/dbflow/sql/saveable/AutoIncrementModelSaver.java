// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// the saver of a table with an auto-incremented key: a model without a key yet is inserted without it and gets the new row id.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        ModelAdapter<TModel> modelAdapter = getModelAdapter();
        boolean hasAutoIncrement = modelAdapter.hasAutoIncrement(model);
        DatabaseStatement statement = hasAutoIncrement
                ? modelAdapter.getCompiledStatement(wrapper)
                : modelAdapter.getInsertStatement(wrapper);
        try {
            modelAdapter.saveForeignKeys(model, wrapper);
            if (hasAutoIncrement) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model);
            }
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    @Override
    public long insert(TModel model, DatabaseStatement insertStatement, DatabaseWrapper wrapper) {
        if (!getModelAdapter().hasAutoIncrement(model)) {
            return super.insert(model, insertStatement, wrapper);
        }
        return insert(model, wrapper);
    }
}
