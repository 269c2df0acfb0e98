package com.ad4screen.sdk.service.modules.inapp.checks;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.service.alarm.model.formats.CatalogItemsKt;
import com.ad4screen.sdk.service.modules.inapp.model.CappingConfig;
import com.ad4screen.sdk.service.modules.inapp.model.DisplayState;
import com.ad4screen.sdk.service.modules.inapp.model.Rule;
import com.ad4screen.sdk.service.modules.inapp.model.daterange.DateRange;
import com.ad4screen.sdk.service.modules.inapp.model.daterange.DateRangeUtils;

import java.util.Date;
import java.util.List;

/**
 * Check if an alarm is valid regarding the date ranges and the alarm date
 */
public class SetAlarmDateRangeCheck extends AlertsDependency {

    public SetAlarmDateRangeCheck(Clock clock) {
        super(clock);
    }

    /**
     * Check if the alarm of the given state is to be set.
     *
     * @return the validity of the alarm
     * @see RuleCheck#check(CappingConfig, Rule, DisplayState)
     */
    @Override
    public boolean check(CappingConfig cappingConfig, Rule pressionRule, DisplayState state) {

        if (!isSetAlarmFormat(state.getFormat())) {
            return true;
        }

        CatalogItemsKt alarm = (CatalogItemsKt) state.getFormat();
        // The alarm date is written onto the format before validation, so the format keeps it even
        // when the check fails.
        alarm.setAlarmDate(computeAlarmDate(alarm.getStartDate(), alarm.getOffset()));

        // A null date means the start date has already passed, and such an alarm is never set.
        if (alarm.getAlarmDate() == null) {
            Log.debug("Calendar date already reached, cannot set this alarm");
            return false;
        }

        // Rules with neither included nor excluded ranges accept any computed date.
        if ( !hasDateRanges(pressionRule) && !hasExcludedRanges(pressionRule)) {
            return true;
        }

        List<DateRange> dateRanges = getDateRanges(pressionRule);
        List<DateRange> excludedRanges = getExcludedRanges(pressionRule);

        // Already fits ranges requirements
        if (DateRangeUtils.isDateInRanges(dateRanges, alarm.getAlarmDate()) && !DateRangeUtils.isDateInRanges(excludedRanges, alarm.getAlarmDate())) {
            return true;
        }

        // A recurrent alarm can be moved to a date that respects the ranges
        if (pressionRule.isRecurring()) {
            // Only recurring alarms are moved; a non-recurring alarm that misses the ranges is
            // refused.
            Date alarmDateFitToRanges = DateRangeUtils.findNextDate(excludedRanges, dateRanges, alarm.getAlarmDate());
            if (alarmDateFitToRanges != null) {
                // The moved date replaces the computed one, so the format carries the adjusted
                // date.
                alarm.setAlarmDate(alarmDateFitToRanges);
                return true;
            }
        }

        return false;
    }

    /**
     * If startDate is null, the alarm date is offset after the current time;
     * otherwise it is five seconds before startDate, or null if startDate is already reached.
     */
    public final Date computeAlarmDate(Date startDate, long offset) {
        if (startDate != null) {
            if (startDate.after(this.clock.getDate())) {

                // With a start date 10:00:00 the alarm is set for 09:59:55.
                return new Date(startDate.getTime() - 5000);
            } else {
                return null;
            }
        }
        long now = this.clock.now();
        // With an offset of 60000 ms the alarm is set one minute from now.
        return new Date(now + offset);
    }

    @Override
    public String getName() {
        return "SetAlarmDateRangeCheck";
    }
}
