/*
 * A singleton PopinState, created with the string "MigratedMember".
 */
package com.garrinia.features.popin

object MigratedMember : PopinState("MigratedMember")
