// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): a cursor
// whose getters read a column by name or index and give a default when it is missing or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(Cursor cursor) {
        if (cursor instanceof FlowCursor) {
            return (FlowCursor) cursor;
        }
        return new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }


    public String getStringOrDefault(int index, String defValue) {
        if (index != -1 && !isNull(index)) {
            return getString(index);
        }
        return defValue;
    }

    public String getStringOrDefault(String columnName, String defValue) {
        return getStringOrDefault(getColumnIndex(columnName), defValue);
    }

    public String getStringOrDefault(int index) {
        return getStringOrDefault(index, null);
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName));
    }

    public int getIntOrDefault(int index, int defValue) {
        if (index != -1 && !isNull(index)) {
            return getInt(index);
        }
        return defValue;
    }

    public int getIntOrDefault(String columnName, int defValue) {
        return getIntOrDefault(getColumnIndex(columnName), defValue);
    }

    public int getIntOrDefault(int index) {
        return getIntOrDefault(index, 0);
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName));
    }

    public Integer getIntOrDefault(int index, Integer defValue) {
        if (index != -1 && !isNull(index)) {
            return getInt(index);
        }
        return defValue;
    }

    public Integer getIntOrDefault(String columnName, Integer defValue) {
        return getIntOrDefault(getColumnIndex(columnName), defValue);
    }

    public long getLongOrDefault(int index, long defValue) {
        if (index != -1 && !isNull(index)) {
            return getLong(index);
        }
        return defValue;
    }

    public long getLongOrDefault(String columnName, long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    public long getLongOrDefault(int index) {
        return getLongOrDefault(index, 0);
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(getColumnIndex(columnName));
    }

    public Long getLongOrDefault(int index, Long defValue) {
        if (index != -1 && !isNull(index)) {
            return getLong(index);
        }
        return defValue;
    }

    public Long getLongOrDefault(String columnName, Long defValue) {
        return getLongOrDefault(getColumnIndex(columnName), defValue);
    }

    public double getDoubleOrDefault(int index, double defValue) {
        if (index != -1 && !isNull(index)) {
            return getDouble(index);
        }
        return defValue;
    }

    public double getDoubleOrDefault(String columnName, double defValue) {
        return getDoubleOrDefault(getColumnIndex(columnName), defValue);
    }

    public double getDoubleOrDefault(int index) {
        return getDoubleOrDefault(index, 0);
    }

    public double getDoubleOrDefault(String columnName) {
        return getDoubleOrDefault(getColumnIndex(columnName));
    }

    public Double getDoubleOrDefault(int index, Double defValue) {
        if (index != -1 && !isNull(index)) {
            return getDouble(index);
        }
        return defValue;
    }

    public Double getDoubleOrDefault(String columnName, Double defValue) {
        return getDoubleOrDefault(getColumnIndex(columnName), defValue);
    }

    public float getFloatOrDefault(int index, float defValue) {
        if (index != -1 && !isNull(index)) {
            return getFloat(index);
        }
        return defValue;
    }

    public float getFloatOrDefault(String columnName, float defValue) {
        return getFloatOrDefault(getColumnIndex(columnName), defValue);
    }

    public float getFloatOrDefault(int index) {
        return getFloatOrDefault(index, 0);
    }

    public float getFloatOrDefault(String columnName) {
        return getFloatOrDefault(getColumnIndex(columnName));
    }

    public Float getFloatOrDefault(int index, Float defValue) {
        if (index != -1 && !isNull(index)) {
            return getFloat(index);
        }
        return defValue;
    }

    public Float getFloatOrDefault(String columnName, Float defValue) {
        return getFloatOrDefault(getColumnIndex(columnName), defValue);
    }

    public short getShortOrDefault(int index, short defValue) {
        if (index != -1 && !isNull(index)) {
            return getShort(index);
        }
        return defValue;
    }

    public short getShortOrDefault(String columnName, short defValue) {
        return getShortOrDefault(getColumnIndex(columnName), defValue);
    }

    public short getShortOrDefault(int index) {
        return getShortOrDefault(index, (short) 0);
    }

    public short getShortOrDefault(String columnName) {
        return getShortOrDefault(getColumnIndex(columnName));
    }

    public Short getShortOrDefault(int index, Short defValue) {
        if (index != -1 && !isNull(index)) {
            return getShort(index);
        }
        return defValue;
    }

    public Short getShortOrDefault(String columnName, Short defValue) {
        return getShortOrDefault(getColumnIndex(columnName), defValue);
    }

    public byte[] getBlobOrDefault(int index, byte[] defValue) {
        if (index != -1 && !isNull(index)) {
            return getBlob(index);
        }
        return defValue;
    }

    public byte[] getBlobOrDefault(String columnName, byte[] defValue) {
        return getBlobOrDefault(getColumnIndex(columnName), defValue);
    }

    public byte[] getBlobOrDefault(int index) {
        return getBlobOrDefault(index, null);
    }

    public byte[] getBlobOrDefault(String columnName) {
        return getBlobOrDefault(getColumnIndex(columnName));
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public boolean getBooleanOrDefault(int index, boolean defValue) {
        if (index != -1 && !isNull(index)) {
            return getBoolean(index);
        }
        return defValue;
    }

    public boolean getBooleanOrDefault(String columnName, boolean defValue) {
        return getBooleanOrDefault(getColumnIndex(columnName), defValue);
    }

    public boolean getBooleanOrDefault(int index) {
        return getBooleanOrDefault(index, false);
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getBooleanOrDefault(getColumnIndex(columnName));
    }

    public Boolean getBooleanOrDefault(String columnName, Boolean defValue) {
        int index = getColumnIndex(columnName);
        if (index != -1 && !isNull(index)) {
            return getBoolean(index);
        }
        return defValue;
    }
}
