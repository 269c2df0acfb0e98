/*
 * Renders one cart operation as a summary card. The constructor inflates the layout and caches its
 * widgets in public fields. `bindOperation` then fills in the title, total quantity, delivery
 * window, delivery fees, subtotal and savings, and appends one row per product to
 * `productsLayout`. Products are first sorted so that dedicated-delivery items come first, grouped
 * by fee, which lets `addProducts` emit one fee row per run of equal fees. Delivery-pass state
 * picks between a remaining-amount banner under each product and a single pass fee row at the end.
 * Rows are appended without removing earlier ones, so each bind adds a new set.
 */
package com.garrinia.features.purchase.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.purchase.summary.view.DeliveryPassFeeView;
import com.garrinia.ui.widget.deliverypass.DeliveryPassTwixView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.CartProductDetail;

import java.util.Arrays;

public class SummaryOperationView extends RelativeLayout {

    /**
     * Methods
     */

    public SummaryOperationView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * `amountToReachDeliveryPass` only matters when `hasDeliveryPass` is true: a positive value
     * adds banners under the products, and exactly 0 adds one pass fee row after them.
     */
    public void bindOperation(CartOperationDetails operationDetails, boolean hasDeliveryPass, float amountToReachDeliveryPass) {
        titleLabel.setText(operationDetails.operationName);
        CartProductDetail[] products = operationDetails.products;
        // Counts units, not lines: products with quantities 2 and 3 give 5.
        int nbProducts = 0;
        for (CartProductDetail product : products) {
            nbProducts += product.quantity;
        }

        quantityLabel.setText(StringUtils.format(ResourceStrings.getStringById(R.string.mobile_orderpipe_cart_template_cart_product_quantity, getContext()), String.valueOf(nbProducts)));

        // Set delivery date
        if (operationDetails.category != 32 && operationDetails.showMemberDeliveryDate) {
            // Shown only when category is not 32 and the member delivery date flag is set; both
            // dates are reformatted to dd/MM/yyyy before filling the two slots of the template.
            deliveryLabel.setVisibility(VISIBLE);
            String beginDate = DateUtils2.reformatDate(operationDetails.beginDelivery, "dd/MM/yyyy");
            String endDate = DateUtils2.reformatDate(operationDetails.endDelivery, "dd/MM/yyyy");
            deliveryLabel.setText(StringUtils.format(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_template_delivery_preview, getContext()), beginDate, endDate));
        } else {
            deliveryLabel.setVisibility(GONE);
        }

        // Runs before the product rows are added and only touches the fee labels, so the order
        // relative to `addProducts` does not matter.
        setDeliveryFees(operationDetails);

        // Set subtotal price
        subtotalAmountLabel.setText(PriceFormatUtils.formatPriceSmart(operationDetails.operationTotalAmount, getContext()));

        // Set saving amount
        if (!operationDetails.showSaving || !(operationDetails.economyAmount > 0.)) {
            // The negated comparison also hides the saving when `economyAmount` is NaN, since NaN
            // > 0 is false.
            savingLabel.setVisibility(GONE);
            savingAmountLabel.setVisibility(GONE);
        } else {
            savingAmountLabel.setText(PriceFormatUtils.formatPriceSmart(operationDetails.economyAmount, getContext()));
            savingLabel.setVisibility(VISIBLE);
            savingAmountLabel.setVisibility(VISIBLE);
        }

        addProducts(operationDetails.products, operationDetails.isEligibleDiscountPrice, hasDeliveryPass, amountToReachDeliveryPass);

        // Placed after `addProducts` so the pass fee row lands below every product row.
        if (hasDeliveryPass && amountToReachDeliveryPass == 0.) {
            // add DP shipping fee
            setDeliveryPassShippingFee(productsLayout);
        }
    }

    /************
     * LABELS
     *****************/

    private void setDeliveryFees(CartOperationDetails operationDetails) {
        // Three cases: fees included shows the included text; category 32 or a fee of zero or less
        // hides the amount and may swap the fee label; any other case shows the formatted fee.
        if (operationDetails.includedDeliveryFees) {
            deliveryFeeAmountLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_text_delivery_price_included, getContext()));
        } else if (operationDetails.category == 32 || operationDetails.deliveryFees <= 0.) {
            // Only visibility is changed here; the label text is set in `setDeliveryFeeLabel`.
            deliveryFeeAmountLabel.setVisibility(GONE);
            setDeliveryFeeLabel(operationDetails);
        } else {
            deliveryFeeAmountLabel.setText(PriceFormatUtils.formatPriceSmart(operationDetails.deliveryFees, getContext()));
        }
    }

    private void setDeliveryFeeLabel(CartOperationDetails operationDetails) {
        // The label is hidden unless shipping is included and `shippingCostPackage` is exactly 0;
        // in that case it shows the included text instead.
        if (!operationDetails.shippingCostIncluded || operationDetails.shippingCostPackage != 0.) {
            deliveryFeeLabel.setVisibility(GONE);
        } else {
            deliveryFeeLabel.setText(ResourceStrings.getStringById(R.string.mobile_sales_catalog_shipping_cost_included, getContext()));
        }
    }

    /************
     * PRODUCTS
     *****************/

    public static int compareByDeliveryFees(CartProductDetail o1, CartProductDetail o2) {
        // Dedicated-delivery products sort first, then by ascending fee within each group.
        // Example: A(dedicated, 5.0), B(not dedicated, 0), C(dedicated, 3.0) sorts to C, A, B.
        if (o1.isDedicatedDelivery() == o2.isDedicatedDelivery()) {
            return Double.compare(o1.deliveryFees, o2.deliveryFees);
        } else {
            return (o1.isDedicatedDelivery()) ? -1 : 1;
        }
    }

    /**
     * Sorts the given array in place, so the caller's array (the operation's products) is
     * reordered too.
     */
    public final void addProducts(CartProductDetail[] products, boolean isDiscountPriceEligible, boolean hasDeliveryPass, float amountToReachDeliveryPass) {
        if (products == null) {
            return;
        }
        CartProductDetail product;
        SummaryProductView productView;
        DeliveryPassTwixView twixViewProduct;

        int nbProducts = products.length;
        // sort products by delivery fees
        // needed to correctly add delivery fees row between products
        Arrays.sort(products, SummaryOperationView::compareByDeliveryFees);
        for (int i = 0; i < nbProducts; i++) {
            product = products[i];
            productView = new SummaryProductView(getContext());
            productView.bind(product, isDiscountPriceEligible);
            productsLayout.addView(productView);

            // With a pass not yet reached, one remaining-amount banner follows every product row,
            // not just the last.
            if (hasDeliveryPass && amountToReachDeliveryPass > 0.) {
                twixViewProduct = new DeliveryPassTwixView(getContext());
                twixViewProduct.setRemainingAmountText(amountToReachDeliveryPass);
                productsLayout.addView(twixViewProduct);
            }

            // Same value on every iteration: once the pass threshold is reached, per-product fee
            // rows are suppressed because a single pass fee row is added instead.
            boolean deliveryPassShippingCostDone = hasDeliveryPass && amountToReachDeliveryPass == 0;

            // add shipping fees
            if (!deliveryPassShippingCostDone && product.isDedicatedDelivery()) {
                // if the next product doesn't have the same fees, add delivery fees row
                if (!(i + 1 < nbProducts && products[i + 1].isDedicatedDelivery() && product.deliveryFees == products[i + 1].deliveryFees)) {
                    // Emitted after the last product of each run of dedicated products sharing a
                    // fee. Sorted fees 3.0, 3.0, 5.0 give rows after the second and third
                    // products. Equality is exact double comparison.
                    addMultideliveryItem(productsLayout, product.deliveryFees);
                }
            }
        }
    }

    // create margins according to parent resources' margin_medium_plus
    public final LinearLayout.LayoutParams createMarginParams(View parent) {
        // The same pixel value is used for the top and bottom margins; left and right stay 0.
        int margin = parent.getResources().getDimensionPixelSize(R.dimen.margin_medium_plus);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, margin);
        return params;
    }

    /**
     * The cast requires the parent, here `productsLayout`, to be a `LinearLayout` at runtime; any
     * other `ViewGroup` throws `ClassCastException`.
     */
    private void setDeliveryPassShippingFee(View parent) {
        DeliveryPassFeeView feeView = new DeliveryPassFeeView(getContext());
        ((LinearLayout) parent).addView(feeView, createMarginParams(parent));
    }

    public final void addMultideliveryItem(ViewGroup container, double deliveryFees) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly below.
        View itemView = inflater.inflate(R.layout.view_summary_multidelivery_product, container, false);

        TextView deliveryFeesLabel = itemView.findViewById(R.id.summary_operation_product_delivery_fees_lbl);
        String deliveryFeesFormatted = PriceFormatUtils.formatCurrency(deliveryFees, getContext());
        String deliveryPrice = ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_alert_shipping_text, getContext());
        deliveryPrice = StringUtils.format(deliveryPrice, deliveryFeesFormatted);

        deliveryFeesLabel.setText(deliveryPrice);

        container.addView(itemView);
    }

    /**
     * Inits
     */

    public final void initViews(Context context) {
        // set padding
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_large);
        // Horizontal padding is a raw 2 pixels, while vertical padding comes from the
        // `margin_large` dimension.
        setPadding(2, padding, 2, padding);

        // set a stroked background around the operation
        setBackgroundResource(R.drawable.bg_stroke_white);

        // inflate our view
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached directly to this view, so the returned view is this layout and every lookup
        // below searches its children.
        View itemView = inflater.inflate(R.layout.view_summary_operation, this, true);

        // find our widgets' views
        quantityLabel = itemView.findViewById(R.id.summary_operation_nbproducts_lbl);
        titleLabel = itemView.findViewById(R.id.summary_operation_title_lbl);
        productsLayout = itemView.findViewById(R.id.summary_operation_products_layout);
        deliveryLabel = itemView.findViewById(R.id.summary_operation_delivery_lbl);
        deliveryFeeLabel = itemView.findViewById(R.id.summary_operation_delivery_fee_lbl);
        deliveryFeeAmountLabel = itemView.findViewById(R.id.summary_operation_delivery_fee_amount_lbl);
        subtotalAmountLabel = itemView.findViewById(R.id.summary_operation_subtotal_amount_lbl);
        savingLabel = itemView.findViewById(R.id.summary_operation_saving_lbl);
        savingAmountLabel = itemView.findViewById(R.id.summary_operation_saving_amount_lbl);
    }

    /**
     * Attributes
     *****************/

    public TextView titleLabel;
    public TextView quantityLabel;
    public ViewGroup productsLayout;
    public TextView deliveryLabel;
    public TextView deliveryFeeLabel;
    public TextView deliveryFeeAmountLabel;
    public TextView subtotalAmountLabel;
    public TextView savingLabel;
    public TextView savingAmountLabel;
}
