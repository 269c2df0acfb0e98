/*
 * Shows the countries as rows with a flag and a radio button, and keeps at most one row checked
 * through selectedPosition. A click only reports the country through onItemClick. The caller then
 * calls selectCountry, which finds the index and rebinds only the old and new rows.
 */
package com.garrinia.features.countrylist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrinia.databinding.CountryListItemBinding

class CountryListAdapter(
        private val items: List<Country>,
        private val onItemClick: (item: Country) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>() {

    /**
     * A value of -1 means no row is checked. The setter rebinds the previous and the new position
     * so that their radio state is recomputed in onBindViewHolder.
     */
    var selectedPosition: Int = -1
        set(position) {
            val previousPosition = field
            field = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = items[position]
        holder.binding.let {
            it.countryFlag.setImageResource(item.iconRes)
            it.countryRadio.setTranslatableRes(item.nameRes)
            // The checked state is recomputed on every bind because holders are recycled and may
            // still show a previous row's state.
            it.countryRadio.isChecked = position == selectedPosition
            it.root.setOnClickListener { _ -> onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CountryListItemBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding)
    }

    fun selectCountry(country: Country) {
        // indexOf returns -1 for a country not in items, which leaves every row unchecked.
        selectedPosition = items.indexOf(country)
    }

    class CountryViewHolder(val binding: CountryListItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
