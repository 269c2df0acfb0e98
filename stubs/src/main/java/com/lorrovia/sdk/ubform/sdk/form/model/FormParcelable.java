// Stand-in for the Lorrovia feedback SDK's parcelable form holder (not served): a type only, whose class loader reads a field's form.
package com.lorrovia.sdk.ubform.sdk.form.model;

public class FormParcelable {
}
