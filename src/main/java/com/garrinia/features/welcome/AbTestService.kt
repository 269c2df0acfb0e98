/*
 * Fetches the A/B test experiment assignments for the current user in a background job and applies
 * them. onHandleWork picks an identifier: the member id when logged in, otherwise an offline UUID.
 * fetchExperiments makes a blocking HTTP call with that identifier. parseExperiments turns a
 * successful body into experiments, reports the chosen variations to Mixpanel when tracking is
 * enabled, then hands the experiments to ABTestManager. Work is queued through start, which
 * enqueues it under the companion's job id.
 */
package com.garrinia.features.welcome

import android.content.Context
import android.content.Intent
import androidx.core.app.FixedJobIntentService
import androidx.core.app.JobIntentService
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.app.VPApplication
import com.garrinia.core.utils.IoUtils
import com.garrinia.core.utils.JsonUtils
import com.garrinia.datasource.MemberStore
import com.garrinia.manager.TrackingPrefs
import com.garrinia.manager.abtesting.ABTestManager
import com.garrinia.vpcore.tracking.OfflineUserIdStore
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.ws.result.login.ABTestExperimentsResult
import com.garrinia.ws.service.MemberService
import okhttp3.Request
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AbTestService : FixedJobIntentService() {

    public override fun onHandleWork(intent: Intent) {
        // blockingGet waits for the stored login state; this runs inside onHandleWork, which
        // JobIntentService calls off the main thread.
        val isLoggedIn = MemberStore.isLoggedInObservable().blockingGet()

        val distinctId: String = if (isLoggedIn) {
            (MemberStore.getMemberIdObservable().blockingGet()).toString()
        } else {
            // Logged-out users are identified by the offline user id store instead of a member id.
            OfflineUserIdStore(applicationContext).getOrCreateUuid()
        }

        fetchExperiments(distinctId)
    }

    fun parseExperiments(body: ResponseBody?) {
        // A null body or stream ends the method without applying or tracking anything.
        body?.byteStream()?.let { stream ->

            val reader = BufferedReader(InputStreamReader(stream))
            val result = JsonUtils.fromReader(reader, ABTestExperimentsResult::class.java)

            IoUtils.closeQuietly(reader)

            // A null result or a null experiments map is ignored, so ABTestManager is not called.
            result?.experiments?.let { experiments ->

                if (TrackingPrefs.isAbTestEnabled()) {
                    val selectedVariationIds = ArrayList<String>(experiments.size)
                    val selectedVariationNames = ArrayList<String>(experiments.size)

                    experiments.entries.forEach { entry ->
                        val variation = entry.value.variation
                        // Names are sent as key=variation name, so key home with variation B
                        // becomes home=B; ids are collected in the same order as the names.
                        selectedVariationNames.add("${entry.key}=${variation.name}")
                        selectedVariationIds.add(variation.id)
                    }

                    MixPanelManager
                            .getInstance(this)
                            .trackAbTests(selectedVariationNames, selectedVariationIds)
                }

                // Variations and filters are applied whether or not tracking is enabled; only the
                // Mixpanel report depends on that preference.
                ABTestManager.applyVariations(experiments)
                ABTestManager.applyFilters(experiments)
            }
        }
    }

    fun fetchExperiments(distinctUserId: String) {
        val url = MemberService.getApiDistributionUrl(distinctUserId, VPApplication.getDevice(this))
        val request = Request.Builder().url(url).build()

        val httpClient = ApplicationComponentHolder.getComponent().okHttpClient

        try {
            val response = httpClient.newCall(request).execute()
            // A non-successful response is closed without being read; a successful one has its
            // body consumed by parseExperiments.
            if (response.isSuccessful) {
                parseExperiments(response.body())
            } else {
                response.close()
            }
        } catch (e: IOException) {
            // Network failures are only logged, and the job ends with no experiments applied.
            Timber.e(e, AbTestService::class.java.simpleName)
        }
    }

    companion object {

        @JvmField
        val jobId: Int = AbTestService::class.java.hashCode()

        @JvmStatic
        fun getJobId(): Int {
            return jobId
        }

        fun start(context: Context) {
            val serviceIntent = Intent(context, AbTestService::class.java)
            JobIntentService.enqueueWork(context, AbTestService::class.java, getJobId(), serviceIntent)
        }
    }

}
