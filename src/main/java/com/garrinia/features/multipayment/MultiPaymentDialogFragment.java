/*
 * Shows a dialog with instalment payment details for one product, built from a Product and an
 * operation code that newInstance stores in the fragment arguments. onCreate reads the arguments
 * back into fields, and onViewCreated binds the views, writes the total price and the cart-amount
 * condition, and reveals the 3x or 4x section for each plan the product's PaymentProductInfo marks
 * as active. fill3xPayment and fill4xPayment write into the view fields bound in onViewCreated, so
 * they must only run after that binding. onResumeHook tracks a page view that includes the
 * operation code, and a link inside the provider text opens in a browser.
 */
package com.garrinia.features.multipayment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.ui.widget.UrlLinkMovementMethod;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.PaymentProductInfo;
import com.garrinia.ws.model.Product;

public class MultiPaymentDialogFragment extends BaseDialogFragment {

    public static final String TAG = MultiPaymentDialogFragment.class.getSimpleName();

    /**
     * Argument keys carry the package name as a prefix so they do not clash with other keys in the
     * same Bundle.
     */
    public static final String PACKAGE_NAME = MultiPaymentDialogFragment.class.getPackage().getName();
    public static final String PRODUCT_KEY = PACKAGE_NAME + ":ARG_PRODUCT";
    public static final String OPERATION_CODE_KEY = PACKAGE_NAME + ":ARG_OPERATION_CODE";

    /**
     * Both values are filled from the arguments in onCreate and stay null if the fragment was
     * created without arguments.
     */
    public Product mProduct;
    public String mOperationCode;
    /**
     * These view references are assigned in onViewCreated and are null before that call.
     */
    public TextView mX3FirstPayment;
    public TextView mX3MonthlyPayment;
    public TextView mX3Cost;
    public TextView mX3TotalAmount;
    public TextView mX3Title;
    public TextView mX3MonthlyTitle;
    public TextView mX3TotalTitle;
    public TextView mX4FirstPayment;
    public TextView mX4MonthlyPayment;
    public TextView mX4Cost;
    public TextView mX4TotalAmount;
    public TextView mX4Title;
    public TextView mX4MonthlyTitle;
    public TextView mX4TotalTitle;

    /**
     * Passing the values through the arguments Bundle rather than through fields lets them be read
     * again in onCreate when the fragment is recreated.
     */
    public static MultiPaymentDialogFragment newInstance(Product product, String operationCode) {
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_KEY, product);
        args.putString(OPERATION_CODE_KEY, operationCode);
        MultiPaymentDialogFragment fragment = new MultiPaymentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    @Override
    public void onResumeHook() {
        // The page name is the fixed text followed by the operation code, so each operation code
        // is tracked under its own name.
        MixpanelEvent2.EventBuilder.viewPage("Pay in instalments " + mOperationCode).track(getContext());
    }

    /**
     * Formats the four amounts as currency and fills the three title templates with "3" for the
     * title and total, but "2" for the monthly title, one fewer than the instalment count.
     */
    public final void fill3xPayment(PaymentProductInfo paymentProductInfo) {
        mX3FirstPayment.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x3FirstPayment, getContext()));
        mX3MonthlyPayment.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x3MonthlyPayment, getContext()));
        mX3Cost.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x3Cost, getContext()));
        mX3TotalAmount.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x3TotalAmount, getContext()));
        mX3Title.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_subtitle, getContext()), "3"));
        mX3MonthlyTitle.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_monthly_amount, getContext()), "2"));
        mX3TotalTitle.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_total_amount, getContext()), "3"));
    }

    /**
     * Same as fill3xPayment using the x4 fields; the monthly title gets "3" while the title and
     * total get "4".
     */
    public final void fill4xPayment(PaymentProductInfo paymentProductInfo) {
        mX4FirstPayment.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x4FirstPayment, getContext()));
        mX4MonthlyPayment.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x4MonthlyPayment, getContext()));
        mX4Cost.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x4Cost, getContext()));
        mX4TotalAmount.setText(PriceFormatUtils.formatCurrency(paymentProductInfo.x4TotalAmount, getContext()));
        mX4Title.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_subtitle, getContext()), "4"));
        mX4MonthlyTitle.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_monthly_amount, getContext()), "3"));
        mX4TotalTitle.setText(String.format(ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_total_amount, getContext()), "4"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and onViewCreated then skips every
        // product-dependent view.
        if (getArguments() != null) {
            mProduct = getArguments().getParcelable(PRODUCT_KEY);
            mOperationCode = getArguments().getString(OPERATION_CODE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_payment_infos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These locals are used only in this method; the per-plan views are kept in fields so the
        // fill methods can reach them.
        LinearLayout multiPayment3xLayout = view.findViewById(R.id.multi_payment_infos_3x);
        LinearLayout multiPayment4xLayout = view.findViewById(R.id.multi_payment_infos_4x);
        TextView multiPaymentTotalAmount = view.findViewById(R.id.multi_payment_total_amount);
        TextView paymentInfosCondition = view.findViewById(R.id.payment_infos_condition);
        TextView paymentInfosOney = view.findViewById(R.id.payment_infos_oney);

        mX3FirstPayment = view.findViewById(R.id.multi_payment_3_first);
        mX3MonthlyPayment = view.findViewById(R.id.multi_payment_3_monthly);
        mX3Cost = view.findViewById(R.id.multi_payment_3_cost);
        mX3TotalAmount = view.findViewById(R.id.multi_payment_3_total);
        mX3Title = view.findViewById(R.id.payment_infos_3_title);
        mX3MonthlyTitle = view.findViewById(R.id.payment_infos_3_monthly_title);
        mX3TotalTitle = view.findViewById(R.id.payment_infos_3_total_title);

        mX4FirstPayment = view.findViewById(R.id.multi_payment_4_first);
        mX4MonthlyPayment = view.findViewById(R.id.multi_payment_4_monthly);
        mX4Cost = view.findViewById(R.id.multi_payment_4_cost);
        mX4TotalAmount = view.findViewById(R.id.multi_payment_4_total);
        mX4Title = view.findViewById(R.id.payment_infos_4_title);
        mX4MonthlyTitle = view.findViewById(R.id.payment_infos_4_monthly_title);
        mX4TotalTitle = view.findViewById(R.id.payment_infos_4_total_title);

        // Without a product, nothing from the product is shown and only the provider link below is
        // set up.
        if (mProduct != null) {
            multiPaymentTotalAmount.setText(PriceFormatUtils.formatCurrency(mProduct.price, getContext()));
            final PaymentProductInfo paymentProductInfo = mProduct.paymentProductInfo;
            if (paymentProductInfo != null) {
                // The condition spans both plans: the lowest of the two minimum cart amounts and
                // the highest of the two maximums, whichever plan is active. For example, minimums
                // of 100 and 150 with maximums of 3000 and 2000 give 100 and 3000.
                paymentInfosCondition.setText(
                        String.format(
                                ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_condition, getContext()),
                                PriceFormatUtils.formatCurrency(Math.min(paymentProductInfo.cBx3CartAmountMin, paymentProductInfo.cBx4CartAmountMin), getContext()),
                                PriceFormatUtils.formatCurrency(Math.max(paymentProductInfo.cBx3CartAmountMax, paymentProductInfo.cBx4CartAmountMax), getContext())
                        )
                );

                // A section is made visible here only when its plan is active; an inactive section
                // keeps whatever visibility the layout gives it.
                if (paymentProductInfo.isActive3xPayment) {
                    multiPayment3xLayout.setVisibility(View.VISIBLE);
                    fill3xPayment(paymentProductInfo);
                }

                if (paymentProductInfo.isActive4xPayment) {
                    multiPayment4xLayout.setVisibility(View.VISIBLE);
                    fill4xPayment(paymentProductInfo);
                }
            }
        }

        // The link string does two jobs: it is searched for inside the text view's existing text,
        // and it becomes the host part of the URL that is opened.
        final String oneyLink =
                ResourceStrings.getStringById(R.string.mobile_sales_product_modale_payment_cb_x_time_condition_oney_hyperlink, getContext());
        final String oneyTextView = paymentInfosOney.getText().toString();

        // The view needs this movement method so that taps reach the ClickableSpan set below.
        paymentInfosOney.setMovementMethod(UrlLinkMovementMethod.getInstance());
        TextSpanUtils.SafeSpannableString ss = new TextSpanUtils.SafeSpannableString(oneyTextView);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + oneyLink));
                startActivity(i);
            }
        };
        // The clickable range covers only the first occurrence of the link string in the text,
        // from its index to that index plus the string's length.
        ss.setSpan(
                clickableSpan,
                oneyTextView.indexOf(oneyLink),
                oneyTextView.indexOf(oneyLink) + oneyLink.length(),
                0
        );
        paymentInfosOney.setText(ss);
    }
}
