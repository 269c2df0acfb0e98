/*
 * A HomeEvent for a click, with source id, list position and source label.
 */
package com.garrinia.features.home.presentation

class HomeClickEvent(
        val sourceId: Long,
        val position: Int,
        val clickEventSource: String
) : HomeEvent()
