// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): builds SQL text piece by
// piece, and quotes or unquotes identifiers with backticks.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder<QueryClass extends QueryBuilder> {

    private static final char QUOTE = '`';

    protected final StringBuilder query = new StringBuilder();

    public QueryBuilder() {
    }

    public QueryBuilder(Object object) {
        append(object);
    }

    @SuppressWarnings("unchecked")
    protected QueryClass castThis() {
        return (QueryClass) this;
    }

    public QueryClass appendSpace() {
        query.append(' ');
        return castThis();
    }

    public QueryClass appendSpaceSeparated(Object object) {
        append(" ").append(object);
        return appendSpace();
    }

    public QueryClass appendParenthesisEnclosed(Object string) {
        append("(").append(string);
        return append(")");
    }

    public QueryClass append(Object object) {
        query.append(object);
        return castThis();
    }

    public QueryClass appendOptional(Object object) {
        if (object != null) {
            append(object);
        }
        return castThis();
    }

    public QueryClass appendSQLiteType(SQLiteType type) {
        return append(type.name());
    }

    public QueryClass appendQuoted(String string) {
        return append(quote(string));
    }

    public QueryClass appendQuotedIfNeeded(String string) {
        return append(quoteIfNeeded(string));
    }

    public String getQuery() {
        return query.toString();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public static String quote(String columnName) {
        return QUOTE + columnName.replace(".", "`.`") + QUOTE;
    }

    public static String quoteIfNeeded(String name) {
        if (name != null && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    public static boolean isQuoted(String columnName) {
        return columnName.length() > 1 && columnName.charAt(0) == QUOTE && columnName.charAt(columnName.length() - 1) == QUOTE;
    }

    public static String stripQuotes(String name) {
        if (name != null && isQuoted(name)) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
