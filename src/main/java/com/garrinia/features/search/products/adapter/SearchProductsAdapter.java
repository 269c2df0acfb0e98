/*
 * Flattens search results grouped by operation into one RecyclerView list of header, product and
 * "view more" rows, and binds each row to its own holder type. The constructor builds the item
 * list once via buildItems, which skips sections that have no products and numbers products with a
 * running position across all sections. View type constants on each Item2 subclass drive both
 * onCreateViewHolder and onBindViewHolder, and the same listener is handed to product and "view
 * more" holders at bind time. Stable ids come from each item's getId.
 */
package com.garrinia.features.search.products.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.search.R;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.operation.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public SearchProductsAdapterListener listener;
    /**
     * Assigned once in the constructor, to an empty list when the input is null, so the list
     * lookups below never see a null list.
     */
    public List<Item2> items;

    public SearchProductsAdapter(@Nullable List<SearchResult.SearchProducts> searchResultProducts) {
        items = searchResultProducts != null ? buildItems(searchResultProducts) : Collections.emptyList();
        // Stable ids let RecyclerView match rows across changes using the ids from Item2.getId.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the item at this position to the class that matches the holder, which
        // holds because the holder was created from the same position's view type.
        if (holder instanceof OperationNameViewHolder) {
            HeaderItem item = (HeaderItem) items.get(position);
            ((OperationNameViewHolder) holder).bindTitle(item.title);

        } else if (holder instanceof ProductFamilyViewHolder) {
            ProductItem item = (ProductItem) items.get(position);
            ((ProductFamilyViewHolder) holder).bind(item);
            ((ProductFamilyViewHolder) holder).setListener(listener);

        } else if (holder instanceof ViewMoreViewHolder) {
            ViewMoreItem item = (ViewMoreItem) items.get(position);
            ((ViewMoreViewHolder) holder).bind(item, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than header or product falls through to the "view more" layout.
        if (viewType == HeaderItem.VIEW_TYPE) {
            View view = inflater.inflate(R.layout.item_search_product_header, parent, false);
            return new OperationNameViewHolder(view);
        } else if (viewType == ProductItem.VIEW_TYPE) {
            View view = inflater.inflate(R.layout.item_search_product, parent, false);
            return new ProductFamilyViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_search_product_more, parent, false);
            return new ViewMoreViewHolder(view);
        }
    }

    @NonNull
    public final List<ProductItem> createProductItems(int sectionIndex, int offsetPosition, List<ProductFamily> productsDetails) {
        List<ProductItem> items = new ArrayList<>(productsDetails.size());
        for (int i = 0; i < productsDetails.size(); i++) {
            items.add(new ProductItem(productsDetails.get(i), sectionIndex, i, offsetPosition + i));
        }
        return items;
    }

    @NonNull
    public final List<Item2> createSectionItems(int sectionIndex, int offsetPosition, @NonNull SearchResult.SearchProducts searchProducts) {
        int productCount = searchProducts.productsDetails.size();
        List<Item2> sectionItems = new ArrayList<>(2 + productCount);

        String title = searchProducts.operationFullName != null ? searchProducts.operationFullName : "MARQUE";
        sectionItems.add(new HeaderItem(title));
        sectionItems.addAll(createProductItems(sectionIndex, offsetPosition, searchProducts.productsDetails));
        sectionItems.add(new ViewMoreItem(searchProducts.operationId, sectionIndex, productCount));
        return sectionItems;
    }

    /**
     * Only sections with at least one product become rows, but sectionIndex still counts every
     * input section, so indices keep matching the input list. offsetPosition grows by the
     * section's product count (its rows minus the header and the "view more" row). For example,
     * sections with 3, 0 and 2 products give positions 0 to 2 for section 0 and 3 to 4 for section
     * 2.
     */
    public final List<Item2> buildItems(List<SearchResult.SearchProducts> searchResultProducts) {
        List<Item2> items = new ArrayList<>();
        int offsetPosition = 0;
        for (int sectionIndex = 0, sectionCount = searchResultProducts.size(); sectionIndex < sectionCount; sectionIndex++) {
            SearchResult.SearchProducts searchProducts = searchResultProducts.get(sectionIndex);
            if (CollectionUtils.sizeOf(searchProducts.productsDetails) > 0) {
                List<Item2> sectionItems = createSectionItems(sectionIndex, offsetPosition, searchProducts);
                items.addAll(sectionItems);
                offsetPosition += sectionItems.size() - 2; // 2 decorations
            }

        }
        return items;
    }

    public void setListener(SearchProductsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * A single listener type that receives both product taps and "view more" taps.
     */
    public interface SearchProductsAdapterListener extends ProductFamilyViewHolder.ProductFamilyViewHolderListener, ViewMoreViewHolder.ViewMoreListener {
    }

    /**
     * Base type for flattened rows; each subclass supplies a fixed view type and a stable id.
     */
    public abstract static class Item2 {
        public abstract int getViewType();

        public abstract long getId();
    }

    public static class HeaderItem extends Item2 {
        private static final int VIEW_TYPE = 0;

        public String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }

        @Override
        public long getId() {
            // The id is derived from the title text, so two headers with the same title get the
            // same id.
            return title.hashCode();
        }
    }

    public static class ProductItem extends Item2 {
        private static final int VIEW_TYPE = 1;

        public final ProductFamily family;
        public final int sectionIndex;
        public final int itemIndex;
        public final int position;

        public ProductItem(@NonNull ProductFamily family, int sectionIndex, int itemIndex, int position) {
            this.family = family;
            this.sectionIndex = sectionIndex;
            this.itemIndex = itemIndex;
            this.position = position;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }

        @Override
        public long getId() {
            // Uses the product family's id as the stable id.
            return family.id;
        }
    }

    public static class ViewMoreItem extends Item2 {
        private static final int VIEW_TYPE = 2;
        public final int operationId;
        public final int sectionIndex;
        public final int productCount;

        public ViewMoreItem(int operationId, int sectionIndex, int productCount) {
            this.operationId = operationId;
            this.sectionIndex = sectionIndex;
            this.productCount = productCount;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE;
        }

        @Override
        public long getId() {
            // Uses the section's operation id as the stable id.
            return operationId;
        }
    }

}
