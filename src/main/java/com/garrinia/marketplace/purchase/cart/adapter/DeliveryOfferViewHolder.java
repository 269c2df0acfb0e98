/*
 * Delivery row of the cart list. It shows a date label with a theme-chosen icon and a
 * DeliveryItemView that carries the fee texts and a more-info action. showDeliveryDialog creates
 * one DeliveryInfoDialog on first use and reuses it, rebinding it to new delivery infos and
 * listener each time it is shown.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.cart.dialog.DeliveryInfoDialog;
import com.garrinia.marketplace.purchase.cart.view.DeliveryItemView;
import com.garrinia.marketplace.purchase.model.CartDeliveryInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeliveryOfferViewHolder extends RecyclerView.ViewHolder {

    public TextView deliveryDateLabel;
    public DeliveryItemView deliveryItemView;
    public DeliveryInfoDialog deliveryDialog;

    public DeliveryOfferViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);

        TypedValue typedValue = new TypedValue();
        // Resolves the drawable resource from the current theme's mkpDeliveryDateIcon attribute,
        // so the icon follows the theme in use.
        itemView.getContext().getTheme().resolveAttribute(R.attr.mkpDeliveryDateIcon, typedValue, true);
        Drawable deliveryIcon = AppCompatResources.getDrawable(itemView.getContext(), typedValue.resourceId);

        deliveryDateLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(deliveryIcon, null, null, null);
    }

    public final void bindViews(@NonNull View view) {
        deliveryDateLabel = (TextView) view.findViewById(R.id.delivery_date_lbl);
        deliveryItemView = (DeliveryItemView) view.findViewById(R.id.delivery_item_view);
    }

    /**
     * Does nothing when either argument is null. Otherwise the same dialog is refilled and shown,
     * so repeated taps never stack several dialogs.
     */
    public void showDeliveryDialog(@Nullable List<CartDeliveryInfo> deliveryInfos, @Nullable CartAdapterPresenter listener) {
        if (listener != null && deliveryInfos != null) {
            if (deliveryDialog == null) {
                deliveryDialog = new DeliveryInfoDialog(itemView.getContext(), R.style.MessageDialog);
            }
            deliveryDialog.bindDeliveryInfos(deliveryInfos, listener);
            deliveryDialog.show();
        }
    }

    public void setDeliveryDate(CharSequence deliveryDate) {
        deliveryDateLabel.setText(deliveryDate);
    }

    public void setFeesComplementText(CharSequence deliveryFeesMsg) {
        deliveryItemView.setFeesComplement(deliveryFeesMsg);
    }

    public void setFeesText(CharSequence deliveryFeesMsg) {
        deliveryItemView.setFees(deliveryFeesMsg);
    }

    /**
     * The Kotlin lambda goes straight to DeliveryItemView, which decides when to invoke it.
     */
    public void setAction(Function0<Unit> onMoreClicked) {
        deliveryItemView.setAction(onMoreClicked);
    }
}
