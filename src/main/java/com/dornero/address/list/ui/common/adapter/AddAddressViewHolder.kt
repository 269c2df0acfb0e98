/*
 * Row holder for the trailing add-address entry; it only forwards taps on the addNewAddress view
 * to the callback the adapter passes in.
 */
package com.dornero.address.list.ui.common.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dornero.address.list.databinding.ItemAddAddressBinding

internal class AddAddressViewHolder @Suppress("MagicNumber")
constructor(private val binding: ItemAddAddressBinding) :
    RecyclerView.ViewHolder(binding.root),
    AddAddressViewHolderContract {

    @Suppress("MaxLineLength")
    override fun bindOnClick(
        onCLick: () -> Unit
    ) {
        binding.addNewAddress.setOnClickListener { onCLick.invoke() }
    }
}
