/*
 * Launcher failure whose optional details hold the key for the server-error dialog.
 */
package com.garrinia.features.launcher.error

class LauncherException(message: String? = null, val details: String? = null) : Throwable(message)
