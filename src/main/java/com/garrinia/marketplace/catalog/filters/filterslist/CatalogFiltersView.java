/*
 * Wraps the filter list layout: it finds the toolbar, list, reset text and display button, builds
 * the adapter from the filters, and forwards taps to a CatalogFilterController. Range changes
 * reported by the adapter toggle both the reset link's visibility and the display button's enabled
 * state. The controller can be detached once the hosting view goes away.
 */
package com.garrinia.marketplace.catalog.filters.filterslist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFiltersAdapter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

import java.util.List;

public class CatalogFiltersView {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView reinitializeView;
    public Button displayResultsButton;
    public CatalogFiltersAdapter adapter;

    public CatalogFilterController controller;

    /**
     * Views are bound before the controller is stored, so the click listeners are in place from
     * the start.
     */
    public CatalogFiltersView(View view, CatalogFilterController controller) {
        bindViews(view);
        recyclerView.setHasFixedSize(true);
        this.controller = controller;
    }

    public final void bindViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.filters_list);
        reinitializeView = view.findViewById(R.id.toolbar_reinitialize);
        displayResultsButton = view.findViewById(R.id.filters_display_results);

        reinitializeView.setOnClickListener(this::onReinitializeClicked);
        displayResultsButton.setOnClickListener(this::onDisplayResultsClicked);

    }

    private void onReinitializeClicked(View v) {
        controller.onReinitializeFilters();
    }

    private void onDisplayResultsClicked(View view) {
        applyFilters();
    }

    public void detachController() {
        controller = null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Requires setFilters to have run, since the adapter is created there. The adapter applies its
     * range selections before the controller is told to apply.
     */
    public void applyFilters() {
        adapter.applyRangeSelections();
        controller.onApplyFilters();
    }

    public void setFilters(List<CatalogFilter> filters) {
        adapter = new CatalogFiltersAdapter(filters, new CatalogFiltersAdapter.OnFilterTypeSelection() {
            @Override
            public void onFilterSelected(CatalogFilter filter) {
                // Checked because detachController can clear the controller while the adapter
                // still reports selections.
                if (getController(CatalogFiltersView.this) != null) {
                    getController(CatalogFiltersView.this).onFilterSelected(filter);
                }
            }

            @Override
            public void onRangeSelectionChanged(boolean hasRangeValues) {
                setReinitializeVisible(hasRangeValues);
                setDisplayEnabled(hasRangeValues);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static accessor that the anonymous adapter listener uses to read the current controller.
     */
    public static CatalogFilterController getController(CatalogFiltersView view) {
        return view.controller;
    }

    public void setReinitializeVisible(boolean reinitializeVisible) {
        if (reinitializeVisible) {
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            reinitializeView.setVisibility(View.GONE);
        }
    }

    public void setDisplayEnabled(boolean enabled) {
        displayResultsButton.setEnabled(enabled);
    }

}
