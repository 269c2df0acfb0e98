/*
 * Shows a submodule redirect as a single button labelled from the submodule's redirect; tapping it
 * sends the wrapped SubmoduleView, not the redirect item itself, to the callback. The holder is
 * its own click listener, registers itself on the button once at creation, and reads the last
 * bound item when clicked, so bindRedirect must run before any tap. Padding is set once per
 * holder, and item spacing without padding is reapplied on every bind.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.home.ui.singlehome.list.applyPadding
import com.garrinia.features.home.presentation.model.SubmoduleRedirectView
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.features.home.presentation.singlehome.DisplayableItem
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.singlehome.HomeModuleType
import com.garrinia.features.home.ui.singlehome.list.ListItemHelper
import com.garrinia.features.home.ui.singlehome.misc.HomeListItemPadding

/** AdapterDelegate that displays [SubmoduleRedirectView] */
class SubmoduleRedirectDelegate(
    private val redirectLinkClickListener: (submoduleView: SubmoduleView) -> Unit,
) : AdapterDelegate<DisplayableItem> {
    override fun getItemViewType(): Int =
        HomeModuleType.SUBMODULE_REDIRECT.layoutRes

    override fun areItemsTheSame(newItem: DisplayableItem, oldItem: DisplayableItem): Boolean =
        newItem == oldItem

    override fun isForViewType(item: DisplayableItem) = item is SubmoduleRedirectView

    override fun onBindViewHolder(
        module: DisplayableItem,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        // The casts hold only for items accepted by isForViewType and holders created by this
        // delegate; otherwise they throw ClassCastException.
        val redirectView = module as SubmoduleRedirectView
        (holder as SubmoduleRedirectViewHolder).bindRedirect(redirectView)

        ListItemHelper.applyItemSpacing(holder.itemView, shouldHavePadding = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SubmoduleRedirectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_submodule_redirect, parent, false)

        return SubmoduleRedirectViewHolder(view)
    }

    /**
     * Implementing View.OnClickListener lets the holder pass itself to the button, and being an
     * inner class gives it access to the delegate's callback.
     */
    inner class SubmoduleRedirectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Replaced on every bind and read on click; a tap before the first bind would find this
         * lateinit property unset and throw.
         */
        lateinit var submoduleRedirectView: SubmoduleRedirectView
        private val button: Button = itemView.findViewById(R.id.item_submodule_redirect_button)

        init {
            // Only the button is given this listener; the row view itself gets none here.
            button.setOnClickListener(this)
            itemView.applyPadding(HomeListItemPadding.getListItemPadding(itemView.context))
        }

        fun bindRedirect(submoduleRedirectView: SubmoduleRedirectView) {
            this.submoduleRedirectView = submoduleRedirectView

            // The label is read through the wrapped submodule's redirect, so the button text
            // follows whatever redirect the SubmoduleView carries at bind time.
            button.text = submoduleRedirectView.submoduleView.redirect.label
        }

        override fun onClick(v: View?) {
            // The clicked view is ignored; the target always comes from the most recently bound
            // item.
            redirectLinkClickListener.invoke(submoduleRedirectView.submoduleView)
        }
    }
}
