// Stand-in for the Lorrovia feedback SDK's entry point (com.lorrovia.sdk.ubform, not served by any
// registry): the custom variables are kept in memory and, once initialized, each event is written to
// the log with them; no campaign form is shown and nothing leaves the machine.
package com.lorrovia.sdk.ubform

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object Lorrovia {

    private const val TAG = "Lorrovia"

    @Volatile
    private var initialized = false

    val customVariables: MutableMap<String, Any> = ConcurrentHashMap()

    fun initialize(context: Context) {
        initialized = true
    }

    /** Events sent before [initialize] are dropped, as the SDK drops them. */
    fun sendEvent(context: Context, event: String) {
        if (initialized) {
            Log.i(TAG, "event $event $customVariables")
        }
    }
}
