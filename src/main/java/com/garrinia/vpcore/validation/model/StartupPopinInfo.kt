/*
 * Nullable startup pop-in fields, compared all together by data-class equality.
 */
package com.garrinia.vpcore.validation.model

data class StartupPopinInfo(

    val title: String?,
    val imageUrl: String?,
    val pageName: String?,
    val displayDuration: Long?,
    val redirectLink: String?
)
