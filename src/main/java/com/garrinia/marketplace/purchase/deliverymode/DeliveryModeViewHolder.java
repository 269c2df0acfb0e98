/*
 * Binds the delivery-mode screen's layout and forwards text and state updates from the fragment
 * into its widgets. Most label text is asked of the presenter, while the widgets only display it.
 * The constructor binds views first, then marks step 2 in a CartStepsView that reports step clicks
 * to the same presenter. On large screens it also schedules list padding based on the guidelines.
 * A validate click goes straight to presenter.onValidate.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.TypefaceSpan;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.manager.FontProvider;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.utils.TextSpanUtils;

public class DeliveryModeViewHolder extends DetachableViewHolder {

    /**
     * This is the presenter shared with CartStepsView, and it formats every label set through this
     * holder.
     */
    public DeliveryModeContract.DeliveryModePresenter presenter;

    public TextView merchantLabel;
    public TextView expeditionLabel;
    public TextView productsCountLabel;
    public ViewGroup deliveryListLayout;
    public TextView totalLabel;
    public TextView deliveryFeesLabel;
    public TextView validateButton;
    public Guideline leftGuideline;
    public Guideline rightGuideline;
    public View modesList;
    public View progressBar;

    public DeliveryModeViewHolder(View itemView, DeliveryModeContract.DeliveryModePresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        // Binding must come first, because the step view and the padding callback read fields that
        // bindViews assigns.
        bindViews(itemView);

        new CartStepsView(itemView, this.presenter)
                .setCurrentStep(2);

        if (ResourceUtils.isLargeScreen(getContext())) {
            // Guideline edges are only known after layout, so the padding is computed in a posted
            // callback instead of in the constructor.
            postIfAttached(leftGuideline, this::updateListPadding);
        }
    }

    private void onValidateClick(View view) {
        presenter.onValidate();
    }


    /**
     * The padding aligns the list with the two guidelines. For example, with the left guideline's
     * right edge at 120, the list's right edge at 1000 and the right guideline's left edge at 880,
     * the padding becomes 120 on the left and 120 on the right.
     */
    private void updateListPadding() {
        int leftPadding = leftGuideline.getRight();
        int rightPadding = rightGuideline.getLeft();
        modesList.setPadding(leftPadding, 0, modesList.getRight() - rightPadding, 0);
    }

    public void addDeliveryView(View deliveryView) {
        deliveryListLayout.addView(deliveryView);
    }

    public final void bindViews(View rootView) {
        // This label is looked up through the holder's own findViewById and is null-checked, so
        // layouts without it still bind.
        TextView textView = (TextView) findViewById(R.id.delivery_secure_payment_lbl);
        if (textView != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(rootView.getContext(), R.drawable.ic_cart_padlock_vect), null, null, null);
        }

        merchantLabel = (TextView) rootView.findViewById(R.id.cart_merchant_lbl);
        expeditionLabel = (TextView) rootView.findViewById(R.id.delivery_expedition_lbl);
        productsCountLabel = (TextView) rootView.findViewById(R.id.delivery_nbproducts_lbl);
        deliveryListLayout = (ViewGroup) rootView.findViewById(R.id.delivery_details_layout);
        totalLabel = (TextView) rootView.findViewById(R.id.delivery_total_lbl);
        deliveryFeesLabel = (TextView) rootView.findViewById(R.id.delivery_delivery_fees_lbl);
        validateButton = (TextView) rootView.findViewById(R.id.delivery_validation_btn);

        leftGuideline = (Guideline) rootView.findViewById(R.id.guideline_left);
        rightGuideline = (Guideline) rootView.findViewById(R.id.guideline_right);
        modesList = rootView.findViewById(R.id.delivery_modes_list);
        progressBar = rootView.findViewById(R.id.delivery_progress_bar);

        // validateButton is not null-checked, so every layout used with this holder needs a
        // delivery_validation_btn.
        validateButton.setOnClickListener(DeliveryModeViewHolder.this::onValidateClick);
    }


    public void setValidateEnabled(boolean isEnabled) {
        validateButton.setEnabled(isEnabled);
    }

    public ViewGroup getDeliveryListLayout() {
        return deliveryListLayout;
    }

    public void clearDeliveryViews() {
        deliveryListLayout.removeAllViews();
    }

    public void setExpeditionLabel(int currentStepNumber, int validModesCount) {
        expeditionLabel.setText(presenter.getExpeditionLabel(currentStepNumber, validModesCount));
    }

    public void setMerchantName(String merchantName) {
        // The presenter wraps the name in surrounding text. The span then covers the first
        // occurrence of the name: for "Sold by Acme" and "Acme" it runs from 8 to 12.
        String cartLabel = presenter.formatHighlight(merchantName);
        SpannableString spannableLabel = new TextSpanUtils.SafeSpannableString(cartLabel);
        Typeface tf = FontProvider.getVpSansMediumFont(getContext());
        TypefaceSpan mediumSpan = new TypefaceSpan(tf);
        int startPos = cartLabel.indexOf(merchantName);
        spannableLabel.setSpan(mediumSpan, startPos, startPos + merchantName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        merchantLabel.setText(spannableLabel);
    }

    public void setProductsCount(int productCount) {
        productsCountLabel.setText(presenter.getProductsLabel(productCount));
    }

    public void setDeliveryFees(String deliveryFees) {
        // The label is null-checked, so on a layout without it the call does nothing.
        if (deliveryFeesLabel != null) {
            deliveryFeesLabel.setText(deliveryFees);
        }
    }

    public void setTotalAmount(String totalAmount) {
        // The label is null-checked, so on a layout without it the call does nothing.
        if (totalLabel != null) {
            totalLabel.setText(totalAmount);
        }
    }

    public void setProgressVisible(boolean isVisible) {
        // GONE removes the bar from layout, so the space it took is freed while nothing is
        // loading.
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setValidateLabelForStep(int currentStepNumber, int validModesCount) {
        validateButton.setText(presenter.getValidateLabelForStep(currentStepNumber, validModesCount));
    }

    public void setValidateLabelForState(int selectedState, int validStateCount) {
        validateButton.setText(presenter.getModeLabel(selectedState, validStateCount));
    }
}
