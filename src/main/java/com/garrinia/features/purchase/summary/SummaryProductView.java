/*
 * Renders one product row in the cart summary. The constructor inflates the layout into this view
 * and caches the subviews. `bind` fills in the thumbnail, the designation and name on two lines,
 * the price, the quantity shown as "x" plus the count, and an optional discount badge.
 */
package com.garrinia.features.purchase.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.CartProductDetail;

public class SummaryProductView extends RelativeLayout {

    /**
     * Methods
     */

    public SummaryProductView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * A null product returns early, leaving every label at its inflated default.
     */
    public void bind(CartProductDetail product, boolean isDiscountEligible) {
        if (product == null) {
            return;
        }
        MediaImagesKt.loadImageDefault(thumbnailImage, product.pictureUrl);

        nameLabel.setText(product.designation + "\n" + product.name);
        priceLabel.setText(PriceFormatUtils.formatPriceSmart(product.price, getContext()));
        quantityLabel.setText("x" + product.quantity);

        if (isDiscountEligible) {
            int discount = PriceFormatUtils.calculateDiscountPercent((float) product.price, (float) product.retailPrice);
            // The badge is shown only when the product is discount-eligible and the computed
            // percent exceeds 50. It is never hidden here, so it otherwise keeps the layout's
            // default visibility.
            if (discount > 50) {
                discountRateLabel.setVisibility(VISIBLE);
                discountRateLabel.setText("-" + discount + " %");
            }
        }
    }

    /**
     * Inits
     */

    public final void initViews(Context context) {
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_large);
        setPadding(padding, padding, padding, padding);

        // inflate our view
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this, so the lookups below search this view rather than a separate root.
        inflater.inflate(R.layout.view_summary_product, this, true);

        // find sub-views
        View itemView = this;
        thumbnailImage = itemView.findViewById(R.id.summary_product_thumbnail_img);
        nameLabel = itemView.findViewById(R.id.summary_product_name_lbl);
        priceLabel = itemView.findViewById(R.id.summary_product_price_lbl);
        quantityLabel = itemView.findViewById(R.id.summary_product_quantity_lbl);
        discountRateLabel = itemView.findViewById(R.id.summary_product_discount_rate_value);
    }

    public TextView priceLabel;
    public TextView nameLabel;
    public VPImageView thumbnailImage;
    public TextView quantityLabel;
    public TextView discountRateLabel;

}
