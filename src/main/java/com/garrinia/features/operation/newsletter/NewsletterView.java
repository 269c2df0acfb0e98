/*
 * Shows an operation's newsletter sign-up form: an email field, an opt-in checkbox, a subscribe
 * button and two texts. bind fills the texts and then either shows the already-subscribed state or
 * wires listeners. Those listeners enable the button only while the email matches
 * PatternFactory.emailPattern and the box is checked, sharing the emailValid flag between them. As
 * a Requestable the view supplies its context and tag to requests and cancels requests with that
 * tag when it leaves the window.
 */
package com.garrinia.features.operation.newsletter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.NewsletterStore;
import com.garrinia.utils.PatternFactory;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.volley.Requestable;

public class NewsletterView extends LinearLayout implements Requestable {
    /**
     * Every NewsletterView returns this same class-name tag, so the cancel on detach is not
     * limited to one instance's requests.
     */
    public static final String TAG = NewsletterView.class.getName();

    public CheckBox optinCheckBox;
    public EditText emailEditText;
    public Button subscribeButton;
    public TextView catchPhraseText;
    public TextView descriptionText;
    /**
     * Written by bind and by the email text watcher, and read by the checkbox listener to decide
     * whether checking the box enables the button.
     */
    public boolean emailValid;
    private TextWatcher emailTextWatcher;

    public NewsletterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public static EditText getEmailEditText(NewsletterView view) {
        return view.emailEditText;
    }

    /**
     * Lets NewsletterSubscribeCallback switch the button to its subscribed state, since
     * setButtonAlreadySubscribed is private.
     */
    public static void applyAlreadySubscribed(NewsletterView view, Operation operation) {
        view.setButtonAlreadySubscribed(operation);
    }

    /**
     * Listeners are set on every call; the text watcher of an earlier bind is removed first, so
     * rebinding a recycled view keeps a single watcher on the EditText.
     */
    public void bind(NewsletterListener listener, Operation operation) {
        // A stored member email is marked valid directly without a pattern check; on a first bind
        // no text watcher is attached yet that could judge it.
        if (!TextUtils.isEmpty(MemberStore.getMemberEmail())) {
            emailEditText.setText(MemberStore.getMemberEmail());
            emailValid = true;
        }

        // If the operation has no newsletter translations, the four texts keep whatever they
        // already hold.
        if (operation.getNewsletterTranslations() != null) {
            catchPhraseText.setText(operation.getNewsletterTranslations().catchPhrase);
            optinCheckBox.setText(operation.getNewsletterTranslations().optin);
            subscribeButton.setText(operation.getNewsletterTranslations().buttonText);
            descriptionText.setText(operation.getNewsletterTranslations().description);
        }

        // An empty operation code never counts as subscribed, so such operations always get the
        // live form.
        if (!TextUtils.isEmpty(operation.operationCode) && NewsletterStore.isSubscribed(operation.operationCode)) {
            setButtonAlreadySubscribed(operation);
        } else {
            // Add listeners
            if (emailTextWatcher != null) {
                emailEditText.removeTextChangedListener(emailTextWatcher);
            }
            emailTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // nothing to do here
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: once the text matches the pattern, the button is enabled only if
                    // the box is already checked; text that does not match disables it even when
                    // the box is checked.
                    if (PatternFactory.emailPattern.matcher(s).matches()) {
                        emailValid = true;
                        if (optinCheckBox.isChecked())
                            subscribeButton.setEnabled(true);
                    } else {
                        emailValid = false;
                        subscribeButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // nothing to do here
                }
            };
            emailEditText.addTextChangedListener(emailTextWatcher);

            // A view holds one checked-change listener, so each bind replaces the previous one;
            // checking the box enables the button only when emailValid is already true.
            optinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && emailValid) {
                        subscribeButton.setEnabled(true);
                    } else {
                        subscribeButton.setEnabled(false);
                    }
                }
            });

            // Each bind installs a new click listener bound to this operation, replacing the one
            // from a previous bind.
            subscribeButton.setOnClickListener(new NewsletterSubscribeClickListener(this, operation, listener));
        }
    }

    @Override
    public Context getRequestContext() {
        return getContext();
    }

    /*
        Requestable interface implementation
     */
    @Override
    public String getRequestTag() {
        return TAG;
    }

    /**
     * Inflates the layout into this LinearLayout itself, since attachToRoot is true; it runs from
     * the constructor, so the child fields are set before any bind.
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_newsletter, this, true);
        emailEditText = (EditText) view.findViewById(R.id.newsletter_email_edittext);
        subscribeButton = (Button) view.findViewById(R.id.newsletter_button);
        optinCheckBox = (CheckBox) view.findViewById(R.id.newsletter_checkbox);
        catchPhraseText = (TextView) view.findViewById(R.id.newsletter_catch_text);
        descriptionText = (TextView) view.findViewById(R.id.newsletter_description_text);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels pending requests that use this view's tag before the detach finishes, so a reply
        // does not arrive for a view that has left the window.
        RequestsManager.getInstance(getRequestContext()).cancelAllByTag(getRequestTag());
        super.onDetachedFromWindow();
    }

    /**
     * The button keeps its enabled look but stops reacting to taps; the confirmation text is read
     * from operationDetail and is set only when both levels are non-null.
     */
    private void setButtonAlreadySubscribed(Operation operation) {
        if (operation.operationDetail != null && operation.operationDetail.newsletterTranslations != null) {
            subscribeButton.setText(operation.operationDetail.newsletterTranslations.confirmationText);
        }
        subscribeButton.setClickable(false);
        subscribeButton.setEnabled(true);
    }

    /**
     * Notified through onSubscribed after a successful subscription; it may be null, in which case
     * only the notification is skipped.
     */
    public interface NewsletterListener {
        public void onSubscribed();
    }

}
