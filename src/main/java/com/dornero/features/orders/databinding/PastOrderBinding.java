/*
 * Holds typed references to the fragment_past_order layout. A FrameLayout root sits over seventeen
 * children: a KawaUiButton, eleven KawaUiTextViews, a circular progress bar, two RecyclerViews and
 * a LinearLayout. inflate builds the tree and passes the new root to bind. bind finds each child
 * by id in alphabetical order of the id names and builds the binding only when all seventeen are
 * present. Any absent child stops bind with a NullPointerException naming its id, so a layout that
 * drops or renames one of these ids fails at bind time instead of producing a binding with a null
 * field.
 */
package com.dornero.features.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.orders.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.ui.widget.RecyclerView;

public final class PastOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The fields after rootView follow the same alphabetical order used by the constructor
     * parameters and by the lookups in bind.
     */
    @NonNull
    public final KawaUiButton ctaButton;

    @NonNull
    public final KawaUiTextView deliveryAddress;

    @NonNull
    public final KawaUiTextView deliveryName;

    @NonNull
    public final KawaUiTextView deliveryResultText;

    @NonNull
    public final KawaUiTextView deliveryText;

    /**
     * Typed as the imported com.garrinia.ui.widget.RecyclerView, so code reading itemList or
     * returnedItemList gets that class, not androidx's.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final KawaUiTextView orderDataDeliveryTitle;

    @NonNull
    public final KawaUiTextView orderDescriptionText;

    @NonNull
    public final KawaUiCircularProgressBar orderDetailProgress;

    @NonNull
    public final KawaUiTextView orderDetailTitle;

    @NonNull
    public final KawaUiTextView orderStatusResultText;

    @NonNull
    public final KawaUiTextView orderStatusText;

    @NonNull
    public final KawaUiTextView orderTotalAmount;

    @NonNull
    public final KawaUiTextView productListTitle;

    /**
     * returnContainer is the only LinearLayout field. The layout must declare a LinearLayout or a
     * subclass under that id, or the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayout returnContainer;

    @NonNull
    public final RecyclerView returnedItemList;

    @NonNull
    public final KawaUiTextView returnedItemListTitle;

    /**
     * Takes eighteen parameters in a fixed order, twelve of them the same KawaUiTextView type.
     * Swapping two text views still compiles but wires the wrong view to a field; bind passes them
     * in declaration order.
     */
    public PastOrderBinding(@NonNull FrameLayout rootView, @NonNull KawaUiButton ctaButton, @NonNull KawaUiTextView deliveryAddress, @NonNull KawaUiTextView deliveryName, @NonNull KawaUiTextView deliveryResultText, @NonNull KawaUiTextView deliveryText, @NonNull RecyclerView itemList, @NonNull KawaUiTextView orderDataDeliveryTitle, @NonNull KawaUiTextView orderDescriptionText, @NonNull KawaUiCircularProgressBar orderDetailProgress, @NonNull KawaUiTextView orderDetailTitle, @NonNull KawaUiTextView orderStatusResultText, @NonNull KawaUiTextView orderStatusText, @NonNull KawaUiTextView orderTotalAmount, @NonNull KawaUiTextView productListTitle, @NonNull LinearLayout returnContainer, @NonNull RecyclerView returnedItemList, @NonNull KawaUiTextView returnedItemListTitle) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.deliveryAddress = deliveryAddress;
        this.deliveryName = deliveryName;
        this.deliveryResultText = deliveryResultText;
        this.deliveryText = deliveryText;
        this.itemList = itemList;
        this.orderDataDeliveryTitle = orderDataDeliveryTitle;
        this.orderDescriptionText = orderDescriptionText;
        this.orderDetailProgress = orderDetailProgress;
        this.orderDetailTitle = orderDetailTitle;
        this.orderStatusResultText = orderStatusResultText;
        this.orderStatusText = orderStatusText;
        this.orderTotalAmount = orderTotalAmount;
        this.productListTitle = productListTitle;
        this.returnContainer = returnContainer;
        this.returnedItemList = returnedItemList;
        this.returnedItemListTitle = returnedItemListTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so that the new root, not the parent, reaches bind. attachToParent true
     * requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static PastOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_past_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout for the cast before the constructor call. Each lookup
     * searches only the views beneath rootView.
     */
    @NonNull
    public static PastOrderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks to the throw after this block. With this order, a layout lacking
        // both deliveryText and returnedItemList reports deliveryText. returnedItemList is then
        // reported on the next bind, once deliveryText is restored.
        missingId: {
            id = R.id.ctaButton;
            KawaUiButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.deliveryAddress;
            KawaUiTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddress == null) {
                break missingId;
            }

            id = R.id.deliveryName;
            KawaUiTextView deliveryName = ViewBindings.findChildViewById(rootView, id);
            if (deliveryName == null) {
                break missingId;
            }

            id = R.id.deliveryResultText;
            KawaUiTextView deliveryResultText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryResultText == null) {
                break missingId;
            }

            id = R.id.deliveryText;
            KawaUiTextView deliveryText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryText == null) {
                break missingId;
            }

            id = R.id.itemList;
            // itemList and returnedItemList use the RecyclerView class imported from
            // com.garrinia.ui.widget; the layout must declare that exact class or the
            // assignment fails with ClassCastException.
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.orderDataDeliveryTitle;
            KawaUiTextView orderDataDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderDataDeliveryTitle == null) {
                break missingId;
            }

            id = R.id.orderDescriptionText;
            KawaUiTextView orderDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (orderDescriptionText == null) {
                break missingId;
            }

            id = R.id.orderDetailProgress;
            KawaUiCircularProgressBar orderDetailProgress = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailProgress == null) {
                break missingId;
            }

            id = R.id.orderDetailTitle;
            KawaUiTextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderDetailTitle == null) {
                break missingId;
            }

            id = R.id.orderStatusResultText;
            KawaUiTextView orderStatusResultText = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusResultText == null) {
                break missingId;
            }

            id = R.id.orderStatusText;
            KawaUiTextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusText == null) {
                break missingId;
            }

            id = R.id.orderTotalAmount;
            KawaUiTextView orderTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (orderTotalAmount == null) {
                break missingId;
            }

            id = R.id.productListTitle;
            KawaUiTextView productListTitle = ViewBindings.findChildViewById(rootView, id);
            if (productListTitle == null) {
                break missingId;
            }

            id = R.id.returnContainer;
            LinearLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnContainer == null) {
                break missingId;
            }

            id = R.id.returnedItemList;
            RecyclerView returnedItemList = ViewBindings.findChildViewById(rootView, id);
            if (returnedItemList == null) {
                break missingId;
            }

            id = R.id.returnedItemListTitle;
            KawaUiTextView returnedItemListTitle = ViewBindings.findChildViewById(rootView, id);
            if (returnedItemListTitle == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null views. The cast of
            // rootView happens here, after the lookups, so a root that is not a FrameLayout still
            // fails at this point even when every child is present.
            return new PastOrderBinding((FrameLayout) rootView, ctaButton, deliveryAddress, deliveryName,
                    deliveryResultText, deliveryText, itemList, orderDataDeliveryTitle, orderDescriptionText,
                    orderDetailProgress, orderDetailTitle, orderStatusResultText, orderStatusText, orderTotalAmount,
                    productListTitle, returnContainer, returnedItemList, returnedItemListTitle);
        }
        // id still holds the id of the lookup that failed; getResourceName turns it into the
        // package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
