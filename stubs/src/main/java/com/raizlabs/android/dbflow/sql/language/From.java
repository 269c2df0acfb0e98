// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// the FROM part of a SELECT or DELETE; conditions and a limit follow through where().
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class From<TModel> extends BaseModelQueriable<TModel> {

    private final Object queryBase;

    From(Object queryBase, Class<TModel> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> where() {
        return new Where<>(this);
    }

    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    public Where<TModel> offset(int offset) {
        return where().offset(offset);
    }

    @Override
    void appendTo(QueryBuilder queryBuilder, List<Object> args) {
        if (queryBase instanceof Select) {
            ((Select) queryBase).appendTo(queryBuilder);
        } else {
            queryBuilder.append("DELETE ");
        }
        queryBuilder.append("FROM ").append(FlowManager.getTableName(getTable()));
    }

    @Override
    boolean isSelect() {
        return queryBase instanceof Select;
    }

    @Override
    boolean isCountQuery() {
        return queryBase instanceof Select && ((Select) queryBase).isCount();
    }
}
