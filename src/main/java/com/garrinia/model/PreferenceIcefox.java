/*
 * DBFlow model storing one key/value string pair with a row id; the no-argument constructor starts
 * both strings empty rather than null.
 */
package com.garrinia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PreferenceIcefox extends BaseModel {
    public long id;

    public String key;

    public String value;

    public PreferenceIcefox() {
        this.key = "";
        this.value = "";
    }

    public PreferenceIcefox(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
