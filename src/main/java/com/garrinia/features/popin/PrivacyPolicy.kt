/*
 * A singleton PopinState, created with the string "PrivacyPolicy".
 */
package com.garrinia.features.popin

object PrivacyPolicy : PopinState("PrivacyPolicy")
