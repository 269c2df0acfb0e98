/*
 * Renders a read-only product row of the summary from a ProductSummaryElement. The constructor
 * locks the swipe layout and shows a plain quantity label in place of the spinner. bind fills the
 * labels, prices, discount tag, picture, quantity and deferred-delivery notice, with all money and
 * quantity text formatted by the presenter. After binding, the row is measured again at its
 * current width so its height fits the new content.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.ProductSummaryElement;

public class CartOfferViewHolder extends RecyclerView.ViewHolder {
    public final SummaryAdapterPresenter presenter;

    public TextView deliveryDifferedLabel;
    public ImageView pictureView;
    public TextView nameLabel;
    public TextView modelLabel;
    public Spinner quantitySpinner;
    public TextView priceLabel;
    public TextView retailPriceLabel;
    public SwipeRevealLayout swipeLayout;
    public TextView discountTag;
    public TextView quantityLabel;

    public CartOfferViewHolder(View itemView, SummaryAdapterPresenter presenter) {
        super(itemView);
        initViews(itemView);
        this.presenter = presenter;

        // Locking the drag keeps the row from being swiped open, because the summary offers no
        // swipe actions.
        swipeLayout.setLockDrag(true);
        quantityLabel.setVisibility(View.VISIBLE);
        quantitySpinner.setVisibility(View.GONE);
    }

    public void bind(ProductSummaryElement element) {
        float rate = element.getRate();
        float total = element.getTotal();
        // Quantity is read into a float so the price products below stay in float arithmetic.
        // setQuantity still gets the element's original int value.
        float quantity = element.getQuantity();

        setName(element.getImageUrl());
        setModel(element.getName());
        // The shown price is the unit rate times the quantity: rate 12.5 and quantity 3 give
        // formatPrice(37.5).
        setPrice(rate * quantity);

        String discount = presenter.formatSavings(rate, total);
        // The tag needs both a non-null savings string from the presenter and a selected element.
        boolean shouldShowDiscount = discount != null && element.isSelected();
        boolean hasTotal = total > 0;
        // A discount exists only when total is positive and above rate. For example, rate 8 and
        // total 10 show a retail price of 10 × quantity. A total of 0, or a total of 8 or less,
        // hides both the retail price and the tag.
        boolean hasDiscount = hasTotal && total > rate;

        int visibility = shouldShowDiscount ? View.VISIBLE : View.GONE;

        // Both branches set both views' visibility, so a recycled holder never keeps the previous
        // row's state.
        if (hasDiscount) {
            setRetailPrice(total * quantity);
            retailPriceLabel.setVisibility(View.VISIBLE);
            discountTag.setText(discount);
            // The retail price shows whenever there is a discount, but the tag also needs
            // shouldShowDiscount.
            discountTag.setVisibility(visibility);
        } else {
            retailPriceLabel.setVisibility(View.GONE);
            discountTag.setVisibility(View.GONE);
        }

        loadPicture(element.getDescription());

        setQuantity(element.getQuantity());

        deliveryDifferedLabel.setVisibility(element.isVisible() ? View.VISIBLE : View.GONE);

        // Runs last so the measurement sees every text and visibility change made above.
        remeasure();
    }

    public final void initViews(View itemView) {
        deliveryDifferedLabel = itemView.findViewById(R.id.cart_offer_deliverydiffered_lbl);
        pictureView = itemView.findViewById(R.id.cart_offer_picture);
        nameLabel = itemView.findViewById(R.id.cart_offer_name_lbl);
        modelLabel = itemView.findViewById(R.id.cart_offer_model_lbl);
        quantitySpinner = itemView.findViewById(R.id.cart_offer_quantity_spn);
        priceLabel = itemView.findViewById(R.id.cart_offer_price_lbl);
        retailPriceLabel = itemView.findViewById(R.id.cart_offer_retailprice_lbl);
        discountTag = itemView.findViewById(R.id.cart_offer_discount_tag);
        swipeLayout = itemView.findViewById(R.id.cart_offer_swipe);
        quantityLabel = itemView.findViewById(R.id.cart_offer_qte_lbl);
    }

    /**
     * The width comes from the last measure pass; on a view never measured it is 0.
     */
    public final void remeasure() {
        // Keeps the previous measured width and lets the height follow the content.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(itemView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public final void loadPicture(String description) {
        ImageLoader2.load(pictureView, description);
    }

    private void setModel(String name) {
        modelLabel.setText(name);
    }

    private void setName(String imageUrl) {
        nameLabel.setText(imageUrl);
    }

    private void setPrice(float amount) {
        priceLabel.setText(presenter.formatPrice(amount));
    }

    public final void setQuantity(int quantity) {
        quantityLabel.setText(presenter.formatQuantityLabel(quantity));
    }

    private void setRetailPrice(float amount) {
        retailPriceLabel.setText(presenter.formatPrice(amount));
    }
}
