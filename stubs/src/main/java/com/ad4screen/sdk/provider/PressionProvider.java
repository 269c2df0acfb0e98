// Stand-in for the Accengage SDK's pressure database (not served): rules by tag and shown-message events, kept in memory for the process's life.
package com.ad4screen.sdk.provider;

import com.ad4screen.sdk.service.modules.inapp.PressionEvent;
import com.ad4screen.sdk.service.modules.inapp.PressionRule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PressionProvider {

    static final Map<String, PressionRule> RULES = new ConcurrentHashMap<>();
    static final List<PressionEvent> EVENTS = new CopyOnWriteArrayList<>();

    public void addEvents(List<PressionEvent> events) {
        EVENTS.addAll(events);
    }

    public void saveRule(PressionRule rule) {
        RULES.put(rule.getTag(), rule);
    }
}
