// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// UPDATE of a table; the new values follow through set().
package com.raizlabs.android.dbflow.sql.language;

public class Update<TModel> {

    private final Class<TModel> table;

    public Update(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    public Set<TModel> set(SQLOperator... conditions) {
        return new Set<>(this, conditions);
    }
}
