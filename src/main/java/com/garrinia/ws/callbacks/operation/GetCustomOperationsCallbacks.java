/*
 * Callback for the custom operations request; its success handler does nothing, and
 * GetOperationsCallbacks subclasses it to forward results.
 */
package com.garrinia.ws.callbacks.operation;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.operation.GetCustomOperationsResult;

/**
 * ServiceCallback to retrieve custom operations list
 */
public class GetCustomOperationsCallbacks extends ServiceCallback<GetCustomOperationsResult> {

    public GetCustomOperationsCallbacks(Context pContext) {
        super(pContext);
    }

    /**
     * Left empty so subclasses decide what a result means; calling super from an override is
     * harmless.
     */
    @Override
    public void onRequestSuccess(GetCustomOperationsResult pResult) {
    }

}
