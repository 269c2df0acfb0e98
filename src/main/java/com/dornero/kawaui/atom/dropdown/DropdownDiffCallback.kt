/*
 * Treats two rows as the same item with the same content exactly when their strings are equal.
 */
package com.dornero.kawaui.atom.dropdown

import androidx.recyclerview.widget.DiffUtil

class DropdownDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
