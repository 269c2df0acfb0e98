/*
 * Holds the image, price and retail-price views of one cross-sell item, looked up once when the
 * holder is created so CrossSellAdapter can set them on every bind without repeated findViewById
 * calls.
 */
package com.garrinia.features.crosssell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;
import com.garrinia.R;
import com.garrinia.ui.widget.VPImageView;

public class CrossSellViewHolder extends RecyclerView.ViewHolder {
    public VPImageView imageView;
    public KawaUiPrice priceView;
    public KawaUiRetailPrice retailPriceView;

    public CrossSellViewHolder(View itemView) {
        super(itemView);
        imageView = (VPImageView) itemView.findViewById(R.id.cross_sell_imageView);
        priceView = (KawaUiPrice) itemView.findViewById(R.id.cross_sell_price);
        retailPriceView = (KawaUiRetailPrice) itemView.findViewById(R.id.cross_sell_retail);
    }
}
