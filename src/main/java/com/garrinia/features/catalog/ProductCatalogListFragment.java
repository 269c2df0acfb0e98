/*
 * Serves as the base for the catalog list screens: subclasses own the product list and how it is
 * drawn, while this class reads the operation and ArianeInfo from its arguments, settles the grid
 * span count and wires pull-to-refresh to the host's loadProducts. The host pushes data back
 * through setProductFamilies, applySearchResults and clearProducts. Picking a family can load its
 * stock and open model selection, whose result carries an added cart that is handed to
 * onProductAddedToCart. isTrackingEnabled also sends catalog-view analytics, built from the
 * current families, the operation and the marketing-insert preferences.
 */
package com.garrinia.features.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ViewCatalogPageEvent;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.catalog.adapter.ProductSpanProvider;
import com.garrinia.features.catalog.utils.CatalogUtils;
import com.garrinia.features.operation.model.MarketingInsert;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.ProductIdGenerator;
import com.garrinia.features.product.ProductModelSelectionActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.manager.UserSettings;
import com.garrinia.manager.abtesting.ABTestManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelPeopleTracker;
import com.garrinia.vpcore.tracking.mixpanel.SuperProperty;
import com.garrinia.ws.callbacks.product.GetStockByProductFamilyCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;
import com.garrinia.ws.result.product.Inventory;
import com.garrinia.ws.service.OldCatalogStockService;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.dornero.orderpipe.abstraction.dto.CartStatus;
import timber.log.Timber;

public abstract class ProductCatalogListFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = ProductCatalogListFragment.class.getSimpleName();

    public static final String PACKAGE_NAME = ProductCatalogListFragment.class.getPackage().getName();

    public static final String ARG_OPERATION = PACKAGE_NAME + ":ARG_OPERATION";
    public static final String ARG_ARIANE = PACKAGE_NAME + ":ARG_ARIANE";

    /**
     * Set in onAttach when the host implements ProductCatalogListCallback and cleared in onDetach.
     * While it is null, reloads do nothing.
     */
    public ProductCatalogListCallback callback;

    public Operation operation;

    public ArianeInfo ariane;

    /**
     * Number of grid columns. It starts at 2, and onCreate then replaces it with the saved display
     * mode.
     */
    public int spanCount = 2;

    public CatalogLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Unique per fragment instance. It keys the stock-display Mixpanel property and is passed to
     * model selection.
     */
    public final long stockDisplayId = ProductIdGenerator.nextId();

    public ProductFamily selectedFamily;

    public PriceDisplayHelper filterHelper;

    /**
     * Both must be set before use: onCreate dereferences localeManager, and isTrackingEnabled
     * reads marketingInsertProvider.
     */
    public OperationPreferences marketingInsertProvider;
    public LocaleManager localeManager;

    /**
     * Each call sends the catalog-view analytics as a side effect, then returns the base class's
     * answer unchanged.
     */
    @Override
    public boolean isTrackingEnabled() {
        int currentlyOutOfStock = 0;
        int currentlyInQueue = 0;
        // reflects the last product whose discount could be computed
        boolean discountDisplayed = false;
        List<ProductFamily> productFamilies = getProductFamilies();
        if (productFamilies != null) {
            for (ProductFamily family : productFamilies) {
                // Status 1 counts toward neither total. Status 2 counts as queued when the
                // operation's queue stock is active and as out of stock otherwise, and any other
                // status is out of stock. Statuses [1, 2, 5] with queue stock active give 1 queued
                // and 1 out of stock.
                switch (family.stockStatus) {
                    case 1:
                        break;
                    case 2:
                        if (operation.isQueueStockActive()) {
                            currentlyInQueue++;
                        } else {
                            currentlyOutOfStock++;
                        }
                        break;
                    default:
                        currentlyOutOfStock++;
                        break;
                }
                int discount;
                try {
                    discount = PriceFormatUtils.calculateDiscountPercentFloat(family.price, family.retailPrice);
                } catch (IllegalArgumentException e) {
                    // A family whose discount can't be computed is skipped only for the discount
                    // flag; its stock status was already counted above.
                    continue;
                }
                discountDisplayed = filterHelper.showPrice(discount);
            }
        }

        // Compute global tracking
        int totalProducts = CollectionUtils.sizeOf(getProductFamilies());
        boolean deliveryPassEligible = UserSettings.isCurrentOperationEligible();

        String stockDisplay = CatalogUtils.getStockLabel(operation, productFamilies);
        // Locale.US keeps the digits in ASCII whatever the device locale, so an id of 7 gives the
        // key STOCK_DISPLAY:7.
        String stockDisplayPropertyKey = String.format(Locale.US, "STOCK_DISPLAY:%d", stockDisplayId);

        MixPanelManager.getInstance(getContext())
                .addProperty("# of References", totalProducts)
                .addProperty(stockDisplayPropertyKey, stockDisplay);

        // The subclass type picks the event name and blanks fixedDeliveryPackage.
        boolean isSpecialEvent = this instanceof SpecialEventCatalogListFragment;

        MarketingInsert marketingInsert = marketingInsertProvider.getMarketingInsert();
        boolean isMarketingInsertCtaAvailable = marketingInsert != null && marketingInsert.getCallToActionOptions() != null;

        // fixedDeliveryPackage is null for special events or a missing operationDetail, and
        // otherwise true only when flatPriceTTC is above zero. discountDisplay needs both
        // operation eligibility and the flag from the last family whose discount was computed.
        createTrackingEvent(isSpecialEvent ? "View Special Event" : "View Catalogue Page")
                .access("Arborescence")
                .deliveryDate(operation.operationDetail == null ? null : operation.operationDetail.beginDelivery)
                .discountDisplay(operation.isEligibleDiscountPrice() && discountDisplayed)
                .display(MixpanelTrackingMapper.getThumbnailSizeLabel(spanCount, ResourceUtils.isLargeScreen(getContext())))
                .fixedDeliveryPackage(isSpecialEvent || operation.operationDetail == null ? null : operation.operationDetail.flatPriceTTC > 0.0F)
                .productsOutOfStockCount(currentlyOutOfStock)
                .productsStockAlertCount(currentlyInQueue)
                .operationId(operation.id)
                .outOfStockProducts(currentlyOutOfStock > 0)
                .stockDisplay(stockDisplay)
                .saleEligibleRanking(marketingInsertProvider.isAutoRankingActivated())
                .marketingInsertAvailable(marketingInsert != null)
                .marketingInsertCtaAvailable(isMarketingInsertCtaAvailable)
                .putProperty("Delivery Pass Eligible", deliveryPassEligible)
                .saleEligibleCrossSell(marketingInsertProvider.isAutoCrossSellActivated())
                .preopenedSales(operation.operationDetail != null && operation.operationDetail.isPreopening)
                .putProperty("Sales Eligible Media", ABTestManager.isInSalesAbMediaCatalog(operation.id))
                .track(getContext());

        MixpanelPeopleTracker.create(getContext())
                .trackSaleView(operation.getOperationCode());

        AnalyticsEventBus.publish(new ViewCatalogPageEvent(
            operation.getOperationCode(),
            operation.id
        ));

        return super.isTrackingEnabled();
    }

    /**
     * Builds the bundle that onCreate reads back under the same keys.
     */
    public static Bundle createArguments(Operation operation, ArianeInfo ariane) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPERATION, operation);
        args.putParcelable(ARG_ARIANE, ariane);
        return args;
    }

    public abstract List<ProductFamily> getProductFamilies();

    public abstract void clearProducts();

    public abstract void setProductFamilies(List<ProductFamily> productFamilies);

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Remembers the family, shows a delayed wait dialog and requests its stock; a null family does
     * nothing.
     */
    public void loadStockForFamily(ProductFamily productFamily) {
        if (productFamily == null) {
            return;
        }
        selectedFamily = productFamily;
        final GetStockByProductFamilyCallbacks getStock = new GetStockByProductFamilyCallbacks(getRequestContext(), selectedFamily) {
            @Override
            public void onRequestSuccess(HashMap<Integer, Inventory> inventoryMap, ProductFamily family) {
                // With inventory present, model selection opens under request code 100, which
                // onActivityResult matches. A null map shows a generic error dialog instead.
                if (inventoryMap != null) {
                    Intent startActivityIntent = ProductModelSelectionActivity.createSelectionIntent(
                            getRequestContext(),
                            OperationMappers.toOperationModel(operation),
                            family,
                            true,
                            false,
                            getStockDisplayId(ProductCatalogListFragment.this));

                    ProductCatalogListFragment.this.startActivityForResult(startActivityIntent, 100);
                } else {
                    AlertDialogs.createUnknownErrorDialog(getRequestContext(), null);
                }
            }
        };
        WaitDialog.showDelayed(getRequestContext());
        OldCatalogStockService.getStockByProductfamily(productFamily.id, this, getStock);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and non-null extras reaches the subclass. Any other
        // result is ignored, and the extracted cart may still be null.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                final CartStatus.ActiveCart result = data.getParcelableExtra("PRODUCT_ADDED_TO_CART_RESULT");
                onProductAddedToCart(result);
            }
        }
    }

    public abstract void onProductAddedToCart(CartStatus.ActiveCart result);

    public void applySearchResults(List<ProductFamilySearch> retrievedProducts, List<CatalogFilterItem> selectedFilters) {
        // Filtered families are built before the check, but with null or empty selectedFilters
        // they are discarded and the list is cleared.
        List<ProductFamily> products = ProductFamilyRepository.getInstance().getFilteredFamilies(retrievedProducts, operation.isQueueStockActive());
        if (CollectionUtils.isEmptyList(selectedFilters)) {
            clearProducts();
        } else {
            showSearchResults(retrievedProducts, selectedFilters, products);
        }
    }

    public abstract void showSearchResults(List<ProductFamilySearch> retrievedProducts, List<CatalogFilterItem> selectedFilters, List<ProductFamily> products);

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement the callback is only logged; callback stays null and
            // refreshes then do nothing.
            callback = (ProductCatalogListCallback) activity;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // localeManager must already be set here, as it is dereferenced before the arguments are
        // read.
        this.filterHelper = new PriceDisplayHelper(
            new OperationPreferences(requireContext()),
            this.localeManager.getCurrentCode()
        );

        Bundle args = getArguments();
        if (args != null) {
            operation = args.getParcelable(ARG_OPERATION);
            ariane = args.getParcelable(ARG_ARIANE);
        }

        // On a tablet, a saved 1 becomes 2 only when the host is OperationActivity; on other
        // devices a saved 3 becomes 2. A phone with a saved 3 therefore shows 2 columns, while a
        // tablet keeps 3.
        spanCount = PreferencesManager.getCatalogueDisplayMode();
        if (ResourceUtils.isTablet(getRequestContext())) {
            if (((getRequestContext() instanceof OperationActivity) && (spanCount == 1))) {
                spanCount = 2;
            }
        }
        else if (spanCount == 3) {
            spanCount = 2;
        }
        // Runs after the arguments are read, since it depends on ariane.
        trackCatalogAccess();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference stops reloads from calling into an activity the fragment has
        // left.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = view.findViewById(R.id.catalog_products_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        // The spinner's end position is offset by the catalog header height.
        swipeRefreshLayout.setProgressViewOffset(false, 0, getResources().getDimensionPixelOffset(R.dimen.product_catalog_header_height));
        // A pull asks the host to reload with this fragment's ariane, and the host delivers the
        // results through setProductFamilies.
        swipeRefreshLayout.setOnRefreshListener(this::requestProductsReload);

        recyclerView = view.findViewById(R.id.catalog_products_list);
        recyclerView.setHasFixedSize(true);
        // Built with the span count settled in onCreate; later changes go through setSpanCount and
        // applySpanCount.
        layoutManager = new CatalogLayoutManager(getRequestContext(), new ProductSpanProvider(requireContext()),spanCount);
        recyclerView.setLayoutManager(layoutManager);

        if (ResourceUtils.isLargeScreen(getRequestContext())) {
            // Enable options menu events.
            setHasOptionsMenu(true);
        }
    }

    public void requestProductsReload() {
        if (callback != null) {
            callback.loadProducts(ariane);
        }
    }

    /**
     * Sets the Access, Universe and Under Universe super properties from ariane. With
     * viewAllFromSale, Universe is set to view all and the under-universe property stays null;
     * with no ariane only Access is set.
     */
    public final void trackCatalogAccess() {
        MixPanelManager mixPanelManager = MixPanelManager.getInstance(getContext());
        mixPanelManager.addProperty("Access", "Catalog");
        if (ariane != null) {
            SuperProperty universeProperty;
            SuperProperty underUniverseProperty = null;
            if (ariane.viewAllFromSale) {
                universeProperty = new SuperProperty("Universe", "view all");
            } else {
                if (ariane.universe != null) {
                    universeProperty = new SuperProperty("Universe", ariane.universe.name);
                } else {
                    universeProperty = ariane.operationUniverse != null
                            ? new SuperProperty("Universe", ariane.operationUniverse.name) : null;
                }
                if (ariane.operationUniverse != null) {
                    underUniverseProperty = new SuperProperty("Under Universe", "view all universe");
                } else if (ariane.subUniverse != null) {
                    underUniverseProperty = new SuperProperty("Under Universe", ariane.subUniverse.name);
                }
            }
            mixPanelManager.putProperty(universeProperty);
            mixPanelManager.putProperty(underUniverseProperty);
        }
    }

    /**
     * Applies the same Universe and Under Universe rules as trackCatalogAccess as event
     * properties, but ariane must be non-null here because it is read without a check. Universe
     * and subUniverse set with no operationUniverse give Universe = the universe name and Under
     * Universe = the subUniverse name.
     */
    public MixpanelEvent2.EventBuilder createTrackingEvent(final String eventName) {
        final int totalProducts = CollectionUtils.sizeOf(getProductFamilies());
        final MixpanelEvent2.EventBuilder eventBuilder = MixpanelEvent2.EventBuilder.forEvent(eventName)
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation))
                .putProperty("# of References", totalProducts);

        if (ariane.viewAllFromSale) {
            eventBuilder.putProperty("Universe", "view all");
        }
        else {
            if (ariane.universe != null) {
                eventBuilder.putProperty("Universe", ariane.universe.name);
            }
            else if (ariane.operationUniverse != null) {
                eventBuilder.putProperty("Universe", ariane.operationUniverse.name);
            }

            if (ariane.operationUniverse != null) {
                eventBuilder.putProperty("Under Universe", "view all universe");
            }
            else if (ariane.subUniverse != null) {
                eventBuilder.putProperty("Under Universe", ariane.subUniverse.name);
            }
        }
        return eventBuilder;
    }

    /**
     * Saves the choice as the display mode so the next onCreate starts from it, then lets the
     * subclass relayout.
     */
    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        PreferencesManager.setCatalogueDisplayMode(this.spanCount);
        applySpanCount(this.spanCount);
    }

    public abstract void applySpanCount(int spanCount);

    /**
     * Active text uses the theme's primary color and inactive text dark gray; a null view is
     * ignored.
     */
    public void applyTextColor(TextView textView, boolean active) {
        if (textView != null) {
            if (active) {
                textView.setTextColor(ThemeKt.getThemePrimaryColor(textView.getContext()));
            } else {
                textView.setTextColor(ContextCompat.getColor(getRequestContext(), R.color.dark_gray));
            }
        }
    }

    /**
     * Static accessor that the stock callback uses to read this instance's stockDisplayId.
     */
    public static long getStockDisplayId(final ProductCatalogListFragment fragment) {
        return fragment.stockDisplayId;
    }
}
