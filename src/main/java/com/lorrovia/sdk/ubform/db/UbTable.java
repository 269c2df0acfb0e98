package com.lorrovia.sdk.ubform.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/** Creates and drops a database table. */
public interface UbTable {

    /** Creates an SQLITE table for given parameter */
    Flow<Unit> create(SQLiteDatabase db);

    /** Drops an SQLITE table for given parameter */
    Flow<Unit> drop(SQLiteDatabase db);
}
