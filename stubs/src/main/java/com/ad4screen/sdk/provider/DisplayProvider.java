// Stand-in for the Accengage SDK's display database (not served): counts the shown-message events that PressionProvider holds.
package com.ad4screen.sdk.provider;

import android.content.Context;

import com.ad4screen.sdk.service.modules.inapp.PressionEvent;
import com.ad4screen.sdk.service.modules.inapp.PressionRule;

import java.util.Date;

public class DisplayProvider {

    public DisplayProvider(Context context) {
    }

    public long countDisplays(Date after, Date before, String type) {
        return countTagDisplays(after, before, type, null);
    }

    /** Events of the type shown between the two dates, for the tag (any tag when null). */
    public int countTagDisplays(Date after, Date before, String type, String tag) {
        int count = 0;
        for (PressionEvent event : PressionProvider.EVENTS) {
            if (event.type.equals(type) && !event.date.before(after) && !event.date.after(before)
                    && (tag == null || event.features.contains(tag))) {
                count++;
            }
        }
        return count;
    }

    public int getTagCount(String tag) {
        int count = 0;
        for (PressionEvent event : PressionProvider.EVENTS) {
            if (event.features.contains(tag)) {
                count++;
            }
        }
        return count;
    }

    public PressionRule getTagRule(String tag) {
        return PressionProvider.RULES.get(tag);
    }
}
