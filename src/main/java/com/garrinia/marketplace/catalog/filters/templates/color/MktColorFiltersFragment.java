/*
 * Screen that lets the user pick values of one color filter, then apply or clear them. newInstance
 * puts the filter into the arguments, onCreate reads it back, and onViewCreated builds a
 * ColorFilterAdapter whose entries start selected when the shared SelectedFilters already holds
 * them. The adapter calls onSelectionChanged when the selection turns empty or non-empty, which
 * toggles the results button and the reinitialize action. The results button writes the selection
 * back to SelectedFilters and then tells the host activity through CatalogFiltersCallback, which
 * is held only between onAttach and onDetach.
 */
package com.garrinia.marketplace.catalog.filters.templates.color;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.ui.common.utils.SpacingDecoration;

/**
 * <b>MktColorFiltersFragment</b>
 *
 * Fragment for filters of the type COLOR.<br/>
 */
public class MktColorFiltersFragment extends BaseFragment implements ColorFilterAdapter.ColorFilterSelectedCallback {

    public static final String TAG = MktColorFiltersFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktColorFiltersFragment.class.getName();
    /**
     * The key is prefixed with the full class name, so it stays distinct from keys built the same
     * way by other classes.
     */
    public static final String ARG_FILTERS_KEY = CLASS_NAME + ":ARG_FILTERS";

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView reinitializeView;
    public Button resultsButton;

    public CatalogFilter filter;
    public ColorFilterAdapter adapter;
    public CatalogFiltersCallback callback;

    /**
     * Required empty public constructor
     */
    public MktColorFiltersFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @param filter The filter this fragment is to display
     * @return A new instance of fragment MktColorFiltersFragment.
     */
    public static MktColorFiltersFragment newInstance(CatalogFilter filter) {
        MktColorFiltersFragment fragment = new MktColorFiltersFragment();
        Bundle args = new Bundle();
        // CatalogFilter goes into the Bundle as a Parcelable, so the fragment gets it back from
        // its arguments even after being recreated.
        args.putParcelable(ARG_FILTERS_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }

    // region LifeCycle
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            callback = (CatalogFiltersCallback) context;
        } catch (ClassCastException e) {
            // The exception is rethrown with a message naming the context, so a host that lacks
            // the callback fails at attach time rather than on the first apply.
            throw new ClassCastException(context.toString() + " must implement CatalogFiltersCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, filter stays null; newInstance is the path that sets them.
        if (getArguments() != null) {
            filter = getArguments().getParcelable(ARG_FILTERS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_color_filters, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The adapter reads SelectedFilters while building its entries, so the initial selection
        // reflects filters that were already applied.
        adapter = new ColorFilterAdapter(filter, this);
        recyclerView.setAdapter(adapter);
        SpacingDecoration itemDecoration = new SpacingDecoration(getContext(), R.dimen.margin_xlarge);
        recyclerView.addItemDecoration(itemDecoration);

        // The initial state mirrors what onSelectionChanged would set. When nothing is selected,
        // the reinitialize view keeps the visibility given by the layout.
        if (!adapter.noneSelected()){
            setResultsEnabled(true);
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            setResultsEnabled(false);
        }

        setHasOptionsMenu(true);
        setupToolbar(toolbar);
        ((ToolbarBaseActivity) requireActivity()).restoreNavigationIcon();
        titleView.setText(filter.name);
    }
    // endregion

    public final void initViews(@NonNull View view) {
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.toolbar_title);
        reinitializeView = view.findViewById(R.id.toolbar_reinitialize);
        recyclerView = view.findViewById(R.id.color_filter_list);
        resultsButton = view.findViewById(R.id.color_filter_results_btn);

        reinitializeView.setOnClickListener(this::onReinitializeClick);
        resultsButton.setOnClickListener(this::onResultsClick);
    }

    /**
     * Apply the current selection of items in the adapter.
     */
    public void applyFilters() {
        // SelectedFilters is updated before the host is notified, so the host sees the new
        // selection when onFiltersApplied runs.
        adapter.applySelection();
        callback.onFiltersApplied();
    }

    /**
     * @param enable Sets the enable state of the results button with this param.
     */
    public final void setResultsEnabled(boolean enable) {
        resultsButton.setEnabled(enable);
    }

    // region Listeners
    private void onReinitializeClick(View view) {
        // The adapter resets every entry, redraws the list and calls onSelectionChanged(false),
        // which disables the results button and hides this view.
        adapter.clearSelection();
    }

    private void onResultsClick(View view) {
        applyFilters();
    }
    // endregion

    // region ColorFilterSelectedCallback
    @Override
    public void onSelectionChanged(boolean isAtLeastOne) {
        // This gets true as soon as any entry is selected and false only once none is left, so the
        // button is enabled exactly while a selection exists.
        setResultsEnabled(isAtLeastOne);
        if (isAtLeastOne) {
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            reinitializeView.setVisibility(View.GONE);
        }
    }
    // endregion
}
