// Stand-in for the Accengage SDK's set-alarm format (not served): when the alarm starts, its offset and the date it is set for.
package com.ad4screen.sdk.service.alarm.model.formats;

import com.ad4screen.sdk.model.displayformats.Format;

import java.util.Date;

public class CatalogItemsKt extends Format {

    private Date startDate;
    private long offset;
    private Date alarmDate;

    public Date getStartDate() {
        return startDate;
    }

    public long getOffset() {
        return offset;
    }

    public Date getAlarmDate() {
        return alarmDate;
    }

    public void setAlarmDate(Date alarmDate) {
        this.alarmDate = alarmDate;
    }
}
