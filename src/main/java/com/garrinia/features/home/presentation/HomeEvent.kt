/*
 * Sealed root of home navigation events; the click and sales-flow events extend it.
 */
package com.garrinia.features.home.presentation

sealed class HomeEvent
