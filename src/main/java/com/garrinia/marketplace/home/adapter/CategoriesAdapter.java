/*
 * RecyclerView adapter over the flat HomeListElement rows built by the presenter. Each element
 * supplies its own stable id and view type. onCreateViewHolder inflates a category, See All or
 * subcategory layout for types 1, 2 and 3 and gives every holder the same listener. setElements
 * replaces the list using a DiffUtil update rather than a full refresh.
 */
package com.garrinia.marketplace.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.home.model.CategoryListItem;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.home.model.SubcategoryListItem;
import com.garrinia.marketplace.model.mkpui.WsItem;

import java.util.List;

/**
 * Adapter to show categories and subcategories.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HomeListElement> elements;
    public CategoriesAdapterListener listener;
    public int viewType;
    public WsItem headerBanner;

    /**
     * Constructor.
     */
    public CategoriesAdapter(int viewType, WsItem headerBanner, List<HomeListElement> elements, CategoriesAdapterListener listener) {
        super();
        // Stable ids come from getItemId, so an element's itemId must stay the same for the same
        // row across lists.
        setHasStableIds(true);

        this.viewType = viewType;
        this.headerBanner = headerBanner;

        this.elements = elements;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(elements);
    }

    @Override
    public long getItemId(int position) {
        return elements.get(position).getItemId();
    }

    @Override
    public int getItemViewType(int position) {
        return elements.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on the view type matching the element's class. The See All holder binds
        // nothing, because its click is wired when it is built.
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder)holder).bind((CategoryListItem)elements.get(position));
        } else if (holder instanceof SubcategoryViewHolder) {
            ((SubcategoryViewHolder)holder).bind((SubcategoryListItem)elements.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // These numbers must match the elements' itemViewType values; SeeAllElement returns 2. Any
        // other value throws.
        switch(viewType) {
            case 1: // category
                view = inflater.inflate(R.layout.item_mkt_home_category, parent, false);
                return new CategoryViewHolder(view, listener);

            case 2: // "See All"
                view = inflater.inflate(R.layout.item_mkt_home_category_all, parent, false);
                return new CategorySeeAllViewHolder(view, listener);

            case 3: // subcategory
                view = inflater.inflate(R.layout.item_mkt_home_subcategory, parent, false);
                return new SubcategoryViewHolder(view, listener);

            default:
                throw new IllegalStateException("Unknown view type requested for ViewHolder creation");
        }
    }

    public List<HomeListElement> getElements() {
        return elements;
    }

    public void setElements(List<HomeListElement> elements) {
        // Computes the diff between the current and new lists through HomeListDiffCallback and
        // sends per-item change notifications to the RecyclerView.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HomeListDiffCallback(this.elements, elements));
        diffResult.dispatchUpdatesTo(this);

        this.elements = elements;
    }
}
