/*
 * Builds the returns screens' collaborators by hand: it wraps a FragmentManager in a
 * NavigatorImpl, wraps an Activity and a CrashReporter in a PdfManagerImpl, and reads three values
 * straight from a RevampReturnOrderActivityParameter. It holds no state, so each create call
 * returns a new object.
 */
package com.dornero.features.returns.returnsrevamp.ui.common.di

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.dornero.features.returns.returns.ui.common.manager.Navigator
import com.dornero.features.returns.returns.ui.common.manager.NavigatorImpl
import com.dornero.features.returns.returns.ui.common.manager.PdfManager
import com.dornero.features.returns.returns.ui.common.manager.PdfManagerImpl
import com.dornero.router.features.orders.returns.revamp.RevampReturnOrderActivityParameter
import com.garrinia.vpcore.tracking.CrashReporter

class ReturnsDiModule {
    fun createNavigator(fragmentManager: FragmentManager): Navigator = NavigatorImpl(fragmentManager)

    /**
     * The three providers read opCode, opName and orderId from the parameter, in that order, for
     * the order id, return id and timestamp.
     */
    fun provideOrderId(parameter: RevampReturnOrderActivityParameter): String = parameter.opCode

    fun provideReturnId(parameter: RevampReturnOrderActivityParameter): String = parameter.opName

    fun provideTimestamp(parameter: RevampReturnOrderActivityParameter): Long = parameter.orderId

    fun createPdfManager(
        activity: Activity,
        errorTracking: CrashReporter
    ) : PdfManager = PdfManagerImpl(activity, errorTracking)
}
