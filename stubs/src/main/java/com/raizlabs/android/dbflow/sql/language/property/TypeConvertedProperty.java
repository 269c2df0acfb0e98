// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a column whose model value goes through the table's TypeConverter before it is compared.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    protected Operator<V> getCondition() {
        return Operator.op(getNameAlias(), getter.getTypeConverter(getTable()), convertToDB);
    }
}
