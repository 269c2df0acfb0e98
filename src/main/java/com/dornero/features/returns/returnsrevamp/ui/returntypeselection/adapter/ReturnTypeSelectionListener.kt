package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter

import com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model.ReturnMethodOption

/**
 * Told when a return method row is picked, or a drop point's information link is opened.
 */
interface ReturnTypeSelectionListener {
    fun onItemClicked(item: ReturnMethodOption)

    fun onLinkClicked(url: String?)
}
