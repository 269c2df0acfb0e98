/*
 * Holds the fields of one contact-form message; contactFrom defaults to "Front" when not given.
 */
package com.garrinia.help.contactform.model

import androidx.annotation.Keep

@Keep
data class ContactMessage(
    val subjectId: Int,
    val subjectTitle: String,
    val contactFrom: String = "Front",
    val body: String,
    val operationCode: String?,
    val orderId: Int?
)
