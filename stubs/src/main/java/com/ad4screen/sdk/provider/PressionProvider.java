// Stand-in for the Accengage SDK's pressure database (not served): rules by tag, shown-message events and the last check date of each type, kept in memory for the process's life.
package com.ad4screen.sdk.provider;

import android.content.Context;

import com.ad4screen.sdk.service.modules.inapp.PressionEvent;
import com.ad4screen.sdk.service.modules.inapp.PressionRule;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PressionProvider {

    static final Map<String, PressionRule> RULES = new ConcurrentHashMap<>();
    static final List<PressionEvent> EVENTS = new CopyOnWriteArrayList<>();
    static final Map<String, Date> LAST_CHECK_DATES = new ConcurrentHashMap<>();

    public PressionProvider(Context context) {
    }

    public void addEvents(List<PressionEvent> events) {
        EVENTS.addAll(events);
    }

    public void setLastCheckDate(Date date, String type) {
        LAST_CHECK_DATES.put(type, date);
    }

    public void saveRule(PressionRule rule) {
        RULES.put(rule.getTag(), rule);
    }
}
