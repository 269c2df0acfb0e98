/*
 * Keeps per-member operation alerts and subscribed brand operation ids in the database. Alert
 * calls need a member from MemberStore; without one they do nothing or return false. Brand ids are
 * written in one transaction and read through an Rx Single.
 */
package com.garrinia.datasource

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.OperationAlert
import com.garrinia.model.OperationAlert_Table
import com.garrinia.model.SubscribableBrand
import com.garrinia.model.SubscribableBrand_Table
import io.reactivex.Single

object OperationAlertStore {

    fun deleteOperationAlert(operationAlertId: Int) {
        // Matches on the alert id only, so rows with that id are removed whatever their memberId.
        SQLite.delete()
                .from(OperationAlert::class.java)
                .where(OperationAlert_Table.operationAlertId.eq(operationAlertId))
                .execute()
    }

    @JvmStatic
    fun isOperationAlerted(operationAlertId: Int): Boolean {
        val member = MemberStore.getMember() ?: return false

        return SQLite.select()
                .from(OperationAlert::class.java)
                .where(OperationAlert_Table.operationAlertId.eq(operationAlertId))
                .and(OperationAlert_Table.memberId.eq(member.memberId))
                .querySingle() != null
    }

    @JvmStatic
    fun setOperationAlert(operationAlertId: Int, isBrandAlert: Boolean) {
        val member = MemberStore.getMember() ?: return

        // Deleting first means the save below creates a fresh row that carries the new
        // isBrandAlert value.
        if (isOperationAlerted(operationAlertId)) {
            deleteOperationAlert(operationAlertId)
        }

        try {
            val operationAlert = OperationAlert()
            operationAlert.operationAlertId = operationAlertId
            operationAlert.memberId = member.memberId
            operationAlert.isBrandAlert = isBrandAlert
            operationAlert.save()
        } catch (e: Exception) {
            // nothing to do here...
        }


    }

    @JvmStatic
    fun setSubscribedAlerts(operations: IntArray) {
        // executeSync runs the transaction on the calling thread, so the rows exist by the time
        // the method returns.
        AppDatabase.getDatabase().beginTransactionAsync { wrapper ->
            val subscribableBrand = SubscribableBrand()
            // One SubscribableBrand object is reused; each insert writes a row with the id set
            // just before it, so [4, 7] inserts rows 4 and 7.
            for (operationId in operations) {
                subscribableBrand.operationId = operationId
                subscribableBrand.insert(wrapper)
            }
        }.build().executeSync()
    }

    fun observeBrandSubscription(operationId: Int): Single<Boolean> {
        // The count query runs only when the Single is subscribed, on whichever scheduler the
        // caller picks.
        return Single.fromCallable {
            SQLite.selectCountOf()
                    .from(SubscribableBrand::class.java)
                    .where(SubscribableBrand_Table.operationId.eq(operationId))
                    .count() >= 1
        }
    }

    fun deleteSubscribableBrand(operationId: Int) {
        // The delete is queued with async, so it may finish after this method returns.
        SQLite.delete()
                .from(SubscribableBrand::class.java)
                .where(SubscribableBrand_Table.operationId.eq(operationId))
                .async()
                .execute()
    }
}
