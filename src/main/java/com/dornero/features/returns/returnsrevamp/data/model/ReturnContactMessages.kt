/*
 * Turns return details into a help-form ContactMessage whose subject ID and title come from the
 * ReturnType.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import com.garrinia.help.contactform.model.ContactMessage

object ReturnContactMessages {
/**
 * Example: order 42 with RETURN_BULKY gives subjectId 3041 and subjectTitle "Order 42: Return
 * [Android]".
 */
fun buildContactMessage(
    orderNumber: Int,
    operationCode: String,
    message: String,
    variant: ReturnType,
): ContactMessage = ContactMessage(
    subjectId = variant.code,
    subjectTitle = "Order $orderNumber: ${variant.label} [Android]",
    body = message,
    operationCode = operationCode,
    orderId = orderNumber,
)
}
