// Stand-in for the Lorrovia feedback SDK's form field type (not served): the type named in the form's configuration.
package com.lorrovia.sdk.ubform.sdk.field.view.common;

import java.io.Serializable;

public final class FieldType implements Serializable {

    private final String name;

    private FieldType(String name) {
        this.name = name;
    }

    public static FieldType from(String name) {
        return new FieldType(name);
    }
}
