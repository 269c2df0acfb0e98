// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): the open database that
// queries, saves and migrations run on.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;

public interface DatabaseWrapper {

    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int sqLiteDatabaseAlgorithmInt);

    Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    int delete(String tableName, String whereClause, String[] whereArgs);
}
