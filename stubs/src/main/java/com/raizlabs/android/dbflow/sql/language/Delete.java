// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// DELETE FROM a table, and deleting every row of tables at once.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    /** Deletes the rows of table that match all conditions (every row without conditions). */
    public static <TModel> void table(Class<TModel> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).executeUpdateDelete();
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> modelClass : tables) {
            table(modelClass);
        }
    }
}
