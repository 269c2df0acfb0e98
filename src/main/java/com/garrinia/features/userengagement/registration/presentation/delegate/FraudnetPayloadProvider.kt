/*
 * Gathers a device-insight payload and sends it, with the member's data, to the subscribe URL from
 * WebServiceUrls. getFraudnetPayload wraps a FraudNetPayloadThread built around a
 * DeviceInsightCollector in a Single, whose callbacks emit either the payload or the error.
 * getFraudnetCompletable chains that Single into sendFraudnetPayload, which hops to the main
 * looper and loads the URL in a new VPWebView with headers from HeaderUtils. Nothing is cached, so
 * each subscription collects a fresh payload.
 */
package com.garrinia.features.userengagement.registration.presentation.delegate

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.deviceinsight.android.DeviceInsightCollector
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.userengagement.registration.presentation.mapper.RegistrationMemberMapper
import com.garrinia.features.userengagement.registration.presentation.model.MemberModel
import com.garrinia.fraudnet.FraudNetPayloadThread
import com.garrinia.ui.widget.VPWebView
import com.garrinia.ws.HeaderUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class FraudnetPayloadProvider(
    private val context: Context,
    private val memberModelMapper: RegistrationMemberMapper
) {

    /**
     * Collection starts only on subscription, with a new collector and thread object for each
     * subscriber.
     */
    fun getFraudnetPayload(): Single<String> {
        return Single.create { emitter -> collectFraudnetPayload(emitter) }
    }

    fun getFraudnetCompletable(member: MemberModel): Completable = getFraudnetPayload()
        .flatMapCompletable { sendFraudnetPayload(member, it) }

    private fun collectFraudnetPayload(emitter: SingleEmitter<String>) {
        val collector = DeviceInsightCollector(context)
        object : FraudNetPayloadThread(collector) {
            override fun onErrorRetrievingPayload(exception: Exception) {
                // Skipping disposed emitters keeps a late error from reaching RxJava's global
                // error handler after the subscriber has gone.
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }

            override fun onPayloadRetrieved(payload: String) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(payload)
                }
            }
        }.start()
    }

    private fun sendFraudnetPayload(member: MemberModel, fraudnetPayload: String): Completable =
        Completable.create { postOnMainThread(member, fraudnetPayload, it) }

    /**
     * Android WebViews must be created on the main thread, hence the post; completion is then
     * signalled from the main looper.
     */
    private fun postOnMainThread(member: MemberModel, fraudnetPayload: String, emitter: CompletableEmitter) =
        Handler(Looper.getMainLooper()).post { loadFraudnetUrl(member, fraudnetPayload, emitter) }

    private fun loadFraudnetUrl(
        member: MemberModel,
        fraudnetPayload: String,
        emitter: CompletableEmitter
    ) {
        VPWebView(context).loadUrl(
            WebServiceUrls.getFraudnetSubscribeUrl(),
            HeaderUtils.getFraudnetHeader(
                memberModelMapper.toMember(member),
                fraudnetPayload
            )
        )
        // Completion fires right after loadUrl is called, not when the page has finished loading.
        emitter.onComplete()
    }
}
