/*
 * Holds return reasons in memory: saveReturnReasons replaces the held list, and getReturnReasons
 * wraps the list held at call time in a one-item Flowable. That list is empty before any save.
 */
package com.dornero.features.returns.returns.data.cache

import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData
import io.reactivex.Flowable

internal class ReturnReasonsCache : ReturnReasonsCacheSource {
    private var reasons: List<ReturnReasonTypeFrontData> = emptyList()

    override fun saveReturnReasons(reasons: List<ReturnReasonTypeFrontData>) {
        this.reasons = reasons
    }

    override fun getReturnReasons(): Flowable<List<ReturnReasonTypeFrontData>> = Flowable.just(reasons)
}
