/*
 * Hosts a two-level filter screen on one RecyclerView. The main level is
 * SpecialEventFiltersAdapter. Template 2 filters swap in a SpecialEventFilterAdapter sub-list, and
 * the validate and reset buttons are re-pointed at each swap. Applying filters combines the
 * selection map into product families, ORed within a filter and ANDed across filters. It keeps the
 * selected items that match, passes both to the host's ProductFilterCallback, and may send a
 * tracking event. Filters are loaded in onCreate, and the adapter is built in onViewCreated. The
 * selection and open sub-filter are saved in onSaveInstanceState and restored in
 * onViewStateRestored.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.catalog.filters.ProductFilterFragment;
import com.garrinia.locale.LocaleManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.SuperProperty;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterCategory;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import timber.log.Timber;

public class SpecialEventProductFilterFragment extends BaseFragment implements SpecialEventFiltersAdapter.SpecialEventFiltersAdapterListener {

    public static final String TAG = SpecialEventProductFilterFragment.class.getSimpleName();
    /**
     * Prefix for the argument and state keys below, so they do not clash with other bundle
     * entries.
     */
    public static final String PACKAGE_NAME = SpecialEventProductFilterFragment.class.getPackage().getName();

    public static final String ARG_OPERATION_KEY = PACKAGE_NAME + ":ARG_OPERATION";
    public static final String ARG_ARIANE_KEY = PACKAGE_NAME + ":ARG_ARIANE";
    public static final String ARG_FILTER_ID_KEY = PACKAGE_NAME + ":ARG_FILTER_ID";
    public static final String SAVE_CATEGORY_KEY = PACKAGE_NAME + ":SAVE_CATEGORY";

    /**
     * Main filter list, created in onViewCreated and reused whenever the sub-list is closed.
     */
    public SpecialEventFiltersAdapter filtersAdapter;
    /**
     * Sub-list adapter, non-null only while a template 2 filter is open.
     */
    public SpecialEventFilterAdapter categoryAdapter;
    public ProductFilterFragment.ProductFilterCallback callback;
    public Operation operation;
    public ArianeInfo arianeInfo;
    public List<? extends CatalogFilter> filters;
    /**
     * Filter whose sub-list is showing. It receives the sub-list's selection on confirm and is
     * saved so the sub-list can be reopened after recreation.
     */
    public CatalogFilter selectedSubFilter;

    public TextView filterNameLabel;
    public RecyclerView filterList;
    public View closeButton;
    public View validateButton;
    public View resetButton;

    public static SpecialEventProductFilterFragment newInstance(final Operation operation, final ArianeInfo arianeInfo) {
        final SpecialEventProductFilterFragment fragment = new SpecialEventProductFilterFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_OPERATION_KEY, operation);
        args.putParcelable(ARG_ARIANE_KEY, arianeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds item ids that onViewCreated preselects, but only on first creation.
     */
    public static SpecialEventProductFilterFragment newInstanceWithFilters(final Operation operation, final ArianeInfo arianeInfo, final String[] filterIds) {
        final SpecialEventProductFilterFragment fragment = newInstance(operation, arianeInfo);
        final Bundle args = fragment.getArguments();

        if (args != null) {
            args.putStringArray(ARG_FILTER_ID_KEY, filterIds);
        }

        return fragment;
    }

    /**
     * Returns the first filter whose direct items, or any category's items, contain the item by
     * equals, or null if none does.
     */
    public static CatalogFilter findFilterForItem(final CatalogFilterItem itemToFind, final List<? extends CatalogFilter> filters) {
        for (final CatalogFilter filter : filters) {
            if (CollectionUtils.arrayContains(filter.getItems(), itemToFind)) {
                return filter;
            }

            final CatalogFilterCategory[] filterCategories = filter.getItemByCategories();

            if (filterCategories != null) {
                for (final CatalogFilterCategory category : filterCategories) {
                    if (CollectionUtils.arrayContains(category.getItems(), itemToFind)) {
                        return filter;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Filters List gets every selected item's name. Filters Category gets each owning filter's
     * name once, deduplicated by id. For example, items a and b of filter F and c of G give [a, b,
     * c] and [F, G].
     */
    public static MixpanelEvent2.EventBuilder addAnalyticsFilters(final MixpanelEvent2.EventBuilder eventBuilder, final List<? extends CatalogFilter> allFilters, final List<CatalogFilterItem> selectedFilters) {
        final JSONArray filterNames = new JSONArray();
        final JSONArray categoryNames = new JSONArray();
        final List<String> categoryIds = new ArrayList<>();

        if (selectedFilters != null) {
            for (final CatalogFilterItem filter : selectedFilters) {
                filterNames.put(filter.getName());
                final CatalogFilter category = findFilterForItem(filter, allFilters);
                if (category != null && !categoryIds.contains(category.getId())) {
                    categoryIds.add(category.getId());
                    categoryNames.put(category.getName());
                }
            }
        }

        eventBuilder.putProperty("Filters Category", categoryNames);
        eventBuilder.putProperty("Filters List", filterNames);

        return eventBuilder;
    }

    /**
     * Each filter with a non-empty selection contributes the union of its items' families, which
     * is intersected with the running result. For example, F selects {p1,p2} and {p3}, and G
     * selects {p2,p4}, giving [p2]. The result is null when no filter has a selection and empty
     * when nothing survives.
     */
    public static ArrayList<ProductFamilySearch> intersectProductFamilies(final Map<CatalogFilter, List<CatalogFilterItem>> selectedItemsByFilter) {
        ArrayList<ProductFamilySearch> pfIntersection = null;

        for (final CatalogFilter filter : selectedItemsByFilter.keySet()) {
            final List<CatalogFilterItem> items = selectedItemsByFilter.get(filter);

            if (CollectionUtils.isEmptyList(items)) {
                continue;
            }

            final Set<ProductFamilySearch> filterPFs = new HashSet<>();

            for (final CatalogFilterItem item : items) {
                filterPFs.addAll(item.getProductFamilies());
            }

            pfIntersection = intersectWith(pfIntersection, filterPFs);

            // filter returned no product families -> intersection is necessarily empty
            if (CollectionUtils.isEmptyList(pfIntersection)) {
                // The break is required, not just a shortcut. intersectWith treats an empty list
                // like none yet and would restart from the next filter's families.
                break;
            }
        }

        return pfIntersection;
    }

    /**
     * An empty or null list is replaced by a new copy of selectedFamilies. Otherwise the given
     * list is trimmed in place and returned.
     */
    public static ArrayList<ProductFamilySearch> intersectWith(final ArrayList<ProductFamilySearch> families, final Collection<ProductFamilySearch> selectedFamilies) {
        if (CollectionUtils.isEmptyList(families)) {
            return new ArrayList<>(selectedFamilies);
        } else {
            final Iterator<ProductFamilySearch> iter = families.listIterator();

            while (iter.hasNext()) {
                if (!selectedFamilies.contains(iter.next())) {
                    iter.remove();
                }
            }

            return families;
        }
    }

    /**
     * Opens the sub-list for a template 2 filter on the same RecyclerView and re-points both
     * buttons at sub-list actions. The category adapter is given the main adapter's selection map
     * itself.
     */
    @Override
    public void onFilterSelected(final CatalogFilter filter) {
        final HashMap<CatalogFilter, List<CatalogFilterItem>> selectedStrings;

        selectedSubFilter = filter;
        closeButton.setVisibility(View.VISIBLE);
        filterNameLabel.setText(filter.getName());

        selectedStrings = filtersAdapter.getSelectedItems();
        categoryAdapter = new SpecialEventFilterAdapter(operation, filter);
        categoryAdapter.setSelectionMap(selectedStrings);
        filterList.setAdapter(categoryAdapter); // display a list of the categories
        validateButton.setOnClickListener(this::onSubFilterConfirmClick); // set confirm button from subfilter to apply categoryFilter.
        resetButton.setOnClickListener(this::onSubFilterResetClick); // set reset button to this new list.
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Returns to the main list. It does not re-point the buttons, so callers must do that
     * afterwards.
     */
    public final void clearSubFilter() {
        // exit categoryFilter
        categoryAdapter = null;
        selectedSubFilter = null;

        // exit filter
        closeButton.setVisibility(View.GONE);
        filterNameLabel.setText(getLocalizedString(R.string.mobile_sales_catalog_button_filter_open));
        filterList.setAdapter(filtersAdapter);
    }

    /**
     * Items are kept only if one of their families lies in the intersection. When it is null or
     * empty, no items are kept and the host receives it as is.
     */
    public final void applyFilters(final boolean log) {
        final Map<CatalogFilter, List<CatalogFilterItem>> selectedStrings = filtersAdapter.getSelectedItems();
        final ArrayList<ProductFamilySearch> pfIntersection = intersectProductFamilies(selectedStrings );
        final ArrayList<CatalogFilterItem> selectedItems = new ArrayList<>();

        if (!CollectionUtils.isEmptyList(pfIntersection)) {
            for (CatalogFilter filter : selectedStrings.keySet()) {
                final List<CatalogFilterItem> items = selectedStrings.get(filter);

                if (CollectionUtils.isEmptyList(items)) {
                    continue;
                }
                for (CatalogFilterItem item : items) {
                    if (CollectionUtils.containsAny(item.getProductFamilies(), pfIntersection)) {
                        selectedItems.add(item);
                    }
                }
            }
        }

        // log is false for preselection and state restore, so only a user pressing validate is
        // tracked.
        if (log) {
            addAnalyticsFilters(
                    createTrackingEvent("Use Special Event Filters")
                            .putProperty("Stage", "Filter"),
                    filters,
                    selectedItems
            ).track(getContext());
        }

        if (callback != null) {
            callback.onFiltersApplied(pfIntersection, selectedItems);
        }
    }

    /**
     * Searches only direct items, matching ids case-insensitively and skipping items without
     * product families. Each match replaces the filter's entry, so each filter keeps at most its
     * last match. The selection is then applied without tracking. filters must be non-null.
     */
    public final void preselectFilters(final String[] filtersPassedByArguments) {
        final HashMap<CatalogFilter, List<CatalogFilterItem>> filtersToSelect = new HashMap<>();

        for (final CatalogFilter filter : filters) {
            final CatalogFilterItem[] filterItems = filter.getItems();

            if (filterItems == null) {
                continue;
            }

            for (final CatalogFilterItem filterItem : filterItems) {
                for (final String filterId : filtersPassedByArguments) {
                    if (filterId.equalsIgnoreCase(filterItem.getId())
                            && !CollectionUtils.isEmptyList(filterItem.getProductFamilies())) {
                        final ArrayList<CatalogFilterItem> selectedItems = new ArrayList<>();

                        selectedItems.add(filterItem);

                        filtersToSelect.put(filter, selectedItems);

                        break;
                    }
                }
            }
        }

        filtersAdapter.setSelectedItems(filtersToSelect);
        applyFilters(false);
    }

    /**
     * The reference count is added only when its super property is not the default -1. Universe
     * values come from arianeInfo, which must be non-null.
     */
    public MixpanelEvent2.EventBuilder createTrackingEvent(final String eventName) {
        final SuperProperty productCountProperty = MixPanelManager.getInstance(getContext())
                .getOrCreateProperty("# of References", -1);
        final MixpanelEvent2.EventBuilder eventBuilder = MixpanelEvent2.EventBuilder.forEvent(eventName)
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation));

        if (-1 != (Integer) productCountProperty.value) {
            eventBuilder.property2(productCountProperty);
        }

        // A view-all-from-sale path sends only Universe. Otherwise Universe prefers universe over
        // operationUniverse, and Under Universe prefers the fixed view-all value when
        // operationUniverse is set.
        if (arianeInfo.viewAllFromSale) {
            eventBuilder.putProperty("Universe", "view all");
        } else {
            if (arianeInfo.universe != null) {
                eventBuilder.putProperty("Universe", arianeInfo.universe.name);
            } else if (arianeInfo.operationUniverse != null) {
                eventBuilder.putProperty("Universe", arianeInfo.operationUniverse.name);
            }
            if (arianeInfo.operationUniverse != null) {
                eventBuilder.putProperty("Under Universe", "view all universe");
            } else if (arianeInfo.subUniverse != null) {
                eventBuilder.putProperty("Under Universe", arianeInfo.subUniverse.name);
            }
        }

        return eventBuilder;
    }

    //region Listeners
    private void onCloseButtonClick(final View view) {
        closeSubFilter();
    }

    private void onValidateButtonClick(final View view) {
        applyAndTrack();
    }

    private void onResetAllClick(final View view) {
        resetAll();
    }

    private void onSubFilterConfirmClick(final View view) {
        confirmSubFilter();
    }

    private void onSubFilterResetClick(final View view) {
        resetSubFilter();
    }

    private void onApplyButtonClick(final View view) {
        applyAndTrack();
    }

    private void onResetButtonClick(final View view) {
        resetAll();
    }
    //endregion

    public final void closeSubFilter() {
        clearSubFilter();
        validateButton.setOnClickListener(this::onApplyButtonClick);
        resetButton.setOnClickListener(this::onResetButtonClick);
    }

    /**
     * Stores the sub-list's selection under the open filter in the shared map and passes it back
     * so rows are rebuilt, then closes the sub-list. Buttons are re-pointed even when no sub-list
     * is open.
     */
    public final void confirmSubFilter() {
        if (categoryAdapter != null) {
            final ArrayList<CatalogFilterItem> selectedItems = categoryAdapter.getSelectedItems();
            final HashMap<CatalogFilter, List<CatalogFilterItem>> itemsByFilter = filtersAdapter.getSelectedItems();

            itemsByFilter.put(selectedSubFilter, selectedItems);
            filtersAdapter.setSelectedItems(itemsByFilter);

            clearSubFilter();
        }

        // From SubFilter
        validateButton.setOnClickListener(this::onApplyButtonClick); // set confirm button from category to apply all filters.
        resetButton.setOnClickListener(this::onResetButtonClick); // set reset button.
    }

    public final void applyAndTrack() {
        applyFilters(true);
    }

    /**
     * Clears only the open sub-list's selection. The main map is not touched until confirm.
     */
    public final void resetSubFilter() {
        if (categoryAdapter != null) {
            categoryAdapter.clearSelection();
        }
    }

    /**
     * Clears every selection and tells the host. The sub-list, if open, stays shown.
     */
    public final void resetAll() {
        filtersAdapter.reset();
        if (callback != null) {
            callback.onFiltersReset();
        }
        createTrackingEvent("Use Special Event Filters")
                .putProperty("Stage", "Reinitialization")
                .track(getContext());
    }

    //region Android Lifecycle
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the callback. Otherwise the error is logged,
            // callback stays null, and apply and reset skip it.
            callback = (ProductFilterFragment.ProductFilterCallback) context;
        } catch (final ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            operation = args.getParcelable(ARG_OPERATION_KEY);
            arianeInfo = args.getParcelable(ARG_ARIANE_KEY);
        }
        // Loaded from the shared repository. It may be null, which gives an empty main list and
        // skips preselection.
        filters = ProductFamilyRepository.getInstance().getFilters();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialevent_product_filter, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        filtersAdapter.saveState(outState);
        outState.putParcelable(SAVE_CATEGORY_KEY, selectedSubFilter);
        if (categoryAdapter != null) {
            categoryAdapter.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        filterNameLabel = (TextView) view.findViewById(R.id.product_filter_name_lbl);

        closeButton = view.findViewById(R.id.product_filter_close_btn);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this::onCloseButtonClick);

        filterList = view.findViewById(R.id.product_filter_list);
        filterList.setHasFixedSize(true);

        final PriceDisplayHelper priceDisplayHelper = new PriceDisplayHelper(new OperationPreferences(requireContext()), LocaleManager.getManager().getCurrentCode());
        // Color filters are removed only from the adapter's list. The filters field keeps the full
        // list for preselection and analytics.
        filtersAdapter = new SpecialEventFiltersAdapter(operation, priceDisplayHelper.removeColorFilters(filters));
        filtersAdapter.setListener(this);

        filterList.setAdapter(filtersAdapter);

        validateButton = view.findViewById(R.id.product_filter_validate_btn);
        validateButton.setOnClickListener(this::onValidateButtonClick);

        resetButton = view.findViewById(R.id.product_filter_reset_btn);
        resetButton.setOnClickListener(this::onResetAllClick);

        Bundle args = getArguments();

        // do not preselect filter if they were already selected else it will lose current selection.
        if (savedInstanceState == null && args != null) {
            // Ids given through newInstanceWithFilters; absent for the plain newInstance.
            final String[] filtersPassedByArguments = args.getStringArray(ARG_FILTER_ID_KEY);

            if (filters != null && filtersPassedByArguments != null) {
                preselectFilters(filtersPassedByArguments);
            }
        }
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Create or restore Filters and SubFilters list.
        if (savedInstanceState != null) {
            filtersAdapter.restoreState(savedInstanceState);

            selectedSubFilter = savedInstanceState.getParcelable(SAVE_CATEGORY_KEY);
            if (selectedSubFilter != null) {
                // Recreates categoryAdapter, which must exist before its state is restored on the
                // next line.
                onFilterSelected(selectedSubFilter);
                categoryAdapter.restoreState(savedInstanceState);
            }
            applyFilters(false);
        }
    }
    //endregion

}
