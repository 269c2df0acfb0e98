// Stand-in for the Accengage SDK's in-app display rule (not served): its limits, tags and date ranges; none set until configured.
package com.ad4screen.sdk.service.modules.inapp.model;

import com.ad4screen.sdk.service.modules.inapp.model.daterange.DateRange;

import java.util.ArrayList;
import java.util.List;

public class Rule {

    private boolean cappingBypassed;
    private Long pressureInterval;
    private Integer sessionClickLimit;
    private Long sessionTimerDuration;
    private Long timerDuration;
    private boolean recurring;
    private final List<String> tags = new ArrayList<>();
    private final List<DateRange> dateRanges = new ArrayList<>();
    private final List<DateRange> excludedRanges = new ArrayList<>();

    public boolean isCappingBypassed() {
        return cappingBypassed;
    }

    public Long getPressureInterval() {
        return pressureInterval;
    }

    public Integer getSessionClickLimit() {
        return sessionClickLimit;
    }

    public Long getSessionTimerDuration() {
        return sessionTimerDuration;
    }

    public Long getTimerDuration() {
        return timerDuration;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<DateRange> getDateRanges() {
        return dateRanges;
    }

    public List<DateRange> getExcludedRanges() {
        return excludedRanges;
    }
}
