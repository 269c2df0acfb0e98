/*
 * Shows one horizontal cross-sell row. init inflates the layout, finds the title and list, and
 * sets a horizontal layout manager with item spacing; bind then creates a new CartCrossSellAdapter
 * for the given families and operations and titles the row from the first operation.
 */
package com.garrinia.features.crosssell;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;

import java.util.ArrayList;

public class CartCrossSellRowView extends LinearLayout {

    public RecyclerView recyclerView;
    public TextView titleView;

    public CartCrossSellRowView(Context context) {
        super(context);
        init(context);
    }

    public void bind(ArrayList<ProductFamily> productFamilies, ArrayList<Operation> operations) {
        final CartCrossSellAdapter cartCrossSellAdapter = new CartCrossSellAdapter(getContext(), productFamilies, operations);
        // The hosting Context must implement CartCrossSellListener, since the cast throws
        // ClassCastException otherwise.
        cartCrossSellAdapter.setListener((CartCrossSellAdapter.CartCrossSellListener) getContext());
        recyclerView.setAdapter(cartCrossSellAdapter);
        // The title view may be absent from the inflated layout; when it is present, operations
        // must hold at least one element.
        if (titleView != null) {
            titleView.setText(operations.get(0).fullName);
        }
    }

    public final void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.cart_cross_sell_view, this);
        titleView = (TextView) view.findViewById(R.id.cart_cross_sell_operation);
        recyclerView = (RecyclerView) view.findViewById(R.id.cart_cross_cell_recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // relayouts of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingDecoration(getContext()));
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(Context context) {
            this.spacing = (int) ResourceUtils.dpToPx(context, 10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets 10dp on both sides, so neighbouring items sit 20dp apart and the
            // outer ones 10dp from the edges.
            outRect.left = outRect.right = spacing;
        }
    }
}
