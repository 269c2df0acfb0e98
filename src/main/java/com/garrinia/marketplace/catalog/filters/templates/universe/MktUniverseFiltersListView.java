/*
 * Holds the views of the universe filter screen and wires them to a UniverseFiltersAdapter.
 * setFilter builds the adapter and sets the initial button state. After that, the adapter's
 * onSelectionChanged enables results and shows or hides reinitialize. The click handlers use
 * adapter, so setFilter must run before the user can tap. Results saves the selection and then
 * calls ActivityResultCallback.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

public class MktUniverseFiltersListView implements UniverseFiltersAdapter.UniverseFilterSelectedCallback {

    public UniverseFiltersAdapter adapter;
    public RecyclerView list;
    public Button resultsButton;
    public TextView titleView;
    public TextView reinitializeView;
    public Toolbar toolbar;

    public ActivityResultCallback callback;


    public MktUniverseFiltersListView(View view, ActivityResultCallback callback) {
        bindViews(view);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip re-measuring on updates.
        list.setHasFixedSize(true);
        this.callback = callback;
    }

    //region Click handling

    private void onReinitializeClick(View view) {
        adapter.clearSelection();
    }

    private void onResultsClick(View view) {
        applyFilters();
    }

    //endregion

    //region Initialisation

    public final void bindViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        list = view.findViewById(R.id.category_filter_list);
        titleView = view.findViewById(R.id.toolbar_title);
        reinitializeView = view.findViewById(R.id.toolbar_reinitialize);
        resultsButton = view.findViewById(R.id.category_filter_results_btn);
        reinitializeView.setOnClickListener(this::onReinitializeClick);
        resultsButton.setOnClickListener(this::onResultsClick);
    }

    //endregion

    //region Callback from UniverseFilterAdapter

    @Override
    public void onSelectionChanged(boolean hasItemsChecked) {
        if (hasItemsChecked) {
            // GONE, not INVISIBLE, so the hidden action frees its toolbar space.
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            reinitializeView.setVisibility(View.GONE);
        }
        setResultsEnabled(hasItemsChecked);
    }

    //endregion

    public void detach() {
        // Drops the reference to the owning fragment once that fragment's views are destroyed.
        this.callback = null;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void applyFilters() {
        // Selection reaches SelectedFilters before the fragment is told.
        adapter.saveSelection();
        callback.onFiltersApplied();
    }

    public void setFilter(CatalogFilter filter) {
        // set filter
        adapter = new UniverseFiltersAdapter(filter, this);
        list.setAdapter(adapter);

        // update view
        if (!adapter.noneSelected()) {
            setResultsEnabled(true);
            reinitializeView.setVisibility(View.VISIBLE);
        } else {
            setResultsEnabled(false);
        }
    }

    public final void setResultsEnabled(boolean enabled) {
        resultsButton.setEnabled(enabled);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface ActivityResultCallback {
        void onFiltersApplied();
    }
}
