/*
 * Turns a single success action into a ServiceCallback, so callers write only what happens on
 * success. Errors still go through ServiceCallback's own dialog handling. Any exception thrown by
 * the action is logged under this class's name instead of being propagated.
 */
package com.garrinia.ws;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * This class helps you to write success actions on callbacks more easily.
 *
 */
public class WsSugar {

    private static final String TAG = WsSugar.class.getName();

    public static <T extends WsMsgResult> ServiceCallback<T> successCallback(final Context context, final Consumer<T> successAction) {
        return new ServiceCallback<T>(context) {
            @Override
            public void onRequestSuccess(T result) {
                // Consumer.accept declares Exception, so the checked exception must be caught
                // here.
                try {
                    successAction.accept(result);
                } catch (Exception e) {
                    Timber.e(e, TAG);
                }
            }
        };
    }
}
