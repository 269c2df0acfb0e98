/*
 * Labels the "see more" button with a count of out-of-stock products. bind counts the trailing run
 * of products after the last one whose stockStatus is 1, then subtracts firstIndex before
 * formatting the label.
 */
package com.garrinia.features.catalog.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.garrinia.R;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.ProductFamily;

import java.util.List;
import java.util.ListIterator;

public class SeeMoreViewHolder extends RecyclerView.ViewHolder {
    public KawaUiButton seeMoreButton;

    public SeeMoreViewHolder(View itemView) {
        super(itemView);
        seeMoreButton = itemView.findViewById(R.id.catalog_see_more_btn);
    }

    public void bind(List<ProductFamily> products, int firstIndex) {
        int remainingProducts = 0;
        if(products != null) {
            // With statuses [1, 1, 0, 0, 0] and firstIndex 1, three trailing products are counted
            // and the label shows 2. A null list counts 0, so the label shows -firstIndex.
            ListIterator<ProductFamily> li = products.listIterator( products.size());
            // Iterate in reverse.
            while(li.hasPrevious()) {
                ProductFamily product = li.previous();
                if(product.stockStatus == 1) {
                    break;
                } else {
                    remainingProducts++;
                }
            }
        }

        int nbOOS = remainingProducts - firstIndex;
        Context context = itemView.getContext();
        seeMoreButton.setText(StringUtils.format(ResourceStrings.getStringById(R.string.mobile_sales_catalog_button_all_unavailable_product,context),nbOOS));
    }
}
