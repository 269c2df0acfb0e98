/*
 * Turns a universes response into one of three outcomes, and subclasses supply the two handlers. A
 * missing universe shows the empty-universe toast and hides the wait dialog. A universe that still
 * needs a choice goes to onHandleOperation. One that resolves to a single universe goes to
 * onHandleUniqueUniverse.
 */
package com.garrinia.ws.callbacks.operation

import android.content.Context
import com.garrinia.features.shared.WaitDialog
import com.garrinia.manager.ToastUtils
import com.garrinia.ws.callbacks.ServiceCallback
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.Universe
import com.garrinia.ws.result.catalog.GetUniversesResult

abstract class GetUniversesCallbacks(
    private val context: Context,
    private val operation: Operation
) : ServiceCallback<GetUniversesResult>(context) {

    abstract fun onHandleOperation(context: Context, operation: Operation, universe: Universe)
    abstract fun onHandleUniqueUniverse(context: Context, operation: Operation, universe: Universe)

    /**
     * Returns the universe itself when it has no sub-universes or the operation template is 10.
     * Returns its only child when there is exactly one child and that child has no sub-universes.
     * Otherwise returns null: two sub-universes give null, which leads to onHandleOperation.
     */
    private fun checkIfUniverseNullOrIsSpecialEvent(universe: Universe): Universe? {
        // Template 10 is the special event operation
        if (universe.subUniverses == null || universe.subUniverses.isEmpty() || operation.operationTemplate == 10)
            return universe
        if (universe.subUniverses.size == 1 && universe.subUniverses[0].subUniverses.isNullOrEmpty())
            return universe.subUniverses[0]
        return null
    }

    override fun onRequestSuccess(response: GetUniversesResult) {
        val universe = response.datas
        when {
            universe == null -> {
                ToastUtils.showUniverseEmptyToast(context)
                WaitDialog.hide()
            }
            // A null result means the user must still pick among sub-universes, so the full tree
            // is handed on.
            checkIfUniverseNullOrIsSpecialEvent(universe) == null ->
                onHandleOperation(context, operation, universe)
            else -> {
                val apiUniverse = checkIfUniverseNullOrIsSpecialEvent(universe)
                if (apiUniverse != null) onHandleUniqueUniverse(context, operation, apiUniverse)
            }
        }
    }

}
