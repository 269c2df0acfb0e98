/*
 * Product offer row. It shows a picture, name, model, prices, discount tag, delayed-delivery label
 * and a quantity spinner inside a SwipeRevealLayout that uncovers a remove button. The holder
 * listens to its own swipe layout. Opening or closing it, by hand or through setRemovable, marks
 * currentElement as selected or not. refreshLayout posts a step that sizes the remove button to
 * the content height once measuring is done. One TextSpinnerAdapter is kept and refilled by
 * setQuantityOptions, and setQuantity can only select a value that is among those options.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.cart.model.CartProductElement;

import java.util.ArrayList;
import java.util.List;

public class CartProductOfferViewHolder extends RecyclerView.ViewHolder implements SwipeRevealLayout.SwipeListener {

    public final TextView nameLabel;

    public final TextView modelLabel;

    public final Spinner quantitySpinner;

    public final TextView priceLabel;

    public final TextView retailPriceLabel;

    public final TextView discountTag;

    public final TextView deliveryDifferedLabel;

    public final ImageView pictureView;

    public TextSpinnerAdapter<Integer> quantityAdapter;

    public final SwipeRevealLayout swipeLayout;
    public final View removeButton;
    public final View contentLayout;
    /**
     * Must be set before the swipe layout opens or closes, because onOpened and onClosed
     * dereference it.
     */
    public CartProductElement currentElement;

    public CartProductOfferViewHolder(@NonNull View itemView) {
        super(itemView);
        deliveryDifferedLabel = (TextView) itemView.findViewById(R.id.cart_offer_deliverydiffered_lbl);
        pictureView = (ImageView) itemView.findViewById(R.id.cart_offer_picture);
        nameLabel = (TextView) itemView.findViewById(R.id.cart_offer_name_lbl);
        modelLabel = (TextView) itemView.findViewById(R.id.cart_offer_model_lbl);
        quantitySpinner = (Spinner) itemView.findViewById(R.id.cart_offer_quantity_spn);
        priceLabel = (TextView) itemView.findViewById(R.id.cart_offer_price_lbl);
        retailPriceLabel = (TextView) itemView.findViewById(R.id.cart_offer_retailprice_lbl);
        discountTag = (TextView) itemView.findViewById(R.id.cart_offer_discount_tag);
        swipeLayout = (SwipeRevealLayout) itemView.findViewById(R.id.cart_offer_swipe);
        contentLayout = itemView.findViewById(R.id.cart_offer_content_layout);
        removeButton = itemView.findViewById(R.id.cart_offer_remove_btn);

        // Created empty, so setQuantity finds nothing until setQuantityOptions has filled it.
        quantityAdapter = new TextSpinnerAdapter<>(itemView.getContext(), new ArrayList<>());
        swipeLayout.setSwipeListener(this);
    }

    /**
     * The true argument animates the swipe. The open or close then triggers onOpened or onClosed,
     * which updates currentElement.
     */
    public void setRemovable(boolean removable) {
        if (removable) {
            swipeLayout.open(true);
        } else {
            swipeLayout.close(true);
        }
    }

    /**
     * Measures again, then posts the height adjustment so it reads contentLayout's measured height
     * after this pass.
     */
    public void refreshLayout() {
        itemView.measure(itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        contentLayout.post(this::adjustRemoveButtonHeight);
    }

    /**
     * Makes the uncovered remove button exactly as tall as the row content.
     */
    private void adjustRemoveButtonHeight() {
        removeButton.getLayoutParams().height = contentLayout.getMeasuredHeight();
        removeButton.requestLayout();
    }

    public void setPicture(String pictureUrl) {
        ImageLoader2.load(pictureView, pictureUrl);
    }

    /**
     * Looks up the spinner position of the value. For options [1,2,3,4], a quantity of 3 selects
     * position 2. A value that is not among the options gives -1 and leaves the selection
     * unchanged. The false argument skips the animation.
     */
    public void setQuantity(int quantity) {
        int position = quantityAdapter.getPosition(quantity);
        if (position != -1) {
            quantitySpinner.setSelection(position, false);
        }
    }

    /**
     * Refills the same adapter and sets it on the spinner again, which resets the selection. Call
     * setQuantity after this.
     */
    public void setQuantityOptions(List<Integer> quantityOptions) {
        quantityAdapter.clear();
        quantityAdapter.addAll(quantityOptions);
        quantitySpinner.setAdapter(quantityAdapter);
    }
    @Override
    public void onSlide(SwipeRevealLayout view, float xOffset) {
        // Nothing to do
    }

    @Override
    public void onOpened(SwipeRevealLayout view) {
        currentElement.setSelected(true);
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
        currentElement.setSelected(false);
    }
}
