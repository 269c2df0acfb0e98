// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// the WHERE, ORDER BY, LIMIT and OFFSET of a SELECT, DELETE or UPDATE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> extends BaseModelQueriable<TModel> {

    private final BaseModelQueriable<TModel> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(BaseModelQueriable<TModel> whereBase, SQLOperator... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Where<TModel> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<TModel> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public Where<TModel> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    void appendTo(QueryBuilder queryBuilder, List<Object> args) {
        whereBase.appendTo(queryBuilder, args);
        if (operatorGroup.size() > 0) {
            queryBuilder.append(" WHERE ");
            operatorGroup.appendConditionToQuery(queryBuilder, args);
        }
        if (!orderBy.isEmpty()) {
            queryBuilder.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit > -1) {
            queryBuilder.append(" LIMIT ").append(limit);
        }
        if (offset > -1) {
            queryBuilder.append(" OFFSET ").append(offset);
        }
    }

    @Override
    boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    boolean isCountQuery() {
        return whereBase.isCountQuery();
    }
}
