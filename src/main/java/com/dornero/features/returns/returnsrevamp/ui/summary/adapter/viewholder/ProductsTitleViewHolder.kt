/*
 * Fills the summary header with a localized products title that includes the user's name.
 */
package com.dornero.features.returns.returnsrevamp.ui.summary.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dornero.features.returns.returns.ui.R
import com.dornero.features.returns.returns.ui.databinding.SummaryHeaderBinding
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.utils.ResourceStrings

class ProductsTitleViewHolder(private val binding: SummaryHeaderBinding) : ViewHolder(binding.root) {

    /**
     * Loads the title string through ResourceStrings with the view's context. Then replaceParams
     * fills the "name" parameter with userName, using that utility's placeholder format.
     */
    fun bindUserName(userName: String) {
        binding.text.text = StringUtils.replaceParams(
            ResourceStrings.getStringById(R.string.checkout_returns_summary_products_title, binding.root.context),
            mapOf("name" to userName)
        )
    }
}
