/*
 * Refreshes the member's delivery pass data in three chained steps. It fetches member information
 * for a site and writes any delivery subscription into UserSettings. It reduces that subscription
 * to an operation id, or -1 when there is none. It then loads that operation's one-page products
 * and replaces the stored DeliveryPassProductFamily and DeliveryPassImageUrl rows. The
 * callback-based MemberService and CatalogService calls are wrapped in Single.create and
 * Completable.create, so a service error becomes a stream error. Both requests share one
 * Requestable.
 */
package com.garrinia.features.welcome.validation

import android.content.Context
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.garrinia.datasource.AppDatabase
import com.garrinia.manager.UserSettings
import com.garrinia.model.deliverypass.DeliveryPassImageUrl
import com.garrinia.model.deliverypass.DeliveryPassProductFamily
import com.garrinia.ws.callbacks.ServiceCallback
import com.garrinia.ws.model.MemberDeliveryPassInfo
import com.garrinia.ws.result.catalog.GetOnePageProductsResult
import com.garrinia.ws.result.profile.GetMemberInfoResult
import com.garrinia.ws.service.CatalogService
import com.garrinia.ws.service.MemberService
import com.garrinia.ws.volley.Requestable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeliveryPassInfoManager(private val context: Context) {
    /**
     * Built once per manager with the fixed tag "DeliveryPassInfoManager" and reused by both the
     * member and the catalog request.
     */
    private val requestable: Requestable = createRequestable(context)

    /**
     * Runs on the io scheduler. A failed member request errors the Completable before any catalog
     * request. An id of -1 completes it without touching the product tables.
     */
    fun refreshDeliveryPass(siteId: Int): Completable =
        getMemberInfo(siteId)
            .flatMap { it.asOperationIdOrMinusOne() }
            .flatMapCompletable { storeDeliveryPassProducts(it) }
            .subscribeOn(Schedulers.io())

    private fun getMemberInfo(siteId: Int): Single<MemberDeliveryPassInfo> = Single.create { emitter ->

        MemberService.getMemberInformation(
            requestable,
            siteId,
            object : ServiceCallback<GetMemberInfoResult>(context) {
                override fun onRequestSuccess(response: GetMemberInfoResult) {
                    // Checked before emitting, so a response that arrives after the subscriber has
                    // disposed is dropped.
                    if (emitter.isDisposed) return
                    val memberDeliveryPassInfo = response.memberDeliveryPassInfo
                    // A missing info block counts as a failure; a member without a subscription
                    // goes on down the chain and becomes -1.
                    if (memberDeliveryPassInfo == null) {
                        emitter.onError(Throwable("Invalid member delivery pass info"))
                    } else {
                        emitter.onSuccess(memberDeliveryPassInfo)
                    }
                }

                override fun onRequestError() {
                    // The base error handling runs first, even when the subscriber has already
                    // disposed.
                    super.onRequestError()
                    if (emitter.isDisposed) return
                    emitter.onError(Throwable("Error while loading member data"))
                }

                override fun dismissWaitDialog(): Boolean = false
            })
    }

    /**
     * With no deliverySubscription, nothing is written and -1 is returned. With a subscription,
     * its min amount, operation id and active flag are saved first and its id is passed on, for
     * example 42.
     */
    private fun MemberDeliveryPassInfo.asOperationIdOrMinusOne() = Single.fromCallable {
        // We store min amount, operation id and status in UserSettings
        return@fromCallable deliverySubscription?.run {
            UserSettings.setDeliveryPass(minAmount, deliveryPassOperationId, isActive)
            deliveryPassOperationId
        } ?: -1
    }

    private fun storeDeliveryPassProducts(operationId: Int): Completable = Completable.create { emitter ->
        if (emitter.isDisposed) return@create
        // The -1 sentinel means no subscription, so the chain completes without a catalog request
        // and leaves the stored families as they were.
        if (operationId == -1) {
            emitter.onComplete()
            return@create
        }

        CatalogService.getOnePageProducts(operationId, requestable, object : ServiceCallback<GetOnePageProductsResult>(context) {
            override fun onRequestError() {
                if (emitter.isDisposed) return
                emitter.onError(Throwable("Impossible to retrieve information of GetOnePageProducts"))
            }

            override fun onRequestSuccess(response: GetOnePageProductsResult) {
                // Families are built from response.datas, written inside one executeTransaction
                // call, and the Completable completes only after that call returns.
                val families = DeliveryPassProductFamily.from(response.datas)
                FlowManager.getDatabase(AppDatabase::class.java).executeTransaction { wrapper -> insertFamilies(families, wrapper) }

                emitter.onComplete()
            }

            override fun dismissWaitDialog(): Boolean = false
        })
    }

    private fun insertFamilies(families: List<DeliveryPassProductFamily>, wrapper: DatabaseWrapper) {
        // Both tables are emptied before inserting, so the stored families only ever belong to the
        // latest operation that was fetched.
        Delete.tables(DeliveryPassProductFamily::class.java, DeliveryPassImageUrl::class.java)
        families.forEach { it.insert(wrapper) }
    }

    private fun createRequestable(context: Context) = object : Requestable {
        override fun getRequestContext(): Context = context
        override fun getRequestTag(): String = "DeliveryPassInfoManager"
    }
}
