/*
 * Lets the user pick which refunds to apply to the cart and sends the choice to the server.
 * onCreate reads the refund list from the intent, and populateRefunds drops vouchers and splits
 * the rest into combinable and non-combinable sections of RefundView rows. onRefundSelected keeps
 * at most one non-combinable refund checked. The validate button collects the ids of the checked
 * rows and calls OrderPipeRefundService; on success the updated refunds and a voucher flag are
 * returned as the activity result.
 */
package com.garrinia.features.purchase.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.purchase.delivery.ChooseAddressActivity;
import com.garrinia.features.purchase.refund.RefundView;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.cart.SetRefundsToCartCallbacks;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.service.OrderPipeRefundService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RefundsActivity extends ToolbarBaseActivity implements RefundView.OnRefundselectedListener {

    /**
     * The argument and result extra keys are all built from this prefix, so callers must use these
     * constants to read and write them.
     */
    private static final String EXTRA_PREFIX = ChooseAddressActivity.class.getName();

    public static final String RESULT_REFUNDS_KEY = EXTRA_PREFIX + ":RESULT_REFUNDS";
    public static final String RESULT_VOUCHER_KEY = EXTRA_PREFIX + ":RESULT_VOUCHER";

    public static final String ARG_REFUNDS_KEY = EXTRA_PREFIX + ":ARG_REFUNDS";

    // region //////// Variables ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private ViewGroup combinableContainer;
    private ViewGroup nonCombinableContainer;

    /**
     * Refunds passed in through createIntent; a null or empty list makes onCreate finish at once.
     */
    private ArrayList<Refund> refunds;

    /**
     * Every row added by addRefundView in both sections; onRefundSelected and submitRefunds scan
     * it.
     */
    private List<RefundView> refundViews;

    /** dependencies **/
    @Inject protected CartDataSource cartDataSource;
    /**
     * refundDataSource is handed to the callbacks object created in submitRefunds.
     */
    @Inject protected CartSessionManager refundDataSource;
    // endregion


    // region //////// Init Methods ///////////////////////////////////////////////////////////////////////////////////////////////////////

    public static Intent createIntent(Context context, ArrayList<Refund> refunds)
    {
        Intent intent = new Intent(context, RefundsActivity.class);
        intent.putParcelableArrayListExtra(ARG_REFUNDS_KEY, refunds);

        return intent;
    }

    private void initViews()
    {
        // Buttons
        Button cancelButton = findViewById(R.id.refunds_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button validateButton = findViewById(R.id.refunds_validate_button);
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefunds();
            }
        });

        combinableContainer = findViewById(R.id.refunds_combinable_container);
        nonCombinableContainer = findViewById(R.id.refunds_notcombinable_container);

        // Must come after the containers are found above, because populateRefunds adds rows to
        // them.
        populateRefunds();
    }


    private void populateRefunds()
    {
        List<Refund> combinableRefunds = new ArrayList<>();
        List<Refund> nonCombinableRefunds = new ArrayList<>();

        // Vouchers are skipped, so they appear in neither section and cannot be submitted from
        // this screen.
        for (Refund refund: refunds) {
            if (!refund.isVoucher()) {
                if (refund.canCombine) {
                    combinableRefunds.add(refund);
                }
                else {
                    nonCombinableRefunds.add(refund);
                }
            }
        }

        refundViews = new ArrayList<>();

        TextView combinableTitleLabel = findViewById(R.id.refunds_combinable_title_lbl);
        TextView noncombinableTitleLabel = findViewById(R.id.refunds_notcombinable_title_lbl);

        // A section's title is hidden when it has no rows, e.g. three combinable refunds and no
        // non-combinable ones show only the combinable title.
        if (!combinableRefunds.isEmpty()) {
            combinableTitleLabel.setVisibility(View.VISIBLE);
            for (Refund refund: combinableRefunds) {
                addRefundView(combinableContainer, refund);
            }
        }
        else {
            combinableTitleLabel.setVisibility(View.GONE);
        }

        if (!nonCombinableRefunds.isEmpty()) {
            noncombinableTitleLabel.setVisibility(View.VISIBLE);
            for (Refund refund: nonCombinableRefunds) {
                addRefundView(nonCombinableContainer, refund);
            }
        }
        else {
            noncombinableTitleLabel.setVisibility(View.GONE);
        }
    }


    private void addRefundView(ViewGroup container, Refund refund) {
        RefundView refundView = RefundView.create(this);
        refundView.bind(refund);
        // The listener is set after bind because bind chooses the button that receives it.
        refundView.setOnRefundselectedListener(this);

        container.addView(refundView);

        refundViews.add(refundView);
    }
    // endregion


    // region //////// Overriden Methods ///////////////////////////////////////////////////////////////////////////////////////////////////////


    @Override
    public void injectMembers() {
        CartFeatureComponent.createBuilder().withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectRefundsActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds);
        // Starting with a canceled result means the cancel button, an empty list and an empty
        // selection all report RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);

        showCloseNavigationIcon();
        showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_step2_title_select_coupons));

        Intent intent = getIntent();
        if (intent != null) {
            refunds = intent.getParcelableArrayListExtra(ARG_REFUNDS_KEY);
        }

        if (CollectionUtils.isEmptyList(refunds)) {
            finish();
        }
        else {
            initViews();
        }
    }


    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }


    @Override
    public void onMenuTinted() {
        // Closes the screen when the cart has become empty.
        if (cartDataSource.isCartEmpty()) {
            finish();
        }
    }


    @Override
    public void handleCartClick() {}


    @Override
    public void onResumeExtra() {
        MixpanelEvent2.EventBuilder.viewPage("Voucher").getEvent().track(this);
    }


    /**
     * Non-combinable refunds act as one radio group across the list: checking one unchecks every
     * other non-combinable row, compared with equals. Combinable rows are untouched, so one
     * non-combinable refund can stay checked alongside any number of combinable ones.
     */
    @Override
    public void onRefundSelected(Refund refund)
    {
        if (!refund.canCombine) {
            for (RefundView refundView: refundViews) {
                if (!refundView.getRefund().canCombine && !refundView.getRefund().equals(refund)) {
                    refundView.setChecked(false);
                }
            }
        }
    }

    // endregion



    // region ///////// Web service call & callback //////////////////////////////////////////////////////////////////////////////////////////


    /**
     * Execute the validate refunds service.
     */
    private void submitRefunds()
    {
        List<Integer> refundIds = new ArrayList<>();

        int cartId = cartDataSource.getCartId();
        // A cart id of 0 makes the validate tap do nothing and leaves the screen open.
        if (cartId == 0) {
            return;
        }

        // Rows are read in the order they were added, combinable ones first, so the ids are sent
        // in that order.
        for (RefundView refundView: refundViews) {
            if (refundView.isRefundChecked()) {
                refundIds.add(refundView.getRefund().id);
            }
        }

        // Not set refunds if none are selected.
        if (refundIds.isEmpty()) {
            finish();
            return;
        }

        SetRefundsToCartCallbacks callbacks = new SetRefundsToCartCallbacks(this, refundDataSource)
        {
            @Override
            public void onRefundsSetted(ArrayList<Refund> refunds, boolean hasVoucher)
            {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(RESULT_REFUNDS_KEY, refunds);
                intent.putExtra(RESULT_VOUCHER_KEY, hasVoucher);
                // The result carries the refund list returned by the service, not the ids that
                // were sent, together with whether a voucher is present.
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        WaitDialog.showDelayed(this);
        OrderPipeRefundService.setRefundsToCart(refundIds, cartId, this, callbacks);
    }
    // endregion
}
