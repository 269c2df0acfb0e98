// Stand-in for the Accengage SDK's pressure event (not served): a message shown at a date, of a type (PUSH, ALERT, INAPP), for features.
package com.ad4screen.sdk.service.modules.inapp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PressionEvent {

    public final String feature;
    public final Date date;
    public final String type;
    public List<String> features = new ArrayList<>();

    public PressionEvent(String feature, Date date, String type) {
        this.feature = feature;
        this.date = date;
        this.type = type;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }
}
