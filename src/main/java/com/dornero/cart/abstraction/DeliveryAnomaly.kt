/*
 * Re-declares the orderpipe DeliveryAnomaly in this package without adding members.
 */
package com.dornero.cart.abstraction

interface DeliveryAnomaly : com.dornero.orderpipe.abstraction.dto.DeliveryAnomaly
