/*
 * Provides an Application base class whose hooks run only in the process named exactly after the
 * package, and are skipped in any other process of the same app. Each lifecycle callback calls the
 * superclass first. When isMainProcess holds, it then forwards to initMainProcess or an onMain*
 * hook. isMainProcess is recomputed on every access by asking ActivityManager for the running
 * processes.
 */
package com.dornero.vpcore.application

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Process

abstract class MultiProcessApplication : CoreApplication() {

    abstract fun initMainProcess(context: Context)

    override fun attachBaseContext(base: Context) {
        // The super call must come first, because isMainProcess calls getSystemService, which
        // needs the base context already attached.
        super.attachBaseContext(base)
        if (isMainProcess) {
            // This runs before onCreate, so initMainProcess is the earliest main-process hook.
            initMainProcess(base)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isMainProcess) {
            onMainConfigurationChanged(newConfig)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess) {
            onMainCreate()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (isMainProcess) {
            onMainLowMemory()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        if (isMainProcess) {
            onMainTerminate()
        }
    }

    open fun onMainConfigurationChanged(configuration: Configuration) = Unit

    open fun onMainCreate() = Unit

    open fun onMainLowMemory() = Unit

    open fun onMainTerminate() = Unit

    val activityManager: ActivityManager
        get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val runningProcesses: List<ActivityManager.RunningAppProcessInfo>
        get() = activityManager.runningAppProcesses ?: emptyList()

    val currentPackageName: String
        get() = packageName

    val isMainProcess: Boolean
        get() = isCurrentProcess(currentPackageName)

    /**
     * Both the pid and the name must match. A secondary process such as one with a ":remote"
     * suffix shares the package but has a different name, so it returns false.
     */
    fun isCurrentProcess(processName: String): Boolean =
        runningProcesses.any { it.pid == Process.myPid() && processName == it.processName }
}
