/*
 * Shows the payment error screen with a fixed title. The message is a string resource id passed as
 * the argument and localized here. The validate button opens the home screen.
 */
package com.garrinia.features.purchase.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.router.intentbuilder.HomeIntentBuilder;

/**
 * Fragment which display error form order payment
 */
public class PaymentErrorFragment extends BaseFragment {

    public static final String TAG = PaymentErrorFragment.class.getSimpleName();
    public static final String CLASS_NAME = PaymentErrorFragment.class.getName();

    /**
     * Argument key, prefixed with the class name.
     */
    public static final String ARG_ERROR_KEY = CLASS_NAME + ":ARG_ERROR_ICEFOX_KEY";

    /**
     * Holds a string resource id; -1 when the argument key is absent.
     */
    public int errorCode;

    public static PaymentErrorFragment newInstance(int errorCode) {
        PaymentErrorFragment fragment = new PaymentErrorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ERROR_KEY, errorCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the field keeps its default of 0.
            errorCode = getArguments().getInt(ARG_ERROR_KEY, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView messageLbl = view.findViewById(R.id.payment_error_message_lbl);
        TextView messageTitle = view.findViewById(R.id.payment_error_message_title);
        messageTitle.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_title_payment_error));

        // With -1 the layout's own message text stays in place.
        if(errorCode != -1)
            messageLbl.setText(getLocalizedString(errorCode));

        view.findViewById(R.id.payment_error_validate).setOnClickListener(this::onValidateClicked);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Returns when the fragment is detached. Otherwise the home screen starts without finishing
     * the current activity.
     */
    private void onValidateClicked(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Intent intent = new HomeIntentBuilder(ApplicationComponentHolder.getComponent().getRouter())
            .buildDefaultIntent(requireActivity());

        startActivity(intent);
    }
}
