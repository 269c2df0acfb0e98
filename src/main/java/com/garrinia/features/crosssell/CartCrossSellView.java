/*
 * Builds the cart cross-sell section: bind sets the section title, then on large screens merges
 * every operation's families into one row and on other screens adds one row per operation. Rows
 * are CartCrossSellRowView instances appended to the container found in init; the container is not
 * cleared, so each bind adds rows after any already there.
 */
package com.garrinia.features.crosssell;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ws.model.CartCrossSellResult.CartCrossSell;
import com.garrinia.ws.model.CartCrossSellResult.CartOperationCrossSell;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;

import java.util.ArrayList;

public class CartCrossSellView extends LinearLayout {

    public LinearLayout container;
    public TextView titleView;

    public CartCrossSellView(Context context) {
        super(context);
        init(context);
    }

    public void bind(CartCrossSell cartCrossSell) {
        titleView.setText(cartCrossSell.name);

        if (ResourceUtils.isLargeScreen(getContext())) {
            // Left alignment is applied only on large screens; elsewhere the title keeps the
            // gravity from the layout.
            titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            bindCombined(cartCrossSell);
        } else {
            bindSeparateOperations(cartCrossSell);
        }

    }

    public final void bindSeparateOperations(CartCrossSell cartCrossSell) {
        for (CartOperationCrossSell operationCrossSell : cartCrossSell.cart) {
            CartCrossSellRowView cartCrossSellRowView = new CartCrossSellRowView(getContext());

            // Operations without product families get no row; the row built above is then simply
            // not added.
            if (!CollectionUtils.isEmptyList(operationCrossSell.productFamilies)) {
                ArrayList<Operation> operations = new ArrayList<>();
                // A single-operation list, so the row's adapter ties every family to this
                // operation and the row title uses its name.
                operations.add(operationCrossSell.operation);
                cartCrossSellRowView.bind(operationCrossSell.productFamilies, operations);
                container.addView(cartCrossSellRowView);
            }
        }
    }

    public final void bindCombined(final CartCrossSell cartCrossSell) {
        final CartCrossSellRowView cartCrossSellRowView = new CartCrossSellRowView(getContext());

        final ArrayList<ProductFamily> productFamilies = new ArrayList<>();
        final ArrayList<Operation> operations = new ArrayList<>();

        // Families are concatenated in cart order; the row's adapter, in large-screen mode,
        // regroups them under each operation's header by operationId.
        for (CartOperationCrossSell operationCrossSell : cartCrossSell.cart) {
            productFamilies.addAll(operationCrossSell.productFamilies);
            operations.add(operationCrossSell.operation);
        }

        // The row is added only when at least one operation has families.
        if (!CollectionUtils.isEmptyList(productFamilies)) {
            cartCrossSellRowView.bind(productFamilies, operations);
            container.addView(cartCrossSellRowView);
        }
    }

    public final void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.cart_cross_sell_main_view, this);
        container = (LinearLayout) contentView.findViewById(R.id.cart_cross_sell_main_layout);
        titleView = (TextView) contentView.findViewById(R.id.cart_cross_sell_lbl);
    }
}
