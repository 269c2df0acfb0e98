/*
 * Builds a header state from a module's title, subtitle and colors, and binds it to the header
 * view found in the item layout.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.presentation.model.ModuleHeaderView
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.misc.OperationColors

internal class ModuleHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val headerView: ModuleHeaderUiView = itemView.findViewById(R.id.home_section_module_header)

    fun bind(module: ModuleHeaderView) {
        val moduleTitle = module.displayName
        val moduleSubTitle = module.subtitle
        val titleColor = OperationColors.getTintColor(module.textColor, itemView.context)
        // Both colors are resolved against the item context before the state is built; the
        // background uses the OrNull lookup, so the header state can be given no background color.
        val backgroundColor = OperationColors.getOperationColorOrNull(module.backgroundColor, itemView.context)
        val state = ModuleHeaderUiView.ModuleHeaderState(
            moduleTitle,
            moduleSubTitle,
            titleColor,
            backgroundColor
        )
        headerView.bindState(state)
    }
}
