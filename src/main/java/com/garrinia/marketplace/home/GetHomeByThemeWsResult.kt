/*
 * Holds the home-by-theme response, and @Keep stops shrinkers from renaming its nullable datas
 * field.
 */
package com.garrinia.marketplace.home

import androidx.annotation.Keep

@Keep
data class GetHomeByThemeWsResult(
    val datas: WsHome?
)
