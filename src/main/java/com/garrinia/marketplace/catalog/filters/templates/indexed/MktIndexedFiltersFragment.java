/*
 * Shows one catalog filter's values in a searchable list and lets the user check, clear and apply
 * them. The filter comes from the arguments in onCreate, the adapter is built from it in
 * onViewCreated, and each text change either narrows or rebuilds the list. Selection changes come
 * back from the adapter through onSelectionChanged, which enables the results button and shows the
 * reset button. The results button stores the selection and tells the host activity, which must
 * implement CatalogFiltersCallback.
 */
package com.garrinia.marketplace.catalog.filters.templates.indexed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.CatalogFiltersCallback;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

public class MktIndexedFiltersFragment extends BaseFragment
        implements IndexedFilterAdapter.IndexedFilterSelectedCallback {

    public static final String TAG = MktIndexedFiltersFragment.class.getSimpleName();
    public static final String CLASS_NAME = MktIndexedFiltersFragment.class.getName();
    /**
     * The key under which newInstance stores the Parcelable filter and onCreate reads it.
     */
    public static final String FILTERS_ARG_KEY = CLASS_NAME + ":ARG_FILTERS";
    public CatalogFilter filter;
    /**
     * Set from the host in onAttach and cleared in onDetach.
     */
    public CatalogFiltersCallback callback;
    public IndexedFilterAdapter adapter;

    public RecyclerView resultsList;
    public EditText searchField;
    public Button resultsButton;
    public TextView toolbarTitle;
    public TextView reinitializeButton;
    public Toolbar toolbar;
    public View noResultView;

    public MktIndexedFiltersFragment() {
        // Mandatory empty constructor
    }

    /**
     * Creates a new instance of this fragment with a filter
     * @param filter the filter to display
     * @return the instance filled with the data
     */
    public static MktIndexedFiltersFragment newInstance(CatalogFilter filter) {
        MktIndexedFiltersFragment fragment = new MktIndexedFiltersFragment();
        Bundle args = new Bundle();
        args.putParcelable(FILTERS_ARG_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onViewCreated reads filter.values and filter.name, so the fragment needs the
            // arguments that newInstance sets.
            filter = getArguments().getParcelable(FILTERS_ARG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_indexed_filters, container, false);
    }

    @Override
    public boolean consumesBackPress() {
        // Hides the keyboard before the base class decides whether the back press is consumed.
        KeyboardUtils.hideKeyboard(requireActivity());
        return super.consumesBackPress();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        adapter = new IndexedFilterAdapter(filter, this);
        resultsList.setAdapter(adapter);
        // Rows can start selected from SelectedFilters, so the initial button state is taken from
        // the adapter rather than assumed empty.
        if (!adapter.hasNoneSelected()) {
            setResultsEnabled(true);
            reinitializeButton.setVisibility(View.VISIBLE);
        } else {
            setResultsEnabled(false);
        }
        searchField.setOnTouchListener(new ClearTextOnTouchListener());
        searchField.setOnEditorActionListener(new KeyboardUtils.SearchActionListener() {
            @Override
            public void onSearch() {
                KeyboardUtils.hideKeyboard(getContext(), searchField);
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            // The text length after the previous change, kept across calls to tell a growing query
            // from a shrinking one.
            public int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                noResultView.setVisibility(View.GONE);
                // A shorter or equal length, or replaced text, means the query may have widened,
                // so the list is rebuilt from allItems; a pure insertion only narrows the list.
                if (previousLength != 0 && (previousLength >= s.length() || before != 0)) {
                    // Example: typing "ap" after "a" gives previousLength 1, length 2 and before
                    // 0, so the list is filtered in place. Deleting back to "a" gives 2 >= 1, so
                    // the list is rebuilt, and replacing one character has before 1 and also
                    // rebuilds. The first change after an empty field has previousLength 0 and
                    // filters in place.
                    adapter.resetAndFilter(s);
                } else {
                    adapter.filter(s);
                }
                // The empty view is hidden at the start of each change and shown when nothing
                // matches.
                if (adapter.getItemCount() == 0) noResultView.setVisibility(View.VISIBLE);
                // Stored last, so the next change compares against this text.
                previousLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });
        setHasOptionsMenu(true);
        setupToolbar(toolbar);
        ((ToolbarBaseActivity) requireActivity()).restoreNavigationIcon();
        toolbarTitle.setText(filter.name);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public final void bindViews(View view) {
        resultsList = view.findViewById(R.id.indexed_filter_list);
        noResultView = view.findViewById(R.id.indexed_filter_noresult);
        toolbar = view.findViewById(R.id.toolbar);
        toolbarTitle = view.findViewById(R.id.toolbar_title);
        reinitializeButton = view.findViewById(R.id.toolbar_reinitialize);
        searchField = view.findViewById(R.id.search_indexed_filter);
        resultsButton = view.findViewById(R.id.indexed_filter_results_btn);
        reinitializeButton.setOnClickListener(this::onReinitializeClicked);
        resultsButton.setOnClickListener(this::onResultsClicked);
    }

    private void onReinitializeClicked(View view) {
        // Clears every row, including hidden ones, and disables results through
        // onSelectionChanged(false).
        adapter.clearSelection();
    }

    private void onResultsClicked(View view) {
        resetFilters();
    }

    public void resetFilters() {
        // Stores all rows, including those hidden by the query, in SelectedFilters before the host
        // is told the filters were applied.
        adapter.applySelection();
        callback.onFiltersApplied();
    }

    public final void setResultsEnabled(boolean isEnabled) {
        resultsButton.setEnabled(isEnabled);
    }

    /**
     * Results is enabled and reset is shown only while a value, shown or hidden by a query, is
     * checked.
     */
    @Override
    public void onSelectionChanged(boolean selected) {
        setResultsEnabled(selected);
        if (selected) {
            reinitializeButton.setVisibility(View.VISIBLE);
        } else {
            reinitializeButton.setVisibility(View.GONE);
        }

    }

    // Clears the text when the end drawable is tapped
    public static class ClearTextOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                EditText editText = (EditText) view;
                // Index 2 of the compound drawables is the right-hand drawable, and its width sets
                // the tap zone at the field's right edge.
                int drawableWidth = editText.getCompoundDrawables()[2].getBounds().width();
                if (motionEvent.getRawX() >= (editText.getRight() - drawableWidth)) {
                    // Setting empty text fires the text watcher, which shows the list without any
                    // query.
                    editText.setText("");
                    KeyboardUtils.showKeyboard(view);
                    // Returning true consumes the tap; every other touch returns false so the
                    // field handles it normally.
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a readable message when the host does not implement the
            // callback.
            callback = (CatalogFiltersCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement CatalogFiltersCallback");
        }
    }
}
