// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a column name as it is written in SQL (quoted) and as a key (unquoted).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {

    private final String name;

    public NameAlias(String name) {
        this.name = QueryBuilder.stripQuotes(name);
    }

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    /** The name in backticks, as it is written in a query. */
    public String name() {
        return QueryBuilder.quote(name);
    }

    public String nameRaw() {
        return name;
    }

    /** The name without quotes, as a column is looked up in a cursor or given to addColumn. */
    public String getNameAsKey() {
        return name;
    }

    public String getQuery() {
        return name();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
