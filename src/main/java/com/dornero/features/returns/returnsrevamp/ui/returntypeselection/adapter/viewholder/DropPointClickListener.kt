package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter.viewholder

/**
 * Told when a drop point row is picked (by its delivery mode) or its information link is opened.
 */
interface DropPointClickListener {
    fun onDropPointPositionClicked(position: Int)

    fun onDropPointClicked(url: String)
}
