/*
 * Startup step at Highest priority that plants a Timber tree. The tree sends only ERROR and ASSERT
 * logs to Firebase Crashlytics, as a log line plus any attached exception.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornero.vpcore.initialization.app.AppInitializer
import timber.log.Timber

class TimberInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Highest

    override fun initialize(application: Application) = Timber.plant(CrashlyticsTree())

    class CrashlyticsTree : Timber.DebugTree() {

        override fun createStackElementTag(element: StackTraceElement): String = formatStackTraceElement(element)

        fun formatStackTraceElement(element: StackTraceElement): String =
            "(${element.className}:${element.lineNumber})#${element.methodName}"

        override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.ERROR

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

            crashlytics.log("priority: $priority, tag: $tag, message: $message")

            // A Throwable is recorded as a non-fatal exception in addition to the log line.
            // Without one, only the line is kept.
            if (t != null) crashlytics.recordException(t)
        }
    }
}
