package com.garrinia.datasource

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.OperationAlert
import com.garrinia.model.OperationAlert_Table
import com.garrinia.model.SubscribableBrand
import com.garrinia.model.SubscribableBrand_Table
import io.reactivex.h

object OperationAlertStore {

    fun deleteOperationAlert(operationAlertId: Int) {
        SQLite.a()
                .b(OperationAlert::class.java)
                .B(OperationAlert_Table.operationAlertId.b(operationAlertId))
                .j()
    }

    @JvmStatic
    fun isOperationAlerted(operationAlertId: Int): Boolean {
        // Without a stored member there is nothing to match the alert against, so it reports not
        // alerted.
        val member = MemberStore.getMember() ?: return false

        return SQLite.c()
                .b(OperationAlert::class.java)
                .B(OperationAlert_Table.operationAlertId.b(operationAlertId))
                .A(OperationAlert_Table.memberId.b(member.memberId))
                .f() != null
    }

    @JvmStatic
    fun setOperationAlert(operationAlertId: Int, isBrandAlert: Boolean) {
        val member = MemberStore.getMember() ?: return

        // Any existing row for this id is removed before the new one is saved, so repeated calls
        // do not pile up rows.
        if (isOperationAlerted(operationAlertId)) {
            deleteOperationAlert(operationAlertId)
        }

        // A failed save is swallowed; the caller gets no signal, and the alert may then simply be
        // absent.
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
    fun replaceSubscribableBrands(operations: IntArray) {
        // All inserts run in one database transaction; the trailing calls build and run it
        // synchronously.
        AppDatabase.getDatabase().f { wrapper ->
            val subscribableBrand = SubscribableBrand()
            for (operationId in operations) {
                subscribableBrand.operationId = operationId
                subscribableBrand.insert(wrapper)
            }
        }.b().b()
    }

    fun observeBrandSubscription(operationId: Int): h<Boolean> {
        // The count query runs only when subscribed, and emits true when at least one row matches
        // the operation.
        return h.x {
            SQLite.d()
                    .b(SubscribableBrand::class.java)
                    .B(SubscribableBrand_Table.operationId.b(operationId))
                    .o() >= 1
        }
    }

    fun deleteSubscribableBrand(operationId: Int) {
        SQLite.a()
                .b(SubscribableBrand::class.java)
                .B(SubscribableBrand_Table.operationId.b(operationId))
                .s()
                .h()
    }
}
