// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a statement on one table that can be run: rows read as models, counted, or the statement executed. Values are bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {

    private final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /** Appends the whole statement to queryBuilder and its parameter values, in order, to args. */
    abstract void appendTo(QueryBuilder queryBuilder, List<Object> args);

    abstract boolean isSelect();

    abstract boolean isCountQuery();

    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder, new ArrayList<>());
        return queryBuilder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper writableDatabase() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    private static String[] asStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }

    private static void bind(DatabaseStatement statement, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object arg = args.get(i);
            if (arg instanceof Float || arg instanceof Double) {
                statement.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof byte[]) {
                statement.bindBlob(i + 1, (byte[]) arg);
            } else {
                statement.bindString(i + 1, String.valueOf(arg));
            }
        }
    }

    public FlowCursor query() {
        return query(writableDatabase());
    }

    /** Runs a SELECT and returns its cursor; any other statement is executed and gives null. */
    public FlowCursor query(DatabaseWrapper databaseWrapper) {
        if (!isSelect()) {
            executeUpdateDelete(databaseWrapper);
            return null;
        }
        QueryBuilder queryBuilder = new QueryBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(queryBuilder, args);
        // The values go to SQLite as selection arguments, each turned into a string by asStrings,
        // while DBFlow writes the values into the SQL text itself and passes no arguments.
        return databaseWrapper.rawQuery(queryBuilder.getQuery(), asStrings(args));
    }

    public TModel querySingle() {
        return querySingle(writableDatabase());
    }

    public TModel querySingle(DatabaseWrapper databaseWrapper) {
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return load(cursor);
        } finally {
            cursor.close();
        }
    }

    public List<TModel> queryList() {
        return queryList(writableDatabase());
    }

    public List<TModel> queryList(DatabaseWrapper databaseWrapper) {
        List<TModel> models = new ArrayList<>();
        FlowCursor cursor = query(databaseWrapper);
        if (cursor == null) {
            return models;
        }
        try {
            while (cursor.moveToNext()) {
                models.add(load(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private TModel load(FlowCursor cursor) {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(table);
        TModel model = modelAdapter.newInstance();
        modelAdapter.loadFromCursor(cursor, model);
        return model;
    }

    public long count() {
        return count(writableDatabase());
    }

    /** The number of rows the query selects. */
    public long count(DatabaseWrapper databaseWrapper) {
        QueryBuilder queryBuilder = new QueryBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(queryBuilder, args);
        String query = isCountQuery() ? queryBuilder.getQuery() : "SELECT COUNT(*) FROM (" + queryBuilder.getQuery() + ")";
        Cursor cursor = databaseWrapper.rawQuery(query, asStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData() {
        return hasData(writableDatabase());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public void execute() {
        execute(writableDatabase());
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        if (isSelect()) {
            Cursor cursor = query(databaseWrapper);
            cursor.close();
        } else {
            executeUpdateDelete(databaseWrapper);
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(writableDatabase());
    }

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    public long executeUpdateDelete(DatabaseWrapper databaseWrapper) {
        QueryBuilder queryBuilder = new QueryBuilder();
        List<Object> args = new ArrayList<>();
        appendTo(queryBuilder, args);
        DatabaseStatement statement = databaseWrapper.compileStatement(queryBuilder.getQuery());
        try {
            bind(statement, args);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Runs this statement on the database's transaction thread. */
    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
