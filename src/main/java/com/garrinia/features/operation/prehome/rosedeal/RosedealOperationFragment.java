/*
 * Shows one Rosedeal operation as a header image, a toolbar logo and a vertical list of its
 * product families, with an optional footer that explains the operation alert. Its arguments
 * bundle carries the operation and product array, which onCreate unpacks into fields.
 * onViewCreated then wires those fields into RosedealProductListAdapter. A tap on a row flows from
 * the adapter's click listener through onProductClicked and notifyProductSelected to the host
 * activity, which onAttach captures as the callback.
 */
package com.garrinia.features.operation.prehome.rosedeal;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ViewProductPageEvent;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.common.utils.DrawableDividerDecoration;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamilyRosedeal;

import timber.log.Timber;

public class RosedealOperationFragment extends BaseFragment {
    public static final String TAG = RosedealOperationFragment.class.getSimpleName();
    public static final String PACKAGE_NAME = RosedealOperationFragment.class.getPackage().getName();
    /**
     * Argument keys are prefixed with the package name so they stay distinct from keys other code
     * may put in the same bundle.
     */
    public static final String OPERATION_ARG_KEY = PACKAGE_NAME + ":ARG_OPERATION";
    public static final String RZDL_PRODUCTS_ARG_KEY = PACKAGE_NAME + ":ARG_RZDL_PRODUCTS";
    /**
     * Filled in onCreate from the arguments; later lifecycle methods read it without a null check,
     * so they rely on newInstance having been used.
     */
    public Operation operation;
    public ProductFamilyRosedeal[] rosedeals;
    /**
     * Created in onViewCreated; onProductClicked reads products from it by position.
     */
    public RosedealProductListAdapter adapter;
    /**
     * The host activity when it implements the callback interface, otherwise null; cleared in
     * onDetach.
     */
    public RosedealOperationCallback callback;
    public ImageView headerImage;
    public Toolbar toolbar;
    public VPImageView toolbarIcon;
    public RecyclerView recyclerView;

    public RosedealOperationFragment() {
        // required empty constructor
    }

    /**
     * Create a new instance of the fragment
     *
     * @param operation       Operation to display
     * @param rosedealProduct Rosedeal product list (several products)
     * @return a new instance of RosedealOperationFragment
     */
    public static RosedealOperationFragment newInstance(final Operation operation, final ProductFamilyRosedeal[] rosedealProduct) {
        // Stores both values in the arguments bundle rather than in fields, so onCreate can read
        // them back whenever the fragment instance is created again.
        RosedealOperationFragment fragment = new RosedealOperationFragment();
        Bundle args = new Bundle();
        args.putParcelable(OPERATION_ARG_KEY, operation);
        args.putParcelableArray(RZDL_PRODUCTS_ARG_KEY, rosedealProduct);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public String getTrackingScreenName() {
        // Before onCreate has read the operation there is no name; with operation id 42 the result
        // is "page_accueil_42".
        return operation != null ? StringUtils.format("page_accueil_%d", operation.id) : null;
    }

    @Nullable
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Every call sends a "View Product Page" event, and the reference count is the number of
        // product families, via CollectionUtils.lengthOf.
        MixpanelEvent2.EventBuilder.forEvent("View Product Page")
                .operationId(operation.id)
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation))
                .crossSellDisplay(false)
                .crossSellDisplay(false)
                .saleEligibleCrossSell(false)
                .putProperty("# of References", CollectionUtils.lengthOf(rosedeals))
                .preopenedSales(operation.operationDetail.isPreopening)
                .track(getContext());

        AnalyticsEventBus.publish(new ViewProductPageEvent());

        // Tracking side effects happen regardless, and the enabled flag itself comes from the base
        // class.
        return super.isTrackingEnabled();
    }

    /**
     * Forwards a selection to the host only when a callback exists and the product's stockStatus
     * is 1, the same status that bindStock shows as available; any other status is ignored.
     */
    public final void notifyProductSelected(ProductFamilyRosedeal productFamilyRosedeal) {
        // only notify callback if product is available
        if (callback != null && productFamilyRosedeal.stockStatus == 1) {
            callback.onProductSelected(productFamilyRosedeal);
        }
    }

    /* OVERRIDE */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback interface is only logged, so the fragment
        // still works but selections go nowhere.
        try {
            callback = (RosedealOperationCallback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            operation = getArguments().getParcelable(OPERATION_ARG_KEY);
            // Parcelable arrays come back typed as Parcelable[], which cannot be cast to
            // ProductFamilyRosedeal[], so the elements are copied into a correctly typed array.
            Parcelable[] parcelables = getArguments().getParcelableArray(RZDL_PRODUCTS_ARG_KEY);
            if (parcelables != null) {
                rosedeals = CollectionUtils.copyParcelables(new ProductFamilyRosedeal[parcelables.length], parcelables);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The views are looked up here and used in onViewCreated, after setupToolbar has
        // configured the toolbar.
        View result = inflater.inflate(R.layout.fragment_operation_rosedeal, container, false);
        recyclerView = result.findViewById(R.id.operation_rosedeal_list);
        headerImage = result.findViewById(R.id.operation_header_img);
        toolbarIcon = result.findViewById(R.id.toolbar_icon);
        toolbar = result.findViewById(R.id.toolbar);
        return result;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(toolbar);

        // Tablets show the operation logo in the header, while phones show the first product's
        // first picture at large size.
        if (ResourceUtils.isTablet(requireActivity())) {
            MediaImagesKt.loadImage(
                    headerImage,
                    operation.getLogo(),
                    RosedealOperationFragment::headerLogoOptions
            );
        } else {
            // Requires rosedeals to hold at least one product with at least one picture.
            MediaImagesKt.loadImageDefault(headerImage, rosedeals[0].pictures[0].getLargeUrl());
        }

        // The adapter is built from the fields read in onCreate.
        adapter = new RosedealProductListAdapter(getRequestContext(), rosedeals);
        // The adapter reports positions only for product rows, so onProductClicked can look the
        // product up directly.
        adapter.setOnItemClickListener(this::onProductClicked);

        recyclerView.setLayoutManager(new LinearLayoutManager(getRequestContext()));
        // The list size does not change during layout here, except when the footer is added, and
        // that goes through notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);

        DrawableDividerDecoration dividerItemDecoration = new DrawableDividerDecoration(getRequestContext(), R.drawable.divider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

        // The footer is added only when the operation has an alert message; its title and text
        // come from string resources whose names are derived from that message.
        String alertMsg = operation.operationDetail.alertMsg;
        if (!TextUtils.isEmpty(alertMsg)) {
            View footerView = LayoutInflater.from(getRequestContext()).inflate(R.layout.view_operation_footer_item, recyclerView, false);
            TextView footerTitle = footerView.findViewById(R.id.operation_footer_title_lbl);
            TextView footerText = footerView.findViewById(R.id.operation_footer_text_lbl);

            footerTitle.setText(ResourceStrings.getStringByName(getContext(), ResourceStrings.titleKey(alertMsg)));

            // The text resource is treated as a format string that receives the formatted flat
            // price including tax.
            String priceTTC = PriceFormatUtils.formatCurrency(operation.operationDetail.flatPriceTTC, getRequestContext());
            footerText.setText(StringUtils.format(ResourceStrings.getStringByName(getContext(), ResourceStrings.textKey(alertMsg)), priceTTC));
            // Adding the footer after setAdapter is fine, because setFooterView refreshes the
            // whole list.
            adapter.setFooterView(footerView);
        }

        // The layout may not contain a toolbar icon, so the logo is loaded only when the view was
        // found.
        if (toolbarIcon != null) {
            MediaImagesKt.loadImage(
                    toolbarIcon,
                    operation.getLogo(),
                    RosedealOperationFragment::toolbarLogoOptions
            );
        }

    }

    /**
     * Shows the black Rosedeal logo as a placeholder while the toolbar logo loads, and returns the
     * same builder it was given.
     */
    public static DorneroImageRequestBuilder toolbarLogoOptions(DorneroImageRequestBuilder vpImageViewPlaceholderRequestBuilder) {
        vpImageViewPlaceholderRequestBuilder.setPlaceholderResId(R.drawable.ic_logo_rosedeal_black);
        return vpImageViewPlaceholderRequestBuilder;
    }

    /**
     * Same placeholder as the toolbar, used for the tablet header logo.
     */
    public static DorneroImageRequestBuilder headerLogoOptions(DorneroImageRequestBuilder vpImageViewPlaceholderRequestBuilder) {
        vpImageViewPlaceholderRequestBuilder.setPlaceholderResId(R.drawable.ic_logo_rosedeal_black);
        return vpImageViewPlaceholderRequestBuilder;
    }

    /**
     * Click handler passed to the adapter, which turns a list position into a product.
     */
    private void onProductClicked(View view, int position) {
        notifyProductSelected(adapter.getProduct(position));
    }


    /**
     * Must be implemented by the host activity, which onAttach casts to this type.
     */
    public interface RosedealOperationCallback {

        /**
         * Notify that the user has selected a product from the list
         *
         * @param product selected product family
         */
        void onProductSelected(ProductFamilyRosedeal product);
    }
}
