/*
 * Binds one category of a filter: a title label above a nested checkbox list of the category's
 * items. The holder shares itemsByFilter, the items currently chosen per filter, with its caller
 * rather than copying it. While binding each item, the adapter briefly replaces the filter's entry
 * with that item alone and asks SpecialEventProductFilterFragment.intersectProductFamilies for a
 * result. An empty result disables the item and removes it from the chosen list. Checkbox changes
 * update the adapter's selectedItems and are forwarded to the click listener.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterCategory;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FilterCategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView nameLabel;
    public RecyclerView itemsList;

    public ItemsAdapter adapter;

    public OnFilterCategoryItemViewClickListener clickListener;

    // Data
    public Operation operation;
    public CatalogFilter catalogFilter;
    public CatalogFilterCategory category;
    /**
     * Shared with the caller; binding an item both reads and rewrites this filter's entry.
     */
    public HashMap<CatalogFilter, List<CatalogFilterItem>> itemsByFilter;

    public FilterCategoryViewHolder(View itemView) {
        super(itemView);

        // Get views
        nameLabel = itemView.findViewById(R.id.filter_category_name_lbl);
        itemsList = itemView.findViewById(R.id.filter_category_items_list);

        // Init list
        itemsList.setHasFixedSize(true);
        adapter = new ItemsAdapter();
        itemsList.setAdapter(adapter);
    }

    public void bind(Operation operation, CatalogFilter catalogFilter, CatalogFilterCategory category,
                     HashMap<CatalogFilter, List<CatalogFilterItem>> itemsByFilter) {
        this.operation = operation;
        this.catalogFilter = catalogFilter;
        this.category = category;
        this.itemsByFilter = itemsByFilter;

        // Set texts
        if (category.getId().equalsIgnoreCase("Color")) {
            nameLabel.setVisibility(View.GONE);
        } else {
            nameLabel.setVisibility(View.VISIBLE);
            nameLabel.setText(category.getName());
        }

        // Assign values to views
        adapter.setCategory(category);

        // Update checked state
        List<CatalogFilterItem> items = itemsByFilter.get(catalogFilter);
        // Items already chosen for this filter become the checked items of this category.
        updateItems(items);

        // Update status
        adapter.notifyDataSetChanged();
    }

    public void setClickListener(OnFilterCategoryItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Selects, in category order, the category items that appear in items. A null or empty list,
     * or a category without items, gives an empty selection. Does nothing until bind has set a
     * category.
     */
    public final void updateItems(List<CatalogFilterItem> items) {
        if (category == null) {
            return;
        }

        CatalogFilterItem[] catItems = category.getItems();
        ArrayList<CatalogFilterItem> selectedItems = new ArrayList<>(CollectionUtils.lengthOf(catItems));

        if (catItems != null && !CollectionUtils.isEmptyList(items)) {
            for (CatalogFilterItem item : catItems) {
                if (items.contains(item)) {
                    selectedItems.add(item);
                }
            }
        }

        adapter.setSelectedItems(selectedItems);
    }

    public interface OnFilterCategoryItemViewClickListener {
        void onItemCheckedChanged(ItemViewHolder vh);
    }

    /**
     * Adaptation des items d'une catégorie de filtre
     */
    public class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public CatalogFilterItem[] items = null;
        public ArrayList<CatalogFilterItem> selectedItems;

        public ItemsAdapter() {
            setHasStableIds(true);
            selectedItems = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.lengthOf(items);
        }

        @Override
        public long getItemId(int position) {
            // Stable ids, enabled in the constructor, come from the hash of each item's string id,
            // or NO_ID when the id is null.
            String id = items[position].getId();
            return id != null ? id.hashCode() : RecyclerView.NO_ID;
        }

        public CatalogFilterItem getItem(int position) {
            return items[position];
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            CatalogFilterItem item = getItem(position);

            // Update stock
            List<CatalogFilterItem> itemGroup = itemsByFilter.get(catalogFilter);
            boolean isItemSelectable = false;
            // A missing entry is created so that the restore step below puts a real list back into
            // the map.
            if (itemGroup == null) {
                itemGroup = new ArrayList<>();
                itemsByFilter.put(catalogFilter, itemGroup);
            }

            // "Peek"
            itemsByFilter.put(catalogFilter, Arrays.asList(item));

            // The result is computed on the map as it stands, with this filter's entry holding
            // only this item; a non-empty list marks the item selectable.
            List<ProductFamilySearch> families = SpecialEventProductFilterFragment.intersectProductFamilies(itemsByFilter);
            isItemSelectable = !families.isEmpty();

            // Restore original items
            itemsByFilter.put(catalogFilter, itemGroup);

            // An unselectable item is also dropped from the filter's chosen list in the shared
            // map, so later intersections leave it out.
            if (!isItemSelectable) {
                int index = itemGroup.indexOf(item);
                if (index != -1) {
                    itemGroup.remove(index);
                }
            }

            // Bind data
            holder.bind(operation, catalogFilter, item, isItemSelectable && item.hasStock());
            // Checked state comes from selectedItems, not from the shared map.
            if (selectedItems != null && selectedItems.contains(item)) {
                holder.setChecked(true);
            } else {
                holder.setChecked(false);
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.view_filter_checkbox_item, parent, false);

            final ItemViewHolder holder = new ItemViewHolder(v);
            // The listener is only stored on the holder here; setChecked attaches it to the
            // checkbox, so it becomes live after the first bind.
            holder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                  @Override
                                                  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                      // selectedItems is read when the box changes, so a
                                                      // list installed later through setSelectedItems
                                                      // receives the change; holder.item is the item from
                                                      // the last bind.
                                                      if (isChecked) {
                                                          selectedItems.add(holder.item);
                                                      } else {
                                                          selectedItems.remove(holder.item);
                                                      }

                                                      if (clickListener != null) {
                                                          clickListener.onItemCheckedChanged(holder);
                                                      }
                                                  }
                                              }
            );

            return holder;
        }

        public void setCategory(CatalogFilterCategory category) {
            if (category == null) {
                return;
            }

            items = category.getItems();
        }

        /**
         * Keeps the passed list itself as the selection; null is replaced by a new empty list.
         */
        public void setSelectedItems(ArrayList<CatalogFilterItem> items) {
            if (items == null) {
                items = new ArrayList<>();
            }

            selectedItems = items;
        }
    }

    /**
     * Affichage d'un item dans le filtre
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public Operation operation;
        public CatalogFilter filter;
        public CatalogFilterItem item;

        public CheckBox checkBox;
        public CompoundButton.OnCheckedChangeListener listener;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Get views
            checkBox = itemView.findViewById(R.id.filter_item_chkbox);
        }

        public void bind(Operation operation, CatalogFilter filter, CatalogFilterItem item,
                         boolean isStockable) {
            this.filter = filter;
            this.item = item;
            this.operation = operation;

            checkBox.setText(item.getName());
            checkBox.setEnabled(isStockable);
        }

        public void setChecked(boolean isChecked) {
            // The listener is detached while the state is set, so a programmatic check neither
            // changes selectedItems nor notifies the click listener.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(isChecked);
            checkBox.setOnCheckedChangeListener(listener);
        }

        public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            this.listener = listener;
        }
    }
}
