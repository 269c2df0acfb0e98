// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// the SET part of an UPDATE (without where() it changes every row).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Set<TModel> extends BaseModelQueriable<TModel> {

    private final SQLOperator[] assignments;

    Set(Update<TModel> update, SQLOperator... assignments) {
        super(update.getTable());
        this.assignments = assignments;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    void appendTo(QueryBuilder queryBuilder, List<Object> args) {
        queryBuilder.append("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                queryBuilder.append(",");
            }
            assignments[i].appendConditionToQuery(queryBuilder, args);
        }
    }

    @Override
    boolean isSelect() {
        return false;
    }

    @Override
    boolean isCountQuery() {
        return false;
    }
}
