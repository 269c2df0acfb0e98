/*
 * On a successful response, collects a FraudNet payload on a background thread. It then hands the
 * payment URL and that payload to onPaymentUrlRetrieved on the thread that created these
 * callbacks. The collector and Handler are created once per instance and reused for every success.
 */
package com.garrinia.ws.callbacks.cart;

import android.content.Context;
import android.os.Handler;

import com.deviceinsight.android.DeviceInsightCollector;
import com.garrinia.fraudnet.FraudNetPayloadThread;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.cart.GetUrlPaymentResult;

public abstract class GetUrlPaymentCallbacks extends ServiceCallback<GetUrlPaymentResult> {

    private final DeviceInsightCollector deviceInsightCollector;
    private final Handler handler;

    public GetUrlPaymentCallbacks(Context context) {
        super(context);
        deviceInsightCollector = new DeviceInsightCollector(context.getApplicationContext());
        // new Handler() binds to the constructing thread's Looper. The constructor must therefore
        // run on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    /**
     * Get the fraudnet Payload in a background thread and call onPaymentUrlRetrieved once done.
     */
    private void getFraudnetPayload(final String paymentUrl) {
        FraudNetPayloadThread thread = new FraudNetPayloadThread(deviceInsightCollector) {
            @Override
            public void onPayloadRetrieved(final String fraudNetPayload) {
                // Post back to the thread that created these callbacks
                handler.post(() -> onPaymentUrlRetrieved(paymentUrl, fraudNetPayload));
            }
        };
        thread.start();
    }

    public abstract void onPaymentUrlRetrieved(String paymentUrl, String fraudNetPayload);

    @Override
    public final void onRequestSuccess(GetUrlPaymentResult response) {
        // Final, so subclasses cannot skip the payload step. response.datas is used as the payment
        // URL.
        getFraudnetPayload(response.datas);
    }

}
