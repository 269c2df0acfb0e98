/*
 * Handles a successful newsletter subscription reply for the click listener that sent the request.
 * It reads the view, operation and optional NewsletterListener from that click listener's fields.
 * The operation is non-null here because the click listener only sends a request when it has one.
 */
package com.garrinia.features.operation.newsletter;

import android.content.Context;

import com.garrinia.datasource.NewsletterStore;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.WsMsgResult;

public class NewsletterSubscribeCallback extends ServiceCallback<WsMsgResult> {
    public final NewsletterSubscribeClickListener clickListener;

    public NewsletterSubscribeCallback(NewsletterSubscribeClickListener listener, Context context) {
        super(context);
        this.clickListener = listener;
    }

    @Override
    public void onRequestSuccess(WsMsgResult result) {
        // With no listener only the notification is skipped; the button and stored state
        // are still updated.
        if (clickListener.listener != null) {
            clickListener.listener.onSubscribed();
        }
        {
            // Recording the operation code in NewsletterStore means a later bind of any
            // NewsletterView for the same code takes the already-subscribed branch instead of
            // wiring the form again.
            NewsletterView.applyAlreadySubscribed(clickListener.newsletterView, clickListener.operation);
            NewsletterStore.subscribe(clickListener.operation.operationCode);
        }
    }
}
