/*
 * Groups host strings, a URL and a string-to-string map as mutable fields, all defaulting to empty
 * values.
 */
package com.garrinia.model

data class GeneralParameter(var contentHost: String = "",
                            var dataHost: String = "",
                            var mediaHost: String = "",
                            var videoHost: String = "",
                            var tagCommanderUrl: String = "",
                            var webView: Map<String, String> = emptyMap())
