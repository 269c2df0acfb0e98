// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a column of a table, as generated adapters list them.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty<P extends IProperty> {

    NameAlias getNameAlias();

    String getQuery();

    Class<?> getTable();
}
