/*
 * Lists the product families other than the current one, each row inflated from item_other_product
 * and bound by OtherProductViewHolder. The constructor reorders the incoming families once through
 * filterOtherFamilies, so the list starts just after the current family and wraps around. The
 * click listener and price helper are handed to every holder when it is created.
 */
package com.garrinia.features.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.model.ProductFamily;

import java.util.ArrayList;
import java.util.List;

public class OtherProductsAdapter extends RecyclerView.Adapter<OtherProductViewHolder> {
    public List<ProductFamily> families;
    public PriceDisplayHelper itemHelper;


    public interface OtherProductsListener {
        void onItemClick(ProductFamily selectedItem, int position);
    }

    public OtherProductsListener listener;

    public OtherProductsAdapter(OtherProductsListener listener, List<ProductFamily> families, ProductFamily currentFamily, PriceDisplayHelper itemHelper) {

        this.listener = listener;
        this.families = filterOtherFamilies(families, currentFamily);
        this.itemHelper = itemHelper;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(families);
    }

    public final ProductFamily getItem(int position) {
        return families.get(position);
    }

    @Override
    public void onBindViewHolder(OtherProductViewHolder holder, int position) {
        ProductFamily familyFamily = getItem(position);
        holder.bind(familyFamily);
    }

    @Override
    public OtherProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_product, parent, false);
        return new OtherProductViewHolder(v, listener, itemHelper);
    }


    /**
     * Rotates the list to begin after the first family whose id equals the current one, and drops
     * that family: for A, B, C, D with current C the result is D, A, B. When no id matches, or the
     * current family is the only entry, the collected list stays empty and the input list itself
     * is returned, current family included.
     */
    public final List<ProductFamily> filterOtherFamilies(List<ProductFamily> families, ProductFamily currentFamily) {
        List<ProductFamily> otherFamilies = new ArrayList<>();

        int numberOfFamilies = CollectionUtils.sizeOf(families);
        for (int i = 0; i < numberOfFamilies; i++) {
            ProductFamily family = families.get(i);
            if (family.id == currentFamily.id) {
                otherFamilies.addAll(families.subList(i + 1, numberOfFamilies));
                otherFamilies.addAll(families.subList(0, i));
                break;
            }
        }

        if (CollectionUtils.isEmptyList(otherFamilies)) {
            return families;
        } else {
            return otherFamilies;
        }
    }
}
