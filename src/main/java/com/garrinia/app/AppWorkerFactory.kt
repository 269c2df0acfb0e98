/*
 * Chooses which factory builds a WorkManager worker. Classes under either package prefix go to the
 * member component's cartWorker factory while a user is logged in. Everything else goes to
 * FallbackWorkerFactory.
 */
package com.garrinia.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.garrinia.app.initializers.member.MemberComponentHolder

object AppWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        // The login check runs only when the prefix matches; "com.garrinia.X" while logged out
        // goes to the fallback and gets null.
        return if (isDorneroPackage(workerClassName) && ApplicationComponentHolder.getComponent().authenticator.isLoggedIn) {
            MemberComponentHolder.getOrCreateMemberComponent().cartWorker
        } else {
            FallbackWorkerFactory()
        }.createWorker(appContext, workerClassName, workerParameters)
    }

    /**
     * This is a plain prefix test, so a name such as "com.dorneroX.Worker" also matches.
     */
    fun isDorneroPackage(workerClassName: String) =
        workerClassName.startsWith("com.dornero") || workerClassName.startsWith("com.garrinia")
}
