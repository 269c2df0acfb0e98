// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): the conflict
// clause of an INSERT or UPDATE ("INSERT OR REPLACE ...").
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
