/*
 * Turns a successful alert request into one of two hooks, depending on whether the result carries
 * terms text.
 */
package com.garrinia.ws.callbacks.operation;

import android.content.Context;
import android.text.TextUtils;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.operation.GetAlertForOperationResult;

public abstract class GetAlertForOperationCallbacks extends ServiceCallback<GetAlertForOperationResult> {

    public GetAlertForOperationCallbacks(Context pContext) {
        super(pContext);
    }

    @Override
    public final void onRequestSuccess(GetAlertForOperationResult pResult) {
        // TextUtils.isEmpty treats null and "" alike, so both reach onNoSpecificCGV; pResult
        // itself must be non-null.
        if (!TextUtils.isEmpty(pResult.datas)) {
            onHasSpecificCGV(pResult.datas);
        } else {
            onNoSpecificCGV();
        }
    }

    public abstract void onHasSpecificCGV(String pCGV);

    public abstract void onNoSpecificCGV();
}
