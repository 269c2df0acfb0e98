/*
 * Shows the list of catalog filters and routes the user's actions. Opening a filter pushes a
 * template-specific detail fragment onto the back stack in the filters container; applying
 * forwards to the host; resetting clears the shared SelectedFilters before telling the host. The
 * host is captured in onAttach as a CatalogFiltersCallback, and a CatalogFiltersView built in
 * onViewCreated owns the widgets. The reset link shows when anything is selected, while the
 * display button starts enabled only for a complete template 6 range.
 */
package com.garrinia.marketplace.catalog.filters.filterslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.filters.templates.color.MktColorFiltersFragment;
import com.garrinia.marketplace.catalog.filters.templates.facette.MktFacetteFiltersFragment;
import com.garrinia.marketplace.catalog.filters.templates.indexed.MktIndexedFiltersFragment;
import com.garrinia.marketplace.catalog.filters.templates.list.MktListFiltersFragment;
import com.garrinia.marketplace.catalog.filters.templates.universe.MktUniverseFiltersListFragment;
import com.garrinia.utils.FragmentNavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class MktCatalogFiltersListFragment extends BaseFragment implements CatalogFilterController {

    public static final String TAG = MktCatalogFiltersListFragment.class.getSimpleName();

    public static final String CLASS_NAME = MktCatalogFiltersListFragment.class.getName();

    /**
     * Bundle key, built from the full class name.
     */
    public static final String ARGS_FILTERS = CLASS_NAME + ":ARG_FILTERS";

    /**
     * Filters read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    public List<CatalogFilter> filters;

    public CatalogFiltersView filtersView;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    public CatalogFiltersCallback callback;

    public static MktCatalogFiltersListFragment newInstance(List<CatalogFilter> filters) {
        MktCatalogFiltersListFragment fragment = new MktCatalogFiltersListFragment();

        Bundle b = new Bundle();
        // A null list becomes an empty one, and the copy into an ArrayList is the type
        // putParcelableArrayList takes.
        final List<CatalogFilter> filterArgs = filters == null ? new ArrayList<>() : filters;
        ArrayList<CatalogFilter> args = new ArrayList<>(filterArgs);
        b.putParcelableArrayList(ARGS_FILTERS, args);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * True when some filter has template 6 and the shared state holds two entries for its id, a
     * min and a max. Example: a template 6 filter with id 12 and stored entries (12, 10) and (12,
     * 90) gives true; a single such entry gives false.
     */
    public final boolean hasSelectedTemplate6Filter() {
        SelectedFilters selectedFilters = SelectedFilters.getInstance();

        if (CollectionUtils.isEmptyList(filters)) {
            return false;
        }

        for (CatalogFilter filter : filters) {
            if (filter.template == 6 && selectedFilters.getRangePair(filter.id) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReinitializeFilters() {
        // Cleared before the callback, so the host's tracking sees the reset selection.
        SelectedFilters.getInstance().clear();
        callback.onReinitialized();
    }

    @Override
    public void onFilterSelected(CatalogFilter filter) {
        // Templates 1 to 5 each open their own fragment; any other template, such as 6, opens
        // nothing here.
        switch (filter.template) {
            case 1:
                FragmentNavigationUtils.addFragmentToBackStack(getBaseActivity(),
                        MktUniverseFiltersListFragment.newInstance(filter),
                        R.id.filters_container,
                        0,
                        0
                );
                break;
            case 2:
                FragmentNavigationUtils.addFragmentToBackStack(getBaseActivity(),
                        MktFacetteFiltersFragment.newInstance(filter),
                        R.id.filters_container,
                        0,
                        0
                );
                break;
            case 3:
                FragmentNavigationUtils.addFragmentToBackStack(getBaseActivity(),
                        MktColorFiltersFragment.newInstance(filter),
                        R.id.filters_container,
                        0,
                        0
                );
                break;
            case 4:
                FragmentNavigationUtils.addFragmentToBackStack(getBaseActivity(),
                        MktListFiltersFragment.newInstance(filter),
                        R.id.filters_container,
                        0,
                        0
                );
                break;
            case 5:
                FragmentNavigationUtils.addFragmentToBackStack(getBaseActivity(),
                        MktIndexedFiltersFragment.newInstance(filter),
                        R.id.filters_container,
                        0,
                        0
                );
                break;
        }
    }

    @Override
    public void onApplyFilters() {
        callback.onFiltersApplied();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CatalogFiltersCallback; otherwise attaching fails with
        // a ClassCastException naming the context.
        try {
            this.callback = (CatalogFiltersCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CatalogFiltersCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            filters = args.getParcelableArrayList(ARGS_FILTERS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_catalog_filters_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view's reference to this fragment, so later adapter events no longer reach it.
        filtersView.detachController();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filtersView = new CatalogFiltersView(view, this);
        // The adapter comes first; the two calls after it set the starting state that later range
        // events from the adapter overwrite.
        filtersView.setFilters(filters);
        filtersView.setReinitializeVisible(SelectedFilters.getInstance().hasSelectedFilters());
        // The display button stays disabled unless a complete template 6 range is already stored.
        filtersView.setDisplayEnabled(hasSelectedTemplate6Filter());
        ((KawaUiTextView) view.findViewById(R.id.toolbar_title)).setTranslatableRes(R.string.mobile_marketplace_catalog_filter_title);
        setHasOptionsMenu(true);
        setupToolbar(filtersView.getToolbar());
        ((ToolbarBaseActivity) requireActivity()).showCloseNavigationIcon();

    }
}
