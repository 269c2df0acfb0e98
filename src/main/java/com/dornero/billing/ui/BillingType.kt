/*
 * The two kinds of billing a form can use: individual or company.
 */
package com.dornero.billing.ui

sealed class BillingType {
    object Individual : BillingType()
    object Company : BillingType()
}
