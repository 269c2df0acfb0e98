/*
 * A dialog that asks for a phone number for a pickup-point delivery and hands a valid number to
 * its host activity. newInstance packs the starting number and the pickup point into the
 * arguments, which onCreate reads back. onViewCreated then fills the editor and wires the buttons.
 * Both the keyboard Done action and the confirm button go through submitPhoneNumber, which
 * validates the input against the pickup point. On success it reports to the
 * PhoneDialogFragmentCallback captured in onAttach and then dismisses.
 */
package com.garrinia.features.purchase.delivery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.garrinia.R;
import com.garrinia.business.cart.validators.CartFormValidator;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.ws.model.PickupPoint;

/**
 * Dialog fragment asking for the phone number to use with a pickup delivery point
 */

public class CartPhoneInfoDialogFragment extends BaseDialogFragment {

    public static final String CLASS_NAME = CartPhoneInfoDialogFragment.class.getName();
    public static final String TAG = CartPhoneInfoDialogFragment.class.getSimpleName();

    /**
     * Keys are prefixed with the full class name so they cannot clash with other argument keys in
     * the same Bundle.
     */
    public static final String ARG_PHONE_NUMBER_KEY = CLASS_NAME + "ARG_PHONE_NUMBER";
    public static final String ARG_PICKUP_POINT_KEY = CLASS_NAME + "ARG_PICKUP_POINT";

    public String phoneNumber;

    @Nullable public PickupPoint pickupPoint;

    public PhoneDialogFragmentCallback callback;
    public EditText phoneEditText;

    public CartPhoneInfoDialogFragment() {
        // Requires empty public constructor
    }

    /**
     * The values go through the arguments Bundle rather than fields, so they survive the fragment
     * being recreated and onCreate can restore them.
     */
    public static CartPhoneInfoDialogFragment newInstance(String phone, @Nullable PickupPoint pickupPoint) {
        final CartPhoneInfoDialogFragment fragment = new CartPhoneInfoDialogFragment();

        final Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER_KEY, phone);
        args.putParcelable(ARG_PICKUP_POINT_KEY, pickupPoint);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    @Override
    public Dialog createDialog(Context context) {
        final Dialog dialog = super.createDialog(context);

        // Keeps the soft keyboard hidden when the dialog first appears, even though the dialog
        // holds an EditText.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return dialog;
    }

    public static void submitFromEditor(CartPhoneInfoDialogFragment dialogFragment) {
        dialogFragment.submitPhoneNumber();
    }

    /**
     * With no pickup point it returns without feedback. If CartFormValidator rejects the number it
     * also returns and the dialog stays open, so the user can correct the input.
     */
    public final void submitPhoneNumber() {
        if (pickupPoint == null) {
            // Exit silently
            return;
        }

        boolean isValidPhone = CartFormValidator.isValidPhone(getActivity(), pickupPoint, phoneEditText);

        if (!isValidPhone) {
            return;
        }

        // Pass the result to the host
        callback.onPhoneNumberSubmitted(pickupPoint, phoneEditText.getText().toString());
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the callback, the exception is swallowed and callback
            // stays null.
            callback = (PhoneDialogFragmentCallback) context;
        } catch (ClassCastException e) {
            // The host does not implement the callback
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the values stored by newInstance; if the fragment was built without arguments,
        // both fields keep their defaults.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE_NUMBER_KEY);
            pickupPoint = getArguments().getParcelable(ARG_PICKUP_POINT_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_pickuppoint_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Phone number editor
        phoneEditText = view.findViewById(R.id.delivery_pickuppoints_search_phone_text);
        // The Done action on the keyboard submits exactly like the confirm button does.
        phoneEditText.setOnEditorActionListener(new KeyboardUtils.DoneActionListener() {
            @Override
            public void onDone() {
                submitFromEditor(CartPhoneInfoDialogFragment.this);
            }
        });

        // Set after the editor is found, so reopening or recreating the dialog shows the number
        // passed to newInstance.
        phoneEditText.setText(phoneNumber);

        view.findViewById(R.id.dialog_negative_btn).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.dialog_positive_btn).setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        submitPhoneNumber();
    }

    /**
     * Implemented by the host activity and called only after the phone number passes validation.
     */
    public interface PhoneDialogFragmentCallback {
        void onPhoneNumberSubmitted(PickupPoint pickupPoint, String phoneNumber);
    }
}
