/*
 * Defines a closed set of redirect kinds that each expose a URL and a label.
 */
package com.garrinia.features.home.domain.model

sealed class Redirect2 {
    abstract val url : String
    abstract val label : String
}
