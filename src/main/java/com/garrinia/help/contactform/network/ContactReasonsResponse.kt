/*
 * Network response body holding a list of contact reasons, which @Keep protects from removal or
 * renaming by code shrinking.
 */
package com.garrinia.help.contactform.network

import androidx.annotation.Keep

import com.garrinia.help.contactform.model.HelpContactReason

@Keep
data class ContactReasonsResponse(val contactReasons: List<HelpContactReason>)
