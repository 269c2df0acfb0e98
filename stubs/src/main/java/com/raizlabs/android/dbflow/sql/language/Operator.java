// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry):
// a comparison of one column with a value (or values, for IN).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final NameAlias nameAlias;
    private final TypeConverter typeConverter;
    private final boolean convertToDB;
    private String operation = "";
    private Object value;
    private boolean valueSet;
    private List<Object> values;

    Operator(NameAlias nameAlias, TypeConverter typeConverter, boolean convertToDB) {
        this.nameAlias = nameAlias;
        this.typeConverter = typeConverter;
        this.convertToDB = convertToDB;
    }

    public static <T> Operator<T> op(NameAlias column) {
        return new Operator<>(column, null, false);
    }

    public static <T> Operator<T> op(NameAlias alias, TypeConverter typeConverter, boolean convertToDB) {
        return new Operator<>(alias, typeConverter, convertToDB);
    }

    public NameAlias columnAlias() {
        return nameAlias;
    }

    public String operation() {
        return operation;
    }

    public Object value() {
        return value;
    }

    @SuppressWarnings("unchecked")
    private Object toDatabaseValue(Object modelValue) {
        if (typeConverter != null && convertToDB) {
            return typeConverter.getDBValue(modelValue);
        }
        return modelValue;
    }

    private Operator<T> assign(String operation, Object modelValue) {
        this.operation = operation;
        this.value = toDatabaseValue(modelValue);
        this.valueSet = true;
        return this;
    }

    public Operator<T> eq(T value) {
        return assign("=", value);
    }

    public Operator<T> is(T value) {
        return assign("=", value);
    }

    public Operator<T> notEq(T value) {
        return assign("!=", value);
    }

    public Operator<T> isNot(T value) {
        return assign("!=", value);
    }

    public Operator<T> greaterThan(T value) {
        return assign(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return assign(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return assign("<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return assign("<=", value);
    }

    public Operator<T> like(String value) {
        operation = " LIKE ";
        this.value = value;
        valueSet = true;
        return this;
    }

    public Operator<T> isNull() {
        operation = " IS NULL";
        valueSet = false;
        return this;
    }

    public Operator<T> isNotNull() {
        operation = " IS NOT NULL";
        valueSet = false;
        return this;
    }

    /**
     * DBFlow 4 returns a separate Operator.In object from in() and notIn(); this stub instead
     * changes and returns this same Operator.
     */
    public Operator<T> in(Collection<T> values) {
        return assignAll(" IN ", values);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return in(all);
    }

    public Operator<T> notIn(Collection<T> values) {
        return assignAll(" NOT IN ", values);
    }

    private Operator<T> assignAll(String operation, Collection<T> modelValues) {
        this.operation = operation;
        values = new ArrayList<>();
        for (T modelValue : modelValues) {
            values.add(toDatabaseValue(modelValue));
        }
        valueSet = false;
        return this;
    }

    /**
     * This stub writes a ? placeholder for each value and adds the value to args, whereas DBFlow 4
     * writes each value into the SQL text as an escaped literal and takes no argument list.
     */
    @Override
    public void appendConditionToQuery(QueryBuilder queryBuilder, List<Object> args) {
        queryBuilder.append(nameAlias.getQuery()).append(operation);
        if (values != null) {
            queryBuilder.append("(");
            for (int i = 0; i < values.size(); i++) {
                appendValue(queryBuilder, args, values.get(i), i > 0);
            }
            queryBuilder.append(")");
        } else if (valueSet) {
            appendValue(queryBuilder, args, value, false);
        }
    }

    private static void appendValue(QueryBuilder queryBuilder, List<Object> args, Object value, boolean comma) {
        if (comma) {
            queryBuilder.append(",");
        }
        if (value == null) {
            queryBuilder.append("NULL");
        } else {
            queryBuilder.append("?");
            args.add(value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
        }
    }
}
