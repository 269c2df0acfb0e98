/*
 * Renders one day of opening hours: the day name comes from a string resource, followed by up to
 * two time ranges, or a closed label when no time is set. bind splits each entry into its day part
 * and its hours part, and a separate helper handles each.
 */
package com.dornero.pickuppoint.ui.adapter

import androidx.annotation.StringRes
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.pickuppoint.R
import com.dornero.pickuppoint.databinding.OpeningHoursItemViewBinding
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHour
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHoursInfo
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime
import androidx.recyclerview.widget.RecyclerView

internal class OpeningHoursViewHolder(val binding: OpeningHoursItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OpeningHoursInfo) {
        bindDay(binding.dayText, item.day)
        bindHours(
            binding.hoursText,
            item.firstOpening,
            item.firstClosing,
            item.secondOpening,
            item.secondClosing,
        )
    }

    private fun bindHours(
        view: KawaUiTextView,
        firstOpening: OpeningHour?,
        firstClosing: OpeningHour?,
        secondOpening: OpeningHour?,
        secondClosing: OpeningHour?,
    ) {
        // A range is added when either end is set, and a missing end formats as an empty string,
        // so an opening at 9:00 with no closing shows "09:00 - ".
        var openingHoursText = ""
        if (firstOpening != null || firstClosing != null) {
            openingHoursText += "${firstOpening.formatHour()} - ${firstClosing.formatHour()}"
        }
        if (secondOpening != null || secondClosing != null) {
            // The second range goes on a new line, so a split day shows 09:00 - 12:00 above 14:00
            // - 18:00.
            openingHoursText += "\n${secondOpening.formatHour()} - ${secondClosing.formatHour()}"
        }
        view.text = if (openingHoursText.isNotEmpty()) {
            openingHoursText
        } else {
            view.context.getString(R.string.checkout_pickup_point_closed)
        }
    }

    private fun bindDay(view: KawaUiTextView, day: String) {
        @StringRes val weekDaysResId: Int = getDayNameResource(day)
        view.setTranslatableRes(weekDaysResId)
    }

    private fun getDayNameResource(day: String): Int {
        // Matches the day against the DayOfWeek names without regard to case, so "monday" maps to
        // MONDAY, and a value that matches no day makes first throw NoSuchElementException.
        return when (DayOfWeek.values().first { it.name == day.uppercase() }) {
            DayOfWeek.MONDAY -> R.string.checkout_week_days_1
            DayOfWeek.TUESDAY -> R.string.checkout_week_days_2
            DayOfWeek.WEDNESDAY -> R.string.checkout_week_days_3
            DayOfWeek.THURSDAY -> R.string.checkout_week_days_4
            DayOfWeek.FRIDAY -> R.string.checkout_week_days_5
            DayOfWeek.SATURDAY -> R.string.checkout_week_days_6
            DayOfWeek.SUNDAY -> R.string.checkout_week_days_7
        }
    }

    /**
     * LocalTime.toString drops zero seconds and nanos, so 8:30:00 shows as 08:30, while a nonzero
     * second gives 08:30:15.
     */
    private fun OpeningHour?.formatHour(): String = if (this == null) "" else LocalTime.of(hour, minute, second, nano).toString()
}
