// Stand-in for the Accengage SDK's date range helpers (not served).
package com.ad4screen.sdk.service.modules.inapp.model.daterange;

import java.util.Date;
import java.util.List;

public final class DateRangeUtils {

    private DateRangeUtils() {
    }

    public static boolean isDateInRanges(List<DateRange> ranges, Date date) {
        for (DateRange range : ranges) {
            if (range.contains(date)) {
                return true;
            }
        }
        return false;
    }

    /** The earliest date from the given one on that lies in a range and in no excluded range, or null. */
    public static Date findNextDate(List<DateRange> excludedRanges, List<DateRange> ranges, Date date) {
        Date next = null;
        for (DateRange range : ranges) {
            Date candidate = date.after(range.start) ? date : range.start;
            boolean moved = true;
            while (moved && range.contains(candidate)) {
                moved = false;
                for (DateRange excluded : excludedRanges) {
                    if (excluded.contains(candidate)) {
                        candidate = new Date(excluded.end.getTime() + 1);
                        moved = true;
                    }
                }
            }
            if (range.contains(candidate) && (next == null || candidate.before(next))) {
                next = candidate;
            }
        }
        return next;
    }
}
