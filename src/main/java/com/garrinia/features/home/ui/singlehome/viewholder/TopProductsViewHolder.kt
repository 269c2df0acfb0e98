package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.adapter.ProductFamilyAdapter
import com.garrinia.features.home.ui.singlehome.listener.SpecialOperationsListener
import com.garrinia.ws.model.ProductFamily

/**
 * The top products row of a special home: the module's product families side by side and a link
 * to the whole sale. Written from its caller (SpecialEventAdapterDelegate).
 */
class TopProductsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val productList: RecyclerView = view.findViewById(R.id.specialevent_top_products)
    private val seeAllButton: View = view.findViewById(R.id.specialevent_top_see_all)
    private val adapter = ProductFamilyAdapter(view.context, emptyList())

    init {
        productList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        productList.adapter = adapter
    }

    fun bind(productFamilies: List<ProductFamily>, listener: SpecialOperationsListener) {
        adapter.setListener(listener)
        adapter.setProductFamilies(productFamilies)
        seeAllButton.setOnClickListener { listener.onSpecialOperationClick() }
    }
}
