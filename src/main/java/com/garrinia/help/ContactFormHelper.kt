/*
 * Helpers for the help screens that turn a selected sub-reason, an optional Order and the user's
 * text into message bodies, subjects, chat URLs and ContactMessage objects, and that pick which
 * help variant to open for a given origin. createContactMessage composes buildSubject and
 * buildMessage. So order details appear in the subject for any order, but in the body only for
 * past orders.
 */
package com.garrinia.help

import com.dornero.router.features.help.HelpSelectorParameter
import com.dornero.vpcore.app.App
import com.garrinia.help.contactform.Order
import com.garrinia.help.contactform.model.ContactMessage
import com.garrinia.help.contactform.model.SubReasonDisplay
import timber.log.Timber

internal object ContactFormHelper {
    fun buildMessage(order: Order?, message: String): String {
        val messageWithInfo = StringBuilder()

        // Only past orders get the header line; for orderId 42 and operationCode X1 the body
        // becomes "orderId: 42 operationCode: X1", then a newline, then the message.
        if (order?.isPastOrder == true) {
            messageWithInfo.append("orderId: ${order.orderId} operationCode: ${order.operationCode}")
            messageWithInfo.append("\n")
        }
        messageWithInfo.append(message)
        return messageWithInfo.toString()
    }

    fun buildChatUrl(baseChatWebPage: String, subReason: SubReasonDisplay?, order: Order?): String {
        // A null sub-reason is logged, and the bare page is returned instead of throwing.
        return if (subReason == null) {
            Timber.e(IllegalStateException("selectedSubReason is not supposed to be null"))
            baseChatWebPage
        } else {
            // For subjectId 7 and past order 42 this yields
            // base?reason=7&order=42&isPastOrder=true; without an order only the reason parameter
            // is added.
            val reason = "${baseChatWebPage}?reason=${subReason.subjectId}"
            order?.let {
                val withOrder = "$reason&order=${order.orderId}"
                "$withOrder&isPastOrder=${order.isPastOrder}"
            } ?: reason
        }
    }

    fun selectDestination(
        app: App,
        origin: HelpSelectorParameter
    ): HelpOption {
        // The when is used as an expression, so every HelpSelectorParameter value must be matched;
        // marketplace order details map to MARKETPLACE whichever lambda app.on picks.
        return when (origin) {
            HelpSelectorParameter.SLIDING_MENU_HELP,
            HelpSelectorParameter.ABOUT_HELP,
            HelpSelectorParameter.ORDER_LIST,
            HelpSelectorParameter.ORDER_PIPE,
            HelpSelectorParameter.DEEPLINK,
            HelpSelectorParameter.VEX_PAST_ORDER,
            HelpSelectorParameter.FLASH_SALE_ORDER_DETAIL -> {
                app.on(
                    { HelpOption.NATIVE },
                    { HelpOption.LEGACY },
                    { HelpOption.NATIVE }
                )
            }
            HelpSelectorParameter.MARKETPLACE_ORDER_DETAIL -> {
                app.on(
                    { HelpOption.MARKETPLACE },
                    { HelpOption.MARKETPLACE },
                    { HelpOption.MARKETPLACE }
                )
            }
        }
    }

    fun createContactMessage(
        subReason: SubReasonDisplay,
        order: Order?,
        message: String
    ): ContactMessage {
        // An order's identifiers go in either the message text (past) or the operationCode/orderId
        // fields (current), never both.
        return ContactMessage(
            subjectId = subReason.subjectId,
            subjectTitle = buildSubject(order, subReason),
            body = buildMessage(order, message),
            // Past orders carry their identifiers in the message text instead
            operationCode = if (order?.isPastOrder == true) {
                null
            } else {
                order?.operationCode
            },
            orderId = if (order?.isPastOrder == true) {
                null
            } else {
                order?.orderId
            }
        )
    }

    fun buildSubject(order: Order?, subReason: SubReasonDisplay): String {
        val subjectBuilder = StringBuilder()
        order?.let {
            // Any order, past or current, prefixes the subject, e.g. "Order 42: Delivery
            // [Android]".
            subjectBuilder.append("Order ${order.orderId}: ")
        }
        subjectBuilder.append("${subReason.label} [Android]")
        return subjectBuilder.toString()
    }
}
