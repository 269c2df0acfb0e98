/*
 * Dialog for entering a voucher code. Submitting sends the typed code to `OrderPipeRefundService`
 * with an anonymous `SetVoucherToCartCallbacks`. Result messages are shown as a field error or
 * stored in `voucherCode`; once refunds arrive, the dialog dismisses and forwards them to the host
 * if it implements `CartVoucherCallBacks`. Dependencies are injected in `onCreate` before
 * `super.onCreate`. The host callback is captured in `onAttach` and cleared in `onDetach`.
 */
package com.garrinia.features.purchase.voucher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.callbacks.cart.SetVoucherToCartCallbacks;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.service.OrderPipeRefundService;

import java.util.ArrayList;

public class CartVoucherDialogFragment extends BaseDialogFragment {

    /**
     * Static
     */

    public static final String TAG = CartVoucherDialogFragment.class.getSimpleName();

    public static CartVoucherDialogFragment newInstance() {
        return new CartVoucherDialogFragment();
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    @Override
    public Dialog createDialog(Context context) {
        // Only the soft-input mode changes; the dialog itself comes from the base class.
        Dialog dialog = super.createDialog(context);

        // Keep the keyboard hidden when the dialog opens
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dialog;
    }

    /**
     * Methods
     *****************/

    public final void submitVoucher() {

        // Built with `dataSource`, so injection in `onCreate` must already have happened before a
        // submit.
        SetVoucherToCartCallbacks setVoucherCallbacks = new SetVoucherToCartCallbacks(getActivity(), dataSource) {
            @Override
            public void onRefundsSetted(ArrayList<Refund> refunds, boolean isOffered) {
                dismiss();
                if (callbacks != null) {
                    // This `voucherCode` is the fragment field, not the typed text declared below.
                    // The field is assigned only when a code 1 result message arrives, and is
                    // otherwise null or a previous value.
                    callbacks.onVoucherApplied(refunds, voucherCode, isOffered);
                }
            }

            @Override
            public void onResultMsgReceived(String resultMsgId, int code) {
                // Code 1 stores the localized message in `voucherCode`, code 2 shows it as an
                // error on the input field, and any other code is ignored.
                if (code == 1) {
                    voucherCode = ResourceStrings.getStringByName(CartVoucherDialogFragment.this.getContext(), ResourceStrings.toResourceKey(resultMsgId));
                }

                if (code == 2) {
                    voucherCodeField.setError(ResourceStrings.getStringByName(CartVoucherDialogFragment.this.getContext(), ResourceStrings.toResourceKey(resultMsgId)));
                }
            }
        };

        // Empty input does nothing: no wait dialog is shown and no request is sent.
        String voucherCode = voucherCodeField.getText().toString();
        if (!TextUtils.isEmpty(voucherCode)) {
            WaitDialog.showDelayed(getActivity());
            OrderPipeRefundService.setVoucherToCart(voucherCode, this, setVoucherCallbacks);
        }
    }

    /**
     * Listeners
     *****************/

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onSubmitClicked(View v) {
        submitVoucher();
    }

    public class VoucherCodeTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Only the empty case is handled; the other two callbacks are intentionally empty.
         */
        @Override
        public void afterTextChanged(Editable editable) {

            // Remove the error
            if (editable.length() == 0) {
                // Setting a null error clears the error only when the field is
                // emptied; editing a non-empty value keeps any shown error.
                voucherCodeField.setError(null);
            }
        }
    }

    /**
     * Callbacks
     *****************/

    public CartVoucherCallBacks callbacks;

    public interface CartVoucherCallBacks {
        void onVoucherApplied(ArrayList<Refund> refunds, String code, boolean isOffered);
    }

    /* *****************************************************************
     * Overrides
     * ****************************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface leaves `callbacks` null, so applied
            // refunds only dismiss the dialog.
            callbacks = (CartVoucherCallBacks) context;
        } catch (ClassCastException e) {
            /* The activity does not implement the listener. */
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills `productDataSource` and `dataSource` before `super.onCreate` runs.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectCartVoucherDialogFragment(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the dialog framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_dialog_cart_voucher, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so later results do not reach a detached activity.
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button validateButton = view.findViewById(R.id.dialog_voucher_positive_btn);
        Button cancelButton = view.findViewById(R.id.dialog_voucher_negative_btn);
        voucherCodeField = view.findViewById(R.id.fragment_cart_voucher_code);

        // A new watcher is added each time the view is created.
        voucherCodeField.addTextChangedListener(new VoucherCodeTextWatcher());

        cancelButton.setOnClickListener(this::onCancelClicked);
        validateButton.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * Attributes
     *****************/

    public CartDataSource productDataSource;
    public CartSessionManager dataSource;
    public EditText voucherCodeField;
    public String voucherCode;
}
