/*
 * Carries two nullable link strings that stay fixed after construction.
 */
package com.garrinia.model

data class MktLegalInfo(
    val termsOfUseLink: String?,
    val aboutLink: String?
)
