/*
 * Sends GET requests to a fixed base path with the event name appended, on a process-wide IO
 * coroutine scope. Each trackEvent launches a coroutine that suspends until OkHttp's async call
 * completes; cancelling the coroutine cancels the call, and the result is discarded.
 */
package com.garrinia.vpcore.tracking.medimetrie

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object MediametrieTracker {

    /**
     * Nothing cancels this scope, so launched requests run until they finish.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun trackAppLaunch() {
        trackEvent("app-launch")
    }

    fun trackHomeTravelTabShown() {
        trackEvent("home-show-travel-tab")
    }

    fun trackEvent(event: String) {
        scope.launch {
            executeRequest("http://content.services.preprod.retailer.example/mobileweb/$event")
        }
    }

    private suspend fun executeRequest(url: String) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()

            val call = client.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }

            call.enqueue(ResumeCallback(continuation))
        }
    }

    // Tracking is best effort: the request outcome is ignored either way.
    private class ResumeCallback(private val continuation: CancellableContinuation<Unit>) : Callback {
        override fun onResponse(call: Call, response: Response) {
            // Closing releases the connection; the body is never read.
            response.close()
            continuation.resume(Unit)
        }

        /**
         * Resuming on failure too ends the suspension so the coroutine completes.
         */
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(Unit)
        }
    }
}
