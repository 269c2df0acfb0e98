package com.dornero.features.returns.returnsrevamp.ui.returntypeselection.adapter

/**
 * Told when the member asks to add an address on a home pickup row that has none.
 */
interface HomePickupOptionNoAddressListener {
    fun onNoAddressSelected()
}
