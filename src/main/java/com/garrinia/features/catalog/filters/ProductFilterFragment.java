/*
 * Hosts the catalogue filter screen: a tabbed pager of filter checkboxes whose product families
 * are combined into the set of families that match the selection. Each toggle from the pager
 * adapter adds or removes the item's families in productFamiliesByFilter, keyed by filter.
 * collectSelectedItems intersects those per-filter lists, persists the checked item keys through
 * PreferencesManager and reports to the host activity through ProductFilterCallback. onCreate must
 * run before the view callbacks, since it reads the operation and ariane arguments, loads the
 * filters and creates the cache they use. The reset and validate buttons also send tracking events
 * built by createTrackingEvent.
 */
package com.garrinia.features.catalog.filters;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garrinia.R;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.model.CheckboxInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.widget.ViewPager;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.mixpanel.SuperProperty;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.Universe;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterCategory;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import timber.log.Timber;

public class ProductFilterFragment extends BaseFragment implements FiltersPagerAdapter.FilterCallback {

    /**
     * Also returned as the screen name by getScreenName.
     */
    public static final String TAG = ProductFilterFragment.class.getSimpleName();

    public static final String PACKAGE_NAME = ProductFilterFragment.class.getPackage().getName();
    /**
     * Argument keys are prefixed with the package name; newInstance writes both keys and onCreate
     * reads them.
     */
    public static final String ARG_OPERATION_KEY = PACKAGE_NAME + ":ARG_OPERATION";
    public static final String ARG_ARIANE_KEY = PACKAGE_NAME + ":ARG_ARIANE";

    /**
     * Loaded from ProductFamilyRepository in onCreate; when null, the view is inflated with no
     * button listeners and no pager.
     */
    public List<? extends CatalogFilter> filters;
    public ProductFilterCallback callback;
    public ViewPager viewPager;
    public Operation operation;
    public FiltersPagerAdapter pagerAdapter;
    /**
     * Product families contributed by the checked items of each filter. Within one list, families
     * accumulate as a union and repeat when two checked items share a family; collectSelectedItems
     * intersects across the lists.
     */
    public HashMap<CatalogFilter, ArrayList<ProductFamilySearch>> productFamiliesByFilter;
    public PriceDisplayHelper helper;
    public ArianeInfo ariane;

    /**
     * Parcours un tableau de filtres à la recherche d'un conteneur pour l'item spécifié
     *
     * @param item    Item à chercher
     * @param filters Liste des filtres qui peuvent contenir l'item
     * @return Le filtre contenant l'item indiquée s'il a été trouvé, null sinon
     */
    public static CatalogFilter findFilterContaining(CatalogFilterItem item, List<? extends CatalogFilter> filters) {
        // Filters are searched in list order, so the first filter holding the item wins; a
        // filter's direct items are checked before its category items.
        for (CatalogFilter filter : filters) {
            if (CollectionUtils.arrayContains(filter.getItems(), item)) {
                return filter;
            }

            CatalogFilterCategory[] categories = filter.getItemByCategories();
            if (categories != null) {
                for (CatalogFilterCategory cat : categories) {
                    if (CollectionUtils.arrayContains(cat.getItems(), item)) {
                        return filter;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds two JSON array properties to the event. "Filters List" holds every selected item name
     * in selection order. "Filters Category" holds the ids of the owning filters, each id once, in
     * first-seen order. For example, items M and L of filter size plus Red of filter colour give
     * names [M, L, Red] and categories [size, colour]. A null selection yields two empty arrays,
     * and an item with no owner in availableFilters counts only in the names.
     */
    public static MixpanelEvent2.EventBuilder addFilterProperties(MixpanelEvent2.EventBuilder event,
                                                                  List<? extends CatalogFilter> availableFilters,
                                                                  List<CatalogFilterItem> selectedItems) {
        JSONArray reference = new JSONArray();
        JSONArray filtercat = new JSONArray();
        List<String> filtercatAdded = new ArrayList<>();
        if (selectedItems != null) {

            for (CatalogFilterItem item : selectedItems) {
                reference.put(item.getName());
                // Track filter cat
                CatalogFilter owner = findFilterContaining(item, availableFilters);
                if (owner != null && !filtercatAdded.contains(owner.getId())) {
                    filtercatAdded.add(owner.getId());
                    filtercat.put(owner.getId());
                }
            }
        }
        event.putProperty("Filters Category", filtercat);
        event.putProperty("Filters List", reference);

        return event;
    }

    private void onResetClicked(View view) {
        // Tracking
        createTrackingEvent("Use Catalogue Filters")
                .putProperty("Stage", "Reinitialization")
                .track(getContext());

        resetFilters();
    }

    /**
     * Collects with isSaved true, so the checked keys are persisted and the host is notified
     * before the "Filtrer" stage event is tracked with the selection.
     */
    private void onValidateClicked(View view) {
        // Get selected filters
        List<CatalogFilterItem> selectedFilterItems = collectSelectedItems(true);

        // Tracking
        addFilterProperties(
                createTrackingEvent("Use Catalogue Filters")
                        .putProperty("Stage", "Filtrer"), filters, selectedFilterItems)
                .track(getContext());
    }

    /**
     * Operation and ariane go into the arguments bundle, which the platform restores when it
     * recreates the fragment; onCreate reads them back.
     */
    public static ProductFilterFragment newInstance(Operation operation, ArianeInfo ariane) {
        ProductFilterFragment f = new ProductFilterFragment();

        // Inject args
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPERATION_KEY, operation);
        args.putParcelable(ARG_ARIANE_KEY, ariane);
        f.setArguments(args);
        return f;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Rebuilds productFamiliesByFilter from saved keys made of the filter id followed by the item
     * id, the same concatenation that collectSelectedItems stores. Only items inside categories
     * are matched, and filters without categories are skipped. For example, if ids contains
     * "sizeM", item M of filter size adds its families to the size list, and that list is created
     * on the first match. Families are appended, so a non-empty cache grows rather than being
     * replaced.
     */
    public final void applyFilterIds(List<String> ids) {
        for (CatalogFilter filter : filters) {
            ArrayList<ProductFamilySearch> families = productFamiliesByFilter.get(filter);
            CatalogFilterCategory[] categories = filter.getItemByCategories();
            if (categories == null) {
                continue;
            }
            for (CatalogFilterCategory cat : categories) {
                CatalogFilterItem[] items = cat.getItems();
                for (CatalogFilterItem item : items) {
                    if (ids.contains(filter.getId() + item.getId())) {
                        if (families == null) {
                            families = new ArrayList<>();
                            productFamiliesByFilter.put(filter, families);
                        }
                        families.addAll(item.getProductFamilies());
                    }
                }
            }
        }
    }

    /**
     * Builds an event for the current operation. "# of References" is requested with a default of
     * -1 and attached only when its value differs from -1. When viewAllFromSale is set, Universe
     * is "view all" and Under Universe is omitted. Otherwise the universe name takes priority over
     * the operation universe name, and Under Universe is "view all universe" whenever an operation
     * universe is set, or else the sub-universe name. Requires operation and ariane from onCreate.
     */
    public MixpanelEvent2.EventBuilder createTrackingEvent(String type) {
        SuperProperty nbRefProperty = MixPanelManager.getInstance(getContext()).getOrCreateProperty(
                "# of References",
                -1
        );

        MixpanelEvent2.EventBuilder eventBuilder = MixpanelEvent2.EventBuilder.forEvent(type)
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(operation));
        if (-1 != (Integer) nbRefProperty.value) {
            eventBuilder.property2(nbRefProperty);
        }

        if (ariane.viewAllFromSale) {
            eventBuilder.putProperty("Universe", "view all");
        } else {
            if (ariane.universe != null) {
                eventBuilder.putProperty("Universe", ariane.universe.name);
            } else if (ariane.operationUniverse != null) {
                eventBuilder.putProperty("Universe", ariane.operationUniverse.name);
            }

            if (ariane.operationUniverse != null) {
                eventBuilder.putProperty("Under Universe", "view all universe");
            } else if (ariane.subUniverse != null) {
                eventBuilder.putProperty("Under Universe", ariane.subUniverse.name);
            }
        }
        return eventBuilder;
    }

    public final void setupViewPager(View v, Bundle savedInstanceState) {
        viewPager = v.findViewById(R.id.product_filter_tabs_viewpager);
        TabLayout tabs = v.findViewById(R.id.product_filter_titles_tabs);
        // The pager gets the filters with colour filters removed, and the tab visibility check
        // below counts that same list.
        List<? extends CatalogFilter> pagerFilters = helper.removeColorFilters(filters);
        // savedInstanceState lets the new adapter restore the selection it wrote in
        // onSaveInstanceState.
        pagerAdapter = new FiltersPagerAdapter(getContext(), pagerFilters, this,
                savedInstanceState);
        viewPager.setAdapter(pagerAdapter);


        // With exactly one pager filter, the tabs are hidden instead of being linked to the pager.
        if (pagerFilters.size() == 1) {
            tabs.setVisibility(View.GONE);
        } else {
            tabs.setupWithViewPager(viewPager);
        }
    }

    /**
     * Clears the adapter's checked items, the persisted status keys and the cached families, and
     * notifies the host that the filters were reset.
     */
    public void resetFilters() {
        // Uncheck all items
        pagerAdapter.clearSelection();

        // Only pages currently attached to the pager as RecyclerView children are refreshed here.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (viewPager.getChildAt(i) instanceof RecyclerView) {
                final RecyclerView.Adapter adapter = ((RecyclerView) viewPager.getChildAt(i)).getAdapter();
                adapter.notifyDataSetChanged();
            }
        }

        // Reset all preferences
        PreferencesManager.setStatusList(new ArrayList<>());

        if (callback != null) {
            callback.onFiltersReset();
        }

        // Reset cached values
        productFamiliesByFilter.clear();
    }

    /**
     * Computes the families matching the whole selection, and returns the checked items. Lists of
     * different filters are intersected by family id, so a family survives only if every filter
     * with a non-empty list contributed it: size giving {1,2,3} and colour giving {2,3,4} leave
     * {2,3}. Checked items come from the adapter's checkbox map, and their keys are added to or
     * removed from the status list, which is written back only when isSaved is true.
     */
    public final List<CatalogFilterItem> collectSelectedItems(boolean isSaved) {
        // Need products
        List<ProductFamilySearch> products = new ArrayList<>();

        // Saved status list
        List<String> statusList = PreferencesManager.getStatusList();

        List<CatalogFilterItem> items = new ArrayList<>();
        // Stays true while every filter's list is empty; in that case the host receives
        // onFiltersReset instead of results.
        boolean allFilterAreEmpties = true;
        // Compute intersection
        for (Map.Entry<CatalogFilter, ArrayList<ProductFamilySearch>> entry : productFamiliesByFilter.entrySet()) {
            if (CollectionUtils.isEmptyList(entry.getValue())) {
                continue;
            }

            // The first non-empty list seeds the result and later lists only remove from it, so
            // map iteration order does not change which ids survive.
            if (allFilterAreEmpties) {
                allFilterAreEmpties = false;
                products.addAll(entry.getValue());
            } else {
                // Remove products that are not found in list
                Iterator<ProductFamilySearch> iter = products.listIterator();
                while (iter.hasNext()) {
                    ProductFamilySearch p = iter.next();
                    boolean found = false;
                    for (ProductFamilySearch p2 : entry.getValue()) {
                        if (p2.id == p.id) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        iter.remove();
                    }
                }
            }
        }


        // Save selected items
        for (CheckboxInfo checkboxInfo : pagerAdapter.getCheckedItemsMap().values()) {
            if (checkboxInfo.isChecked) {
                // Keys of checked items are stored only for filters whose isSave returns true, but
                // unchecked keys are removed for every filter.
                if (checkboxInfo.decorator.isSave()) {
                    statusList.add(checkboxInfo.decorator.getId() + checkboxInfo.decoratorItem.getId());
                }
                items.add(checkboxInfo.decoratorItem);
            } else {
                statusList.remove(checkboxInfo.decorator.getId() + checkboxInfo.decoratorItem.getId());
            }
        }

        // Save preferences
        if (isSaved) {
            PreferencesManager.setStatusList(statusList);
        }

        // Remove duplicates
        List<ProductFamilySearch> uniqueList = new ArrayList<>(products.size());
        for (ProductFamilySearch familySearch : products) {
            boolean contains = false;
            for (ProductFamilySearch f : uniqueList) {
                if (familySearch.id == f.id) {
                    contains = true;
                    break;
                }
            }

            if (!contains) {
                uniqueList.add(familySearch);
            }

        }

        // Notify callback
        if (callback != null) {
            // An all-empty cache reports a reset even when some checked items contributed no
            // families.
            if (allFilterAreEmpties) {
                callback.onFiltersReset();
            } else {
                callback.onFiltersApplied(uniqueList, items);
            }
        }

        return items;
    }

    @Override
    public void onFilterToggled(CompoundButton buttonView, boolean isChecked) {
        // Only checkboxes tagged with a Pair are handled; the tag carries their filter and item.
        if (buttonView.getTag() == null) {
            return;
        }

        @SuppressWarnings("unchecked")
        Pair<CatalogFilter, CatalogFilterItem> filterItem = (Pair<CatalogFilter, CatalogFilterItem>) buttonView.getTag();
        CatalogFilter filter = filterItem.first;
        ArrayList<ProductFamilySearch> families = productFamiliesByFilter.get(filter);
        CatalogFilterItem item = filterItem.second;
        List<ProductFamilySearch> itemFamilies = item.getProductFamilies();

        // The filter's list is created on its first toggle and is kept after it empties again;
        // collectSelectedItems skips empty lists.
        if (families == null) {
            families = new ArrayList<>();
            productFamiliesByFilter.put(filter, families);
        }

        if (isChecked) {
            families.addAll(itemFamilies);
        } else {
            // Each family is removed once, matched by equals, so unchecking one item keeps copies
            // added by other checked items: if items A and B both add family 7, the list is [7,
            // 7], and unchecking A leaves [7].
            for (ProductFamilySearch f : itemFamilies) {
                int index = families.indexOf(f);
                if (index != -1) {
                    families.remove(index);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ProductFilterCallback is only logged; callback stays null
        // and every notification is skipped.
        try {
            callback = (ProductFilterCallback) context;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Price display helper
        helper = new PriceDisplayHelper(
                new OperationPreferences(requireContext()),
                LocaleManager.getManager().getCurrentCode()
        );

        Bundle args = getArguments();
        if (args != null) {
            operation = args.getParcelable(ARG_OPERATION_KEY);
            ariane = args.getParcelable(ARG_ARIANE_KEY);
        }

        // Retrieve available filters
        filters = ProductFamilyRepository.getInstance().getFilters();
        // The cache starts empty on each creation; onViewCreated replays saved selections into it.
        productFamiliesByFilter = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_product_filter, container, false);

        // Returning early leaves pagerAdapter null, which onViewCreated and onSaveInstanceState
        // check before using it.
        if (filters == null) {
            return v;
        }

        // Setup
        v.findViewById(R.id.product_filter_reset_btn).setOnClickListener(v1 -> onResetClicked(v1));

        v.findViewById(R.id.product_filter_validate_btn).setOnClickListener(v1 -> onValidateClicked(v1));

        setupViewPager(v, savedInstanceState);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter writes its checked state into the bundle, and setupViewPager hands that
        // bundle to the next adapter.
        if (pagerAdapter != null) {
            pagerAdapter.saveSelection(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved selections are replayed after the view exists. Without a pager adapter (no
        // filters), nothing is replayed.
        List<String> savedFilters = PreferencesManager.getStatusList();
        if (pagerAdapter != null && !CollectionUtils.isEmptyList(savedFilters)) {
            applyFilterIds(savedFilters);

            // With isSaved false, the replayed selection is reported to the host without rewriting
            // the saved status list.
            collectSelectedItems(false);
        }
    }

    /**
     * Interface chargée de notifier l'Activité parente des changements de filtres.
     */
    public interface ProductFilterCallback {

        /**
         * Déclenchée lorsque des filtres ont été appliqués
         *
         * @param productFamilies Liste des familles de produits correspondant aux filtres
         * @param selectedItems   Liste des filtres sélectionnés
         */
        void onFiltersApplied(List<ProductFamilySearch> productFamilies, List<CatalogFilterItem> selectedItems);

        /**
         * Déclenchée lorsque les filtres ont été réinitialisés
         */
        void onFiltersReset();
    }
}
