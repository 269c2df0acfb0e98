/*
 * Shows a registration step's fields in a RecyclerView, with one holder type per field model
 * subclass. getItemViewType turns each model into a layout id, and onCreateViewHolder turns that
 * id back into the matching holder, so the two mappings must change together. Every holder is
 * bound through FieldBindable, and its edits come back as a whole new field list passed to
 * FieldListener.onFieldsUpdated rather than being applied here. Validation results arrive later
 * through showValidationResults as change payloads, which the payload overload of onBindViewHolder
 * sends to showValidation instead of doing a full rebind.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.ButtonFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.CheckboxFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.CollectionFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.CountryListFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.DateFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.EmailTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.FirstNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.LabelFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.LastNameTextFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.PasswordFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.RedirectFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.SponsorshipFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.SubtitleFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel.TitleFieldModel
import com.garrinia.features.userengagement.registration.presentation.model.ValidationResult2
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.CheckboxViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.CollectionViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.ListViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.DateViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.EmailViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.FirstNameViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.LabelViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.LastNameViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.PasswordViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.RedirectViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.SponsorshipViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.SubtitleViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder.TitleViewHolder
import com.garrinia.features.userengagement.registration.ui.stepform.replaceFieldAt

/**
 * Takes the item callback from its caller, so how old and new fields are matched when a list is
 * submitted is decided outside this class.
 */
internal class FieldModelAdapter(
    diffCallback: DiffUtil.ItemCallback<RegistrationFieldModel>,
    private val fieldListener: FieldListener
) : ListAdapter<RegistrationFieldModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout ids double as view types, so if two holders shared a layout id, onCreateViewHolder
     * would build both with whichever branch it lists first.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TitleFieldModel -> TitleViewHolder.FACTORY.layoutId
            is SubtitleFieldModel -> SubtitleViewHolder.FACTORY.layoutId
            is LabelFieldModel -> LabelViewHolder.layoutId
            is EmailTextFieldModel -> EmailViewHolder.layoutId
            is FirstNameTextFieldModel -> FirstNameViewHolder.layoutId
            is LastNameTextFieldModel -> LastNameViewHolder.layoutId
            is PasswordFieldModel -> PasswordViewHolder.layoutId
            is CheckboxFieldModel -> CheckboxViewHolder.layoutId
            is CountryListFieldModel -> ListViewHolder.layoutId
            is DateFieldModel -> DateViewHolder.layoutId
            is CollectionFieldModel -> CollectionViewHolder.layoutId
            is SponsorshipFieldModel -> SponsorshipViewHolder.FACTORY.layoutId
            is RedirectFieldModel -> RedirectViewHolder.layoutId
            is ButtonFieldModel -> throw Exception("ButtonFieldModel should not be displayed inside this recycler")
        }
    }

    /**
     * Each bind hands the holder a callback, and the holder reports an edit by calling it with the
     * whole changed model.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as FieldBindable).bind(getItem(position), fieldListener) {
            // The position is read when the edit happens, so the replacement lands at the index
            // the holder has now, even if the list shifted since it was bound.
            val currentPosition = viewHolder.bindingAdapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter item, for instance
            // after its item was removed, so the edit is dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                // Only the new list is reported here; currentList stays as it is until a list is
                // submitted back to the adapter.
                fieldListener.onFieldsUpdated(currentList.replaceFieldAt(currentPosition, it))
            }
        }
    }

    /**
     * Reverses getItemViewType, so each branch here must pair with one there; any other view type
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TitleViewHolder.FACTORY.layoutId -> TitleViewHolder.FACTORY.create(parent)
            SubtitleViewHolder.FACTORY.layoutId -> SubtitleViewHolder.FACTORY.create(parent)
            LabelViewHolder.layoutId -> LabelViewHolder.create(parent)
            EmailViewHolder.layoutId -> EmailViewHolder.create(parent)
            FirstNameViewHolder.layoutId -> FirstNameViewHolder.create(parent)
            LastNameViewHolder.layoutId -> LastNameViewHolder.create(parent)
            PasswordViewHolder.layoutId -> PasswordViewHolder.create(parent)
            CheckboxViewHolder.layoutId -> CheckboxViewHolder.create(parent)
            DateViewHolder.layoutId -> DateViewHolder.create(parent)
            ListViewHolder.layoutId -> ListViewHolder.create(parent)
            CollectionViewHolder.layoutId -> CollectionViewHolder.create(parent)
            SponsorshipViewHolder.FACTORY.layoutId -> SponsorshipViewHolder.FACTORY.create(parent)
            RedirectViewHolder.layoutId -> RedirectViewHolder.create(parent)
            else ->
                throw IllegalArgumentException("viewType $viewType is not a valid FieldModel type")
        }
    }

    /**
     * Keys are looked up with indexOf, which compares with equals, so each key must equal an item
     * in currentList; when several items equal a key, only the first is notified.
     */
    fun showValidationResults(validationResult: Map<RegistrationFieldModel, ValidationResult2>) {
        for ((model, result) in validationResult) {
            // Passing the result as a payload makes RecyclerView call the three-argument
            // onBindViewHolder, which updates the holder's validation display instead of rebinding
            // its field.
            notifyItemChanged(
                currentList.indexOf(model),
                result
            )
            // Every Invalid result, whichever field it belongs to, is also forwarded to
            // fieldListener.onGenderSelected.
            if (result is ValidationResult2.Invalid) {
                fieldListener.onGenderSelected(result)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads from several pending changes can be merged into one list, so the first
        // ValidationResult2 among them is the one shown.
        val result = payloads.filterIsInstance<ValidationResult2>().firstOrNull()
        if (result != null) {
            (holder as FieldBindable).showValidation(result)
        } else {
            // An empty payload list, or one without a validation result, falls back to the full
            // bind in the two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
