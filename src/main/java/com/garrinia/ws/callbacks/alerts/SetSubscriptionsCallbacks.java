package com.garrinia.ws.callbacks.alerts;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;

/**
 * Callback of the request that saves the member's subscriptions (2.1/member/setsubscriptions); the caller handles the success (written from its callers).
 */
public abstract class SetSubscriptionsCallbacks extends ServiceCallback<WsMsgResult> {

	public SetSubscriptionsCallbacks(Context context) {
		super(context);
	}
}
