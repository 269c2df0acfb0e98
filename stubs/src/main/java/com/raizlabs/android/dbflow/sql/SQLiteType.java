// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): the storage types a column
// is declared with, and the type a Java class name is stored as.
package com.raizlabs.android.dbflow.sql;

import java.util.HashMap;
import java.util.Map;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB;

    private static final Map<String, SQLiteType> TYPES = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{byte.class, short.class, int.class, long.class, boolean.class, char.class,
                Byte.class, Short.class, Integer.class, Long.class, Boolean.class, Character.class}) {
            TYPES.put(type.getName(), INTEGER);
        }
        for (Class<?> type : new Class<?>[]{float.class, double.class, Float.class, Double.class}) {
            TYPES.put(type.getName(), REAL);
        }
        TYPES.put(String.class.getName(), TEXT);
        TYPES.put(byte[].class.getName(), BLOB);
        TYPES.put(Byte[].class.getName(), BLOB);
    }

    public static boolean containsClass(String className) {
        return TYPES.containsKey(className);
    }

    /** The type a value of the named class is stored as; other classes are stored as TEXT. */
    public static SQLiteType get(String className) {
        SQLiteType type = TYPES.get(className);
        return type != null ? type : TEXT;
    }
}
