/*
 * Forwards a highlight module state to the submodule binding's root view; unlike the module
 * holder, it applies no margin.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.databinding.HighlightSubmoduleBinding

class HighlightSubmoduleViewHolder(val binding: HighlightSubmoduleBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(state: HighlightModuleUiView.HighlightModuleState) {
        binding.root.bindState(state)
    }
}
