/*
 * Filters a list of displayable items into a new list and keeps their order. withoutHidden is a
 * raw-typed entry point that delegates to filterHidden, and filterHidden asks isHidden about each
 * element.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.features.home.presentation.model.CountdownBannerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DisplayableItemsKt {
    public static final List withoutHidden(List items) {
        return DisplayableItemsKt.filterHidden(items);
    }

    // Countdown banners that are no longer active are not shown.
    public static final boolean isHidden(DisplayableItem item) {
        return item instanceof CountdownBannerView && !((CountdownBannerView) item).isActive();
    }

    public static final List<DisplayableItem> filterHidden(List<? extends DisplayableItem> items) {
        // A new ArrayList is returned even when nothing is removed or the input is empty, so
        // callers never get the input list back; a null element fails the instanceof test and is
        // kept.
        ArrayList<DisplayableItem> result = new ArrayList<>();
        Iterator<? extends DisplayableItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            DisplayableItem item = iterator.next();
            if (!DisplayableItemsKt.isHidden(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
