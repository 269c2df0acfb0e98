/*
 * Binds a date field to a KawaUiDatePicker. The model's minimumAge and maximumAge become the
 * picker's latest and earliest selectable dates, and its title serves as both dialog title and
 * hint. An optional bubble hint is shown when present, and a picked date is stored in selectedDate
 * before the field is reported through fieldChangeListener.
 */
package com.garrinia.features.userengagement.registration.ui.stepform.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornero.kawaui.atom.datepicker.DateSetListener
import com.dornero.kawaui.atom.datepicker.KawaUiDatePicker
import com.garrinia.features.userengagement.registration.R
import com.garrinia.features.userengagement.registration.presentation.model.RegistrationFieldModel
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldBindable
import com.garrinia.features.userengagement.registration.ui.stepform.adapter.FieldListener
import com.garrinia.features.userengagement.registration.ui.stepform.getCalendarYearsAgo
import java.util.Calendar
import java.util.Date

internal class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FieldBindable {

    override fun bind(
        fieldModel: RegistrationFieldModel,
        fieldListener: FieldListener,
        fieldChangeListener: (RegistrationFieldModel) -> Unit
    ) {
        with(itemView as KawaUiDatePicker) {
            val field = fieldModel as RegistrationFieldModel.DateFieldModel
            // Subtracting a day keeps the boundary itself out of range: for minimumAge 18, the
            // latest pickable date is one day before the calendar that getCalendarYearsAgo(18)
            // returns.
            val maxCalendar = getCalendarYearsAgo(field.minimumAge.toInt()).apply { add(Calendar.DAY_OF_MONTH, -1) }
            // The larger age gives the earlier bound, so maximumAge sets the minimum date.
            val minCalendar = getCalendarYearsAgo(field.maximumAge.toInt())
            setTranslatableDialogTitleRes(field.title)
            setMaxDate(maxCalendar.timeInMillis)
            setMinDate(minCalendar.timeInMillis)
            setTranslatableHintRes(field.title)
            // Skipped when bubbleHint is null, which leaves whatever bubble hint the view already
            // had.
            field.bubbleHint?.let {
                setTranslatableBubbleHintTextRes(it.toInt())
            }
            setListener(object : DateSetListener {
                override fun onDateSet(date: Date) {
                    field.selectedDate = date
                    fieldChangeListener(field)
                }
            })
        }
    }

    companion object {
        val layoutId = R.layout.item_view_date

        fun create(parent: ViewGroup): DateViewHolder {
            return DateViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        }
    }
}
