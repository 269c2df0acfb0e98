/*
 * Sends a newsletter subscription request when the subscribe button is tapped. It shows a delayed
 * wait dialog and reads the email typed at that moment. It then calls MemberService with the
 * operation's id, site id and code, using the NewsletterView as the Requestable. The reply goes to
 * a NewsletterSubscribeCallback built around this listener, so the callback can reach the same
 * view, operation and listener.
 */
package com.garrinia.features.operation.newsletter;

import android.view.View;

import com.garrinia.features.shared.WaitDialog;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.service.MemberService;

public class NewsletterSubscribeClickListener implements View.OnClickListener {
    public final Operation operation;
    public final NewsletterView.NewsletterListener listener;
    public final NewsletterView newsletterView;

    public NewsletterSubscribeClickListener(final NewsletterView newsletterViewArg, Operation operationArg, NewsletterView.NewsletterListener listenerArg) {
        super();
        this.newsletterView = newsletterViewArg;
        this.operation = operationArg;
        this.listener = listenerArg;
    }

    @Override
    public void onClick(View view) {
        // With a null operation a tap does nothing: no dialog is shown and no request is sent.
        if (operation != null) {
            WaitDialog.showDelayed(newsletterView.getContext());
            // The email is not checked here; NewsletterView only enables the button once the text
            // matches the email pattern and the opt-in box is checked.
            final String email = NewsletterView.getEmailEditText(newsletterView).getText().toString();
            MemberService.setNewsletterSubscription(
                    email,
                    this.operation.id,
                    this.operation.siteId,
                    this.operation.operationCode,
                    newsletterView,
                    new NewsletterSubscribeCallback(this, newsletterView.getContext()));
        }
    }
}
