/*
 * Declares a public interface in the form db package that has no methods.
 */
package com.lorrovia.sdk.ubform.db.form;

public interface FormDao {
}
