/*
 * Shows a fixed list of cross-sell entries in a RecyclerView. Each row inflates the cross-sell
 * item layout and is filled by CrossSellItemViewHolder, which gets the click callback when it is
 * created. Stable ids come from each entry's own id.
 */
package com.garrinia.marketplace.catalog.products.adapter.crosssell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.model.CatalogCrossSell

class CrossSellAdapter2(private val crossSellList: List<CatalogCrossSell>,
                        private val onItemClickListener: (CatalogCrossSell, Int) -> Unit) :
        RecyclerView.Adapter<CrossSellItemViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = crossSellList.size

    override fun getItemId(position: Int): Long {
        // With stable ids on, entries that share an id count as the same item across rebinds.
        return crossSellList[position].id.toLong()
    }

    override fun onBindViewHolder(holder: CrossSellItemViewHolder, position: Int) {
        holder.bind(crossSellList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossSellItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_mkt_catalog_crosssell_ope, parent, false)
        return CrossSellItemViewHolder(view, onItemClickListener)
    }
}
