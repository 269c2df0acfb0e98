/*
 * Wraps an Android Context in a holder object that exposes it read-only.
 */
package com.garrinia.marketplace.utils

import android.content.Context

class ContextHolder(val context: Context)
