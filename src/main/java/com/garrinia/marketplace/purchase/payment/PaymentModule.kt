/*
 * Factory that wires the payment screen's collaborators: a device-data collector, an anti-fraud
 * payload provider built on it, and the interactor. The fragment is held through a WeakReference
 * so the module does not keep it alive. If the collector is created after the fragment is gone or
 * detached, it receives a null context.
 */
package com.garrinia.marketplace.purchase.payment

import androidx.fragment.app.Fragment
import com.deviceinsight.android.DeviceInsightCollector
import com.garrinia.marketplace.utils.FraudnetCollector
import com.garrinia.marketplace.utils.FraudnetPayloadProvider
import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import java.lang.ref.WeakReference

class PaymentModule(private var paymentFragment: WeakReference<PaymentFragment>) {

    fun createDeviceInsightCollector(): DeviceInsightCollector {
        val fragment: Fragment? = paymentFragment.get()
        return DeviceInsightCollector(fragment?.context?.applicationContext)
    }

    fun createAntiFraud(fraudnetCollector: DeviceInsightCollector): FraudnetPayloadProvider {
        return FraudnetPayloadProvider(FraudnetCollector(fraudnetCollector))
    }

    fun createInteractor(cartServiceRetrofit: CartServiceRetrofit, antiFraud: FraudnetPayloadProvider, mixPanelManager: MixPanelManager, attempts: Int): PaymentContract.Interactor {
        return PaymentInteractorImpl(cartServiceRetrofit, antiFraud, mixPanelManager, attempts)
    }
}
