/*
 * Pairs a subject id with its text value and has no other behavior.
 */
package com.garrinia.help.contactform.model

data class ContactReason(
    val subjectId: Int,
    val value: String
)
