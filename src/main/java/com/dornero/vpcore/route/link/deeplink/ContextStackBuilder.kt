/*
 * Collects intents in call order and launches them together as one back stack from the given
 * context.
 */
package com.dornero.vpcore.route.link.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

public class ContextStackBuilder(private val context: Context) : StackBuilder {
    private val intents: MutableList<Intent> = mutableListOf()

    override fun addIntent(intent: Intent) {
        intents.add(intent)
    }

    override fun startActivities() {
        val intentArray = intents.toTypedArray()

        // Starting from a non-activity context requires a fresh task
        if (context !is Activity) {
            // At least one intent must be added first, or this index throws.
            intentArray[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // The last intent ends up on top, the first at the bottom.
        ContextCompat.startActivities(context, intentArray)
    }
}
