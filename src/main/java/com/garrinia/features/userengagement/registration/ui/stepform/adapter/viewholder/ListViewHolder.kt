/*
 * Supplies the view holder for list-type registration fields. create inflates item_view_list for
 * the parent, and the holder implements FieldBindable so it can be bound like the other field
 * rows.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener

/**
 * Stub field: binding is not implemented yet.
 */
internal class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) {
    }

    companion object {
        val layoutId = R.layout.item_view_list

        /**
         * attachToRoot is false because RecyclerView attaches item views itself; the parent is
         * passed only so the layout params from the XML are resolved.
         */
        fun create(parent: ViewGroup): ListViewHolder {
            return ListViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            )
        }
    }
}
