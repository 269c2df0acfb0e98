/*
 * Builds one pager page per filter; each page is a grid RecyclerView listing that filter's items
 * as checkboxes, with category sub-headers when the filter is category based. All pages share one
 * map, checkedItems, keyed by filter id followed by item id. The constructor seeds the map from
 * the saved bundle and from preselected ids kept in preferences. Checkbox toggles update it,
 * saveSelection writes it back, and clearSelection empties it. Each toggle is also forwarded to
 * FilterCallback. Item rows take one grid column, and header rows span the full width.
 */
package com.garrinia.features.catalog.filters;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.base.ItemViewHolder;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.CheckboxInfo;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterCategory;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiltersPagerAdapter extends PagerAdapter {

	/**
	 * Bundle key under which saveSelection stores the checked keys and the constructor reads them
	 * back.
	 */
	public static final String SELECTED_ITEMS_KEY = FiltersPagerAdapter.class.getCanonicalName() + ":KEY_SELECTED_ITEMS";

	public final List<? extends CatalogFilter> filters;
	public final Context context;
	public final FilterCallback callback;
	public final RecyclerView.RecycledViewPool recycledViewPool;
	public final int columnCount;
	/**
	 * Keys loaded from preferences. Both restoreSelection and binding treat a listed key as
	 * checked until clearSelection empties this list.
	 */
	public final List<String> preselectedIds;
	/**
	 * Keys join filter id and item id with no separator. For example, filter "size" with item "42"
	 * gives "size42".
	 */
	public HashMap<String, CheckboxInfo> checkedItems;

	public interface FilterCallback {
		void onFilterToggled(CompoundButton view, boolean isChecked);
	}

	public FiltersPagerAdapter(Context context, List<? extends CatalogFilter> filters, FilterCallback callback, Bundle savedInstance) {
		this.filters = filters;
		this.context = context;
		this.callback = callback;
		// One pool shared by every page, so holders can be reused as the user swipes between
		// filters.
		this.recycledViewPool = new RecyclerView.RecycledViewPool();
		this.columnCount = this.context.getResources().getInteger(R.integer.product_filter_nb_columns);
		this.preselectedIds = PreferencesManager.getStatusList();

		List<String> previousState = null;
		// Without a saved bundle, only the preference list decides the initial selection.
		if (savedInstance != null) {
			previousState = savedInstance.getStringArrayList(SELECTED_ITEMS_KEY);
		}

		this.checkedItems = new HashMap<>();
		// This call must come after checkedItems and preselectedIds are assigned, because
		// restoreSelection reads the list and writes into the map.
		restoreSelection(previousState);
	}

	public HashMap<String, CheckboxInfo> getCheckedItemsMap() {
		return checkedItems;
	}

	/**
	 * A page shows its own uppercase filter-name header only when the pager holds exactly one
	 * filter.
	 */
	public final View createPage(int pos) {

		RecyclerView page = new RecyclerView(context);
		page.setNestedScrollingEnabled(true);
		GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
		FilterItemsAdapter adapter = new FilterItemsAdapter(filters.get(pos), getCount() == 1);
		// Span sizes come from the page's adapter: one column for item rows and columnCount for
		// header rows.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return adapter.getSpanSize(position);
			}
		});

		// If not fixed size, the recycleview resizes itself to its first item size on screen rotation
		page.setHasFixedSize(true);
		page.setLayoutManager(layoutManager);

		page.setRecycledViewPool(recycledViewPool);
		page.setAdapter(adapter);
		int padding = context.getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
		page.setPadding(padding, padding, padding, padding);
		page.setClipToPadding(false);

		return page;
	}

	/**
	 * Walks every item of every category of every filter and adds a checked entry when the item's
	 * key is in the saved list or in preselectedIds. Items that match neither get no entry, so at
	 * start the map holds only checked items.
	 */
	public final void restoreSelection(List<String> previousState) {
		for (CatalogFilter filter : filters) {
			for (CatalogFilterCategory category : filter.getItemByCategories()) {
				for (CatalogFilterItem item : category.getItems()) {

					final String filterId = filter.getId();
					final String text = filterId + item.getId();

					if ((previousState != null && previousState.contains(text)) || preselectedIds.contains(text)) {
						checkedItems.put(text, new CheckboxInfo(filter, item, true));
					}
				}
			}
		}
	}

	/**
	 * Only checked entries are saved, and restoreSelection re-adds them as checked.
	 */
	public void saveSelection(Bundle savedInstanceState) {
		ArrayList<String> selectedItems = new ArrayList<>(checkedItems.size());
		for (CheckboxInfo checkboxInfo : checkedItems.values()) {
			if (checkboxInfo.isChecked) {
				// The key is rebuilt from the stored filter and item, in the same form
				// restoreSelection later compares against.
				selectedItems.add(checkboxInfo.decorator.getId() + checkboxInfo.decoratorItem.getId());
			}
		}
		savedInstanceState.putStringArrayList(SELECTED_ITEMS_KEY, selectedItems);
	}

	public void clearSelection() {
		checkedItems.clear();
		// The preference list is cleared too; otherwise binding and restoreSelection would mark
		// those items checked again.
		preselectedIds.clear();
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return filters.get(position).getName();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = createPage(position);
		container.addView(page);
		return page;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public static class FilterCheckboxViewHolder extends RecyclerView.ViewHolder {

		public CheckBox checkBox;

		public FilterCheckboxViewHolder(View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.filter_item_chkbox);
		}
	}

	public static class FilterSubHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView titleView;

		public FilterSubHeaderViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.filter_header_textview);
		}
	}

	/**
	 * Each row is a (category id, item index) pair, and a null index marks a category sub-header.
	 * When a header is shown, adapter position p maps to rows[p - 1].
	 */
	public class FilterItemsAdapter extends RecyclerView.Adapter {
		public final CatalogFilter filter;
		public final ArrayList<Pair<String, Integer>> rows;
		public final String header;

		public FilterItemsAdapter(CatalogFilter filter, boolean withHeader) {
			this.filter = filter;

			this.header = withHeader ? filter.getName().toUpperCase() : null;

			rows = new ArrayList<>();
			buildRows();
		}

		private static final int TYPE_HEADER = 0;
		private static final int TYPE_ITEM = 1;
		private static final int TYPE_SUB_HEADER = 2;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The header text is set once, when the holder is created, because it never changes
			// within this adapter.
			if (viewType == TYPE_ITEM) {
				return new FilterCheckboxViewHolder(LayoutInflater.from(context).inflate(R.layout.view_filter_checkbox_item, parent, false));
			} else if (viewType == TYPE_HEADER) {
				View v = LayoutInflater.from(context).inflate(R.layout.view_filter_header, parent, false);
				((TextView) v.findViewById(R.id.filter_header_textview)).setText(header);
				return new ItemViewHolder(v);
			} else if (viewType == TYPE_SUB_HEADER) {
				return new FilterSubHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.view_filter_sub_header, parent, false));
			}
			throw new IllegalStateException("Unknown type");
		}

		@Override
		public int getItemCount() {
			// For example, five rows plus a header give six positions.
			return rows.size() + (header == null ? 0 : 1);
		}

		@Override
		public int getItemViewType(int position) {
			if (header != null && position == 0) {
				return TYPE_HEADER;
			} else {
				Pair<String, Integer> row = getRow(position);

				return row.second == null ? TYPE_SUB_HEADER : TYPE_ITEM;
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// getRow returns null at the header position, but header holders match neither branch
			// below, so that row is never read.
			Pair<String, Integer> row = getRow(position);
			if (holder instanceof FilterCheckboxViewHolder) {

				CatalogFilterItem item = null;
				// The item is found by matching the row's category id and then indexing into that
				// category's items. If no category matches, the row is left unbound.
				for (CatalogFilterCategory category : filter.getItemByCategories()) {
					if (category.getId().equals(row.first)) {
						item = category.getItems()[row.second];
						break;
					}
				}
				if (item == null) {
					return;
				}
				final String key = filter.getId() + item.getId();

				FilterCheckboxViewHolder itemHolder = (FilterCheckboxViewHolder) holder;

				itemHolder.checkBox.setText(item.getName());
				// The tag carries the filter and the item, so the listener can rebuild a
				// CheckboxInfo from the view it receives.
				itemHolder.checkBox.setTag(new Pair<>(filter, item));
				// An item without stock is shown disabled but keeps its checked state.
				itemHolder.checkBox.setEnabled(item.hasStock());
				// The listener is cleared while the state is restored, so a bind does not write to
				// checkedItems or call the callback.
				itemHolder.checkBox.setOnCheckedChangeListener(null);
				CheckboxInfo checkboxInfo = checkedItems.get(key);
				if (checkboxInfo != null) {
					// A preselected key forces the entry to checked and writes that back into the
					// map.
					boolean isChecked = checkboxInfo.isChecked || preselectedIds.contains(key);
					checkboxInfo.isChecked = isChecked;
					itemHolder.checkBox.setChecked(isChecked);
				} else {
					itemHolder.checkBox.setChecked(false);
				}
				itemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						@SuppressWarnings("unchecked")
						Pair<CatalogFilter, CatalogFilterItem> info = (Pair<CatalogFilter, CatalogFilterItem>) buttonView.getTag();
						// A toggle always replaces the entry, so unchecking leaves an entry with
						// isChecked false rather than removing it.
						checkedItems.put(key, new CheckboxInfo(info.first, info.second, isChecked));
						callback.onFilterToggled(buttonView, isChecked);
					}
				});
			} else if (holder instanceof FilterSubHeaderViewHolder) {
				((FilterSubHeaderViewHolder) holder).titleView.setText(row.first);
			}
		}

		public Pair<String, Integer> getRow(int position) {
			if (header != null && position == 0) {
				return null;
			}

			return header != null ? rows.get(position - 1) : rows.get(position);
		}

		/**
		 * The literal 1 is TYPE_ITEM. Header and sub-header rows span all columns.
		 */
		public int getSpanSize(int position) {
			if (getItemViewType(position) == 1) {
				return 1;
			}
			return columnCount;
		}

		/**
		 * For a category-based filter with category A (2 items) and category B (1 item), the rows
		 * are (A,null), (A,0), (A,1), (B,null), (B,0). Without category base, the null sub-header
		 * rows are left out.
		 */
		public final void buildRows() {
			CatalogFilterCategory[] itemsByCategories = filter.getItemByCategories();
			for (CatalogFilterCategory category : itemsByCategories) {
				// Category header
				if (filter.isCategoryBase()) {
					rows.add(new Pair<String, Integer>(category.getId(), null));
				}

				// items
				int itemCount = CollectionUtils.lengthOf(category.getItems());
				for (int i = 0; i < itemCount; i++) {
					rows.add(new Pair<>(category.getId(), i));
				}
			}
		}
	}
}
