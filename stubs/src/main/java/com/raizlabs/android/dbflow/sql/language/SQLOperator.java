// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a condition of a WHERE clause or an assignment of a SET clause; its values go to the statement as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public interface SQLOperator {

    /** Appends this condition's SQL to the query and its values, in order, to args. */
    void appendConditionToQuery(QueryBuilder queryBuilder, List<Object> args);
}
