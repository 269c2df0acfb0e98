/*
 * Gives the order detail request its context and a fixed tag, the class's simple name, which every
 * instance shares.
 */
package com.dornero.features.orders.detail

import android.content.Context
import com.garrinia.ws.volley.Requestable

internal class OrderDetailRequestable(private val context: Context) : Requestable {

    override fun getRequestContext(): Context = context
    override fun getRequestTag(): String = OrderDetailRequestable::class.java.simpleName
}
