/*
 * Holds typed references to the views of the fragment_order_details layout: a FrameLayout root, a
 * circular progress bar, an OrderStatusView, five step views and four plain separator views.
 * inflate builds the layout from a LayoutInflater and passes the new root to bind. bind looks up
 * each child by id in a fixed order. It either returns a binding with every field filled or throws
 * a NullPointerException naming the first id it could not find. Every field is final and set once
 * by the constructor, so a binding always reflects the view tree it was created from.
 */
package com.dornero.features.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.orders.R;
import com.dornero.features.orders.detail.OrderDealerView;
import com.dornero.features.orders.detail.OrderDeliveryView;
import com.dornero.features.orders.detail.OrderExpeditionView;
import com.dornero.features.orders.detail.OrderPreparationView;
import com.dornero.features.orders.detail.OrderStatusView;
import com.dornero.features.orders.detail.OrderValidationView;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;

public final class OrderDetailBinding implements ViewBinding {
    /**
     * The same view that was handed to bind, cast to FrameLayout; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiCircularProgressBar progressBar;

    @NonNull
    public final OrderStatusView statusView;

    @NonNull
    public final OrderDealerView dealerStep;

    @NonNull
    public final OrderDeliveryView deliveryStep;

    @NonNull
    public final OrderPreparationView preparationStep;

    @NonNull
    public final OrderExpeditionView expeditionStep;

    @NonNull
    public final OrderValidationView validationStep;

    /**
     * The four separators are typed as plain View, so the layout may declare any view class for
     * them.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final View separator4;

    /**
     * Stores the references as given without checking them; bind is the path that guarantees each
     * one is non-null and comes from the same inflated tree.
     */
    public OrderDetailBinding(@NonNull FrameLayout rootView, @NonNull KawaUiCircularProgressBar progressBar, @NonNull OrderStatusView statusView, @NonNull OrderDealerView dealerStep, @NonNull OrderDeliveryView deliveryStep, @NonNull OrderPreparationView preparationStep, @NonNull OrderExpeditionView expeditionStep, @NonNull OrderValidationView validationStep, @NonNull View separator1, @NonNull View separator2, @NonNull View separator3, @NonNull View separator4) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.dealerStep = dealerStep;
        this.deliveryStep = deliveryStep;
        this.preparationStep = preparationStep;
        this.expeditionStep = expeditionStep;
        this.validationStep = validationStep;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, because with true
     * LayoutInflater returns the parent rather than the new root, and bind needs the new root. The
     * parent still supplies layout parameters. Attaching happens afterwards through addView, so
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
     * rootView must be a FrameLayout, or the cast before the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw below. Because the lookups run in a fixed order, a layout missing both
        // order_step_dealer and separator2 reports order_step_dealer, since it is checked first.
        missingId: {
            id = R.id.order_detail_progress;
            KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.order_status_view;
            OrderStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.order_step_dealer;
            OrderDealerView dealerStep = ViewBindings.findChildViewById(rootView, id);
            if (dealerStep == null) {
                break missingId;
            }

            id = R.id.order_step_delivered;
            OrderDeliveryView deliveryStep = ViewBindings.findChildViewById(rootView, id);
            if (deliveryStep == null) {
                break missingId;
            }

            id = R.id.order_step_preparation;
            OrderPreparationView preparationStep = ViewBindings.findChildViewById(rootView, id);
            if (preparationStep == null) {
                break missingId;
            }

            id = R.id.order_step_shipement;
            OrderExpeditionView expeditionStep = ViewBindings.findChildViewById(rootView, id);
            if (expeditionStep == null) {
                break missingId;
            }

            id = R.id.order_step_validated;
            OrderValidationView validationStep = ViewBindings.findChildViewById(rootView, id);
            if (validationStep == null) {
                break missingId;
            }

            id = R.id.separator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.separator3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) {
                break missingId;
            }

            id = R.id.separator4;
            View separator4 = ViewBindings.findChildViewById(rootView, id);
            if (separator4 == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new OrderDetailBinding((FrameLayout) rootView, progressBar, statusView, dealerStep,
                    deliveryStep, preparationStep, expeditionStep, validationStep, separator1, separator2,
                    separator3, separator4);
        }
        // Turns the numeric id into its package:type/entry name for the message; bind never
        // returns null for a missing child and throws NullPointerException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
