/*
 * Builds strings "1" up to quantity, e.g. 3 gives 1,2,3; none below one.
 */
package com.dornero.flashsales.productdetails.domain.entity

fun Option.toQuantityStrings(): List<String> {
    return (1..quantity).map { it.toString() }
}
