// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// SELECT * / SELECT COUNT(*) / SELECT of the given columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;
    private boolean count;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    Select asCount() {
        count = true;
        return this;
    }

    boolean isCount() {
        return count;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    void appendTo(QueryBuilder queryBuilder) {
        queryBuilder.append("SELECT ");
        if (properties.length == 0) {
            queryBuilder.append(count ? "COUNT(*)" : "*");
        } else {
            StringBuilder columns = new StringBuilder();
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    columns.append(",");
                }
                columns.append(properties[i].getQuery());
            }
            queryBuilder.append(count ? "COUNT(" + columns + ")" : columns);
        }
        queryBuilder.append(" ");
    }

    public String getQuery() {
        QueryBuilder queryBuilder = new QueryBuilder();
        appendTo(queryBuilder);
        return queryBuilder.getQuery();
    }
}
