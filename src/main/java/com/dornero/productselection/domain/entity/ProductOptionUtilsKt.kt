/*
 * Derives availability and picker entries from quantity; 3 gives "1","2","3", and 0 or less gives
 * an empty list.
 */
package com.dornero.productselection.domain.entity

fun ProductOption.isAvailable() = quantity > 0

fun ProductOption.quantityOptions(): List<String> = (1..quantity).map { it.toString() }
