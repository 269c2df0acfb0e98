/*
 * Holds the cart footer's views: a total label, a delivery fees label, a progress indicator and a
 * nested RecyclerView driven by the injected CartAdapter. The constructor binds the views, then
 * adds item decorations. Each decoration decides, from the view types of a row and its neighbours
 * in the adapter, whether that row gets a transparent gap, a line, an inset line or a dot divider.
 * On large screens it also adds a vertical divider and pads the list to sit between two guidelines
 * once they are laid out. The adapter is attached on the first setItems call. detach releases the
 * adapter's presenter before the base class detaches.
 */
package com.garrinia.marketplace.purchase.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapter;
import com.garrinia.marketplace.purchase.cart.model.CartElement;
import com.garrinia.ui.common.utils.DotDividerDecoration;
import com.garrinia.ui.common.utils.DrawableDividerDecoration;
import com.garrinia.ui.common.utils.VerticalDividerDecoration;

import java.util.List;

public class MktCartFooterViewHolder extends DetachableViewHolder {

    /**
     * Nullable because detach clears it, and the holder can also be built without one;
     * onValidationClick checks for null before each use.
     */
    @Nullable
    public MktCartContract.MktCartPresenter presenter;
    public final CartAdapter adapter;

    public TextView totalLabel;
    public TextView deliveryFeesLabel;
    public RecyclerView recyclerView;
    public Guideline leftGuideline;
    public Guideline rightGuideline;
    public View progressBar;

    public MktCartFooterViewHolder(View itemView, @Nullable MktCartContract.MktCartPresenter presenter, @NonNull CartAdapter adapter) {
        super(itemView);
        bindViews(itemView);
        this.presenter = presenter;
        this.adapter = adapter;

        // The list's own size does not follow its contents, so RecyclerView can skip re-measuring
        // itself when the adapter reports changes.
        recyclerView.setHasFixedSize(true);
        // All four decorations read view types from the same adapter, so they only give correct
        // results once setItems has filled it.
        recyclerView.addItemDecoration(new TransparentDividerDecoration(getContext()));
        recyclerView.addItemDecoration(new SectionSpacingDecoration(getContext()));
        recyclerView.addItemDecoration(new ProductDividerDecoration(getContext()));
        recyclerView.addItemDecoration(new DeliveryGapDecoration(getContext()));
        // On large screens the guidelines are only positioned after layout, so updatePadding is
        // posted through postIfAttached instead of being run here.
        if (ResourceUtils.isLargeScreen(getContext())) {
            recyclerView.addItemDecoration(new FooterDividerDecoration(getContext()));
            postIfAttached(leftGuideline, this::updatePadding);
        }
    }

    /**
     * The validation button asks the presenter to refresh the cart. After detach the presenter is
     * null and a click does nothing.
     */
    private void onValidationClick(View v) {
        if (presenter != null) {
            presenter.refreshCart();
        }
    }

    /**
     * Turns the guideline edges into horizontal padding. For example, with leftGuideline's right
     * edge at 120, rightGuideline's left edge at 960 and the list's right edge at 1080, the
     * padding is 120 on the left and 1080 - 960 = 120 on the right. The values are absolute left
     * and right, not start and end.
     */
    private void updatePadding() {
        int startPadding = leftGuideline.getRight();
        int endPadding = rightGuideline.getLeft();
        recyclerView.setPadding(startPadding, 0, recyclerView.getRight() - endPadding, 0);
    }

    /**
     * Called from the constructor before presenter and adapter are assigned. This is safe because
     * it only reads views and stores a click listener that looks up presenter when it is clicked.
     */
    public final void bindViews(View itemView) {
        totalLabel = (TextView) itemView.findViewById(R.id.cart_total_lbl);
        deliveryFeesLabel = (TextView) itemView.findViewById(R.id.cart_delivery_fees_lbl);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.cart_recyclerview);
        leftGuideline = (Guideline) itemView.findViewById(R.id.guideline_left);
        rightGuideline = (Guideline) itemView.findViewById(R.id.guideline_right);
        progressBar = itemView.findViewById(R.id.cart_progress_bar);

        Button validationButton = (Button) itemView.findViewById(R.id.cart_validation_btn);
        validationButton.setOnClickListener(this::onValidationClick);

        TextView securePayment = (TextView) itemView.findViewById(R.id.cart_secure_payment_label);
        Context context = itemView.getContext();
        // The padlock is placed on the start side, so it moves to the right in right-to-left
        // layouts.
        final Drawable lockDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_cart_padlock_vect);
        securePayment.setCompoundDrawablesRelativeWithIntrinsicBounds(lockDrawable, null, null, null);
    }

    /**
     * The adapter's presenter is released first, then this holder's reference is dropped. Only
     * after that does the base class detach, so no cart callback keeps a stale presenter.
     */
    @Override
    public void detach() {
        if (adapter != null) {
            adapter.releasePresenter();
        }
        presenter = null;

        super.detach();
    }

    public void setDeliveryFees(String deliveryFees) {
        deliveryFeesLabel.setText(deliveryFees);
    }

    /**
     * The adapter is attached only once, on the first call. Later calls only pass the new list to
     * updateItems, which diffs it against the current one.
     */
    public void setItems(List<CartElement> items) {
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.updateItems(items);
    }

    public void setTotal(String total) {
        totalLabel.setText(total);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the progress bar takes no space while hidden.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards to the adapter, which toggles only the product and header rows through payloads.
     */
    public void setRemoveMode(boolean removeMode) {
        if (adapter != null) {
            adapter.setRemoveMode(removeMode);
        }
    }

    // View types: 0 header, 1 merchant, 2 product offer, 3 delivery, 4 footer
    public class TransparentDividerDecoration extends DrawableDividerDecoration {

        public TransparentDividerDecoration(@NonNull Context context) {
            super(context, R.drawable.divider_transparent_20dp);
        }

        /**
         * Gives a gap before each merchant or footer row, except when the current row is the
         * header. For types [0,1,2,3,1,2,4], position 0 is the header and gets no gap. Position 3
         * (next is 1) and position 5 (next is 4) do get one. The last row never gets a gap.
         */
        @Override
        public boolean isDividerAt(int position) {
            int itemCount = adapter.getItemCount();
            int nextPosition = position + 1;
            if (nextPosition < itemCount) {
                if (adapter.getItemViewType(position) != 0) {
                    int nextItemViewType = adapter.getItemViewType(nextPosition);
                    return nextItemViewType == 1 || nextItemViewType == 4;
                }
            }
            return false;
        }
    }

    public class ProductDividerDecoration extends DrawableDividerDecoration {

        public ProductDividerDecoration(@NonNull Context context) {
            super(context, R.drawable.divider);
        }

        /**
         * Needs a previous and a next row, so the first and last positions return false. For types
         * [0,1,2,3,1,2,4]: position 1 has header before it and product after it, so false.
         * Position 3 is followed by a merchant, so true. Position 4 is a merchant after a
         * non-header row, so true. Position 5 is followed by the footer, so true.
         */
        @Override
        public boolean isDividerAt(int position) {
            int itemCount = adapter.getItemCount();
            if (position > 0 && position + 1 < itemCount) {

                int previousItemViewType = adapter.getItemViewType(position - 1);
                int itemViewType = adapter.getItemViewType(position);
                int nextItemViewType = adapter.getItemViewType(position + 1);

                return nextItemViewType == 4
                        || (itemViewType != 0 && nextItemViewType == 1)
                        || (previousItemViewType != 0 && itemViewType == 1);
            }
            return false;
        }

        /**
         * Returns true for every view type except merchant (1).
         */
        @Override
        public boolean isDividerAfter(int position) {
            return adapter.getItemViewType(position) != 1;
        }
    }

    public class SectionSpacingDecoration extends DrawableDividerDecoration {

        public SectionSpacingDecoration(@NonNull Context context) {
            super(context, R.drawable.divider);
            // The 16 is converted to pixels with the outer holder's context rather than the
            // constructor argument.
            setHorizontalInset(ResourceUtils.getPixelSize(MktCartFooterViewHolder.this.getContext(), 16));
        }

        /**
         * Draws a line only between two consecutive product rows, or between a product row and the
         * delivery row that follows it. For types [2,2,3], positions 0 and 1 match, and position 2
         * has no next row.
         */
        @Override
        public boolean isDividerAt(int position) {
            int itemCount = adapter.getItemCount();
            if (position + 1 < itemCount) {
                int itemViewType = adapter.getItemViewType(position);
                int nextItemViewType = adapter.getItemViewType(position + 1);
                return itemViewType == 2 && (nextItemViewType == 2 || nextItemViewType == 3);
            }
            return false;
        }
    }

    public class FooterDividerDecoration extends VerticalDividerDecoration {

        public FooterDividerDecoration(@NonNull Context context) {
            super(context, R.drawable.divider_vertical);
        }

        /**
         * Every row except the footer (4) gets the vertical divider, including rows such as the
         * header.
         */
        @Override
        public boolean isDividerAt(int position) {
            return adapter.getItemViewType(position) != 4;
        }
    }

    public class DeliveryGapDecoration extends DotDividerDecoration {

        public DeliveryGapDecoration(@NonNull Context context) {
            super(context);
            setSideInset(ResourceUtils.getPixelSize(MktCartFooterViewHolder.this.getContext(), 16));
        }

        /**
         * A dotted gap goes only where a delivery row is directly followed by a product row. This
         * separates one seller's delivery block from the next product group.
         */
        @Override
        public boolean isDividerAt(int position) {
            int itemCount = adapter.getItemCount();
            int nextItemPosition = position + 1;
            if (nextItemPosition >= itemCount) {
                return false;
            }
            int itemViewType = adapter.getItemViewType(position);
            int nextItemViewType = adapter.getItemViewType(nextItemPosition);
            return itemViewType == 3 && nextItemViewType == 2;
        }
    }
}
