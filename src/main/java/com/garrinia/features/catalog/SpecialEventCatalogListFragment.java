/*
 * Lists a special event's catalog and passes its family ids on to the filter screen. When filters
 * exist, it shows a tutorial popup near the top end of the view, and the popup closes itself after
 * seven seconds. The ids travel from newInstance through the arguments bundle to onCreate, then
 * into createFilterFragment. Product taps send tracking events before moving on to the parent's
 * stock loading or the callback. The popup and its timer live in fields so that onDestroyView can
 * close and cancel them.
 */
package com.garrinia.features.catalog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidVersion;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.catalog.specialevent.filters.SpecialEventProductFilterFragment;
import com.garrinia.model.ArianeInfo;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;

public class SpecialEventCatalogListFragment extends ClassicCatalogListFragment {

    public static final String CANONICAL_NAME = SpecialEventCatalogListFragment.class.getCanonicalName();
    /**
     * Prefixing the key with the canonical class name keeps it apart from keys the parent puts in
     * the same bundle.
     */
    public static final String ARG_FILTER_ID = CANONICAL_NAME + ":ARG_FILTER_ID";

    /**
     * Stays null until onCreate reads the arguments, and stays null if the bundle holds no array
     * under ARG_FILTER_ID.
     */
    public String[] filterIds = null;
    public PopupWindow popupWindow;
    public Handler handler;

    private void showTutorialPopup() {

        // This runs as a posted task from onViewCreated, so the fragment may already be detached
        // by the time it executes.
        if (!isAdded()) {
            return;
        }

        final int xOffset = getResources().getDimensionPixelOffset(R.dimen.margin_xlarge);
        // Uses two and a half header heights, truncated to an int: a 40 px header gives an offset
        // of 100 px from the top.
        final int yOffset = (int) (getResources().getDimension(R.dimen.product_catalog_header_height) * 2.5);

        final PopupWindow popupWindow = createTutorialPopup();

        popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.END, xOffset, yOffset);
    }

    public static SpecialEventCatalogListFragment newInstance(Operation operation, ArianeInfo ariane, String[] familyIds) {
        SpecialEventCatalogListFragment fragment = new SpecialEventCatalogListFragment();
        final Bundle args = ProductCatalogListFragment.createArguments(operation, ariane);
        args.putStringArray(ARG_FILTER_ID, familyIds);

        fragment.setArguments(args);

        return fragment;
    }

    public final PopupWindow createPopup(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimationStyle);

        // An empty ColorDrawable background is set only before Marshmallow; outside touches are
        // enabled on every version.
        if (AndroidVersion.isAtLeastMarshmallow() == false) {
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        return popupWindow;
    }

    public final PopupWindow createTutorialPopup() {
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View cartView = inflater.inflate(R.layout.popup_catalog_filters_tuto, null);
        cartView.setBackground(ContextCompat.getDrawable(cartView.getContext(), R.drawable.bg_infobulle_blue_up));
        // The field keeps the latest popup so onDestroyView can dismiss it; a second call replaces
        // the reference to the earlier one.
        popupWindow = createPopup(cartView);
        handler = new Handler();
        // The handler is bound to the calling thread's looper and dismisses the popup after 7000
        // ms, unless onDestroyView clears its callbacks first.
        handler.postDelayed(popupWindow::dismiss, 7000);
        return popupWindow;
    }

    @Override
    public void onProductSelected(final ProductFamily productFamily) {
        // The discount flag comes from salesManager, using the operation's discount eligibility
        // and both prices; the search-access flag is always false here.
        createTrackingEvent("Fast Start Add To Cart")
                .putProperty("Product", productFamily.getProductLabel())
                .putProperty("Product Family ID", productFamily.id)
                .putProperty("Product Price", productFamily.price)
                .putProperty("Search result access", Boolean.FALSE)
                .discountDisplay(salesManager.shouldDisplay(
                        operation.isEligibleDiscountPrice(),
                        productFamily.price,
                        productFamily.retailPrice))
                .track(getContext());

        super.loadStockForFamily(productFamily);
    }

    @Override
    public void onProductIndexChanged(ProductFamily productFamily, int position) {
        createTrackingEvent("Click Product Thumbnail")
                .putProperty("Product", productFamily.getProductLabel())
                .putProperty("Product Family ID", productFamily.id)
                .putProperty("Product Price", productFamily.price)
                .productPosition(position)
                .stockStatus(productFamily.hasStock())
                .discountDisplay(salesManager.shouldDisplay(
                        operation.isEligibleDiscountPrice(),
                        productFamily.price,
                        productFamily.retailPrice))
                .discountRate(PriceFormatUtils.calculateDiscountPercent(
                        productFamily.price,
                        productFamily.retailPrice))
                .saleEligibleRanking(marketingInsertProvider.isAutoRankingActivated())
                .preopenedSales(operation.operationDetail != null && operation.operationDetail.isPreopening)
                .track(getContext());

        // The callback may be absent; the tracking event above is sent either way.
        if (callback != null) {
            callback.onProductFamilySelected(productFamily, ariane, productSearches, position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();

        if (bundle != null) {
            filterIds = bundle.getStringArray(ARG_FILTER_ID);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup is closed and pending dismiss tasks are dropped before the parent tears down
        // the view, so the delayed dismiss no longer fires after the view is gone.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hasFilters() && filterTextView != null) {
            // Posting runs the popup later on the view's message queue, after onViewCreated has
            // returned.
            filterTextView.post(this::showTutorialPopup);
        }
    }

    @Override
    public BaseFragment createFilterFragment() {
        // A missing id array is replaced by an empty one, so the filter fragment never receives
        // null.
        return SpecialEventProductFilterFragment.newInstanceWithFilters(operation, ariane, filterIds != null ? filterIds : new String[0]);
    }
}
