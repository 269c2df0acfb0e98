/*
 * Holds typed references to the six text views and the ConstraintLayout root of one delivery-info
 * view tree, so callers can reach them without repeated id lookups. The static bind method is the
 * class's only factory. It looks up each child by id in a fixed order, stops at the first one that
 * is missing, and throws with that id's resource name. There is no inflate method, so the view
 * tree must already exist before bind is called.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class DeliveryInfoBinding2 implements ViewBinding {
    @NonNull
    public final KawaUiTextView deliveryInfoDate;
    @NonNull
    public final KawaUiTextView deliveryInfoPrice;
    @NonNull
    public final KawaUiTextView deliveryInfoTitle;
    @NonNull
    public final KawaUiTextView showMoreDeliveryInfo;
    @NonNull
    public final KawaUiTextView soldAndDeliveredSellerName;
    @NonNull
    public final KawaUiTextView soldAndDeliveredText;
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException before a binding is built.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public DeliveryInfoBinding2(@NonNull ConstraintLayout rootView, @NonNull KawaUiTextView deliveryInfoDate, @NonNull KawaUiTextView deliveryInfoPrice, @NonNull KawaUiTextView deliveryInfoTitle, @NonNull KawaUiTextView showMoreDeliveryInfo, @NonNull KawaUiTextView soldAndDeliveredSellerName, @NonNull KawaUiTextView soldAndDeliveredText) {
        this.rootView = rootView;
        this.deliveryInfoDate = deliveryInfoDate;
        this.deliveryInfoPrice = deliveryInfoPrice;
        this.deliveryInfoTitle = deliveryInfoTitle;
        this.showMoreDeliveryInfo = showMoreDeliveryInfo;
        this.soldAndDeliveredSellerName = soldAndDeliveredSellerName;
        this.soldAndDeliveredText = soldAndDeliveredText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeliveryInfoBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a check fails, it still holds the id that was
        // not found, and the error code after the nested ifs relies on this to report the right
        // view.
        int id = R.id.delivery_info_date;
        KawaUiTextView deliveryInfoDate = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
        if (deliveryInfoDate != null) {
            id = R.id.delivery_info_price;
            KawaUiTextView deliveryInfoPrice = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfoPrice != null) {
                id = R.id.delivery_info_title;
                KawaUiTextView deliveryInfoTitle = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                if (deliveryInfoTitle != null) {
                    id = R.id.show_more_delivery_info;
                    KawaUiTextView showMoreDeliveryInfo = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (showMoreDeliveryInfo != null) {
                        id = R.id.sold_and_delivered_seller_name;
                        KawaUiTextView soldAndDeliveredSellerName = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                        if (soldAndDeliveredSellerName != null) {
                            id = R.id.sold_and_delivered_text;
                            KawaUiTextView soldAndDeliveredText = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                            if (soldAndDeliveredText != null) {
                                return new DeliveryInfoBinding2((ConstraintLayout) rootView, deliveryInfoDate, deliveryInfoPrice, deliveryInfoTitle, showMoreDeliveryInfo, soldAndDeliveredSellerName, soldAndDeliveredText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if delivery_info_date and
        // delivery_info_price are found but delivery_info_title is not, id equals
        // R.id.delivery_info_title and the message ends with a name of the form
        // package:id/delivery_info_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
