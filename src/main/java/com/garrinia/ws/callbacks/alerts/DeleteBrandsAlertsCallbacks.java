package com.garrinia.ws.callbacks.alerts;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;

/**
 * Callback of the request that deletes brand alerts (2.0/alerts/deletebrandsalerts); the caller handles the success (written from its callers).
 */
public abstract class DeleteBrandsAlertsCallbacks extends ServiceCallback<WsMsgResult> {

	public DeleteBrandsAlertsCallbacks(Context context) {
		super(context);
	}
}
