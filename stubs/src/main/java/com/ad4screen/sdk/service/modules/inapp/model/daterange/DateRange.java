// Stand-in for the Accengage SDK's date range (not served): from a start date to an end date, both included.
package com.ad4screen.sdk.service.modules.inapp.model.daterange;

import java.util.Date;

public class DateRange {

    public final Date start;
    public final Date end;

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(Date date) {
        return !date.before(start) && !date.after(end);
    }
}
