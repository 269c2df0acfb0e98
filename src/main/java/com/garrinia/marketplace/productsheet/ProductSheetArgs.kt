/*
 * Defines DataSheetActivity's Intent extra keys, prefixed with its fully qualified class name to
 * keep them distinct.
 */
package com.garrinia.marketplace.productsheet

object ProductSheetArgs {
    private val activityName: String = DataSheetActivity::class.java.name

    @JvmStatic
    val ARG_DATA_SHEET_TITLE: String = "$activityName:ARG_DATASHEET_TITLE"

    @JvmStatic
    val ARG_DATA_SHEET_CONTENT: String = "$activityName:ARG_DATASHEET_CONTENT"
}
