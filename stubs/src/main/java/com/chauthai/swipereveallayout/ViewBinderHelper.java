// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, not served by
// any registry): keeps each list item's open or closed state by id across recycled rows, and with
// setOpenOnlyOne(true) closes the other rows when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Item states live only in these in-memory maps. The library can also write them to a Bundle and
 * read them back, through saveStates and restoreStates, for example across an orientation change;
 * this stub has neither method.
 */
public class ViewBinderHelper {

    private final Map<String, Integer> stateMap = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layoutMap = new HashMap<>();
    private final Set<String> lockedSwipeSet = new HashSet<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        // A recycled row may still be registered under the id of the item it showed before.
        layoutMap.values().remove(swipeLayout);
        layoutMap.put(id, swipeLayout);
        swipeLayout.setDragStateChangeListener(state -> {
            stateMap.put(id, state);
            if (openOnlyOne && state == SwipeRevealLayout.STATE_OPEN) {
                closeOthers(id);
            }
        });
        Integer state = stateMap.get(id);
        if (state != null && (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.setLockDrag(lockedSwipeSet.contains(id));
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(String id) {
        stateMap.put(id, SwipeRevealLayout.STATE_OPEN);
        SwipeRevealLayout layout = layoutMap.get(id);
        if (layout != null) {
            layout.open(true);
        }
        if (openOnlyOne) {
            closeOthers(id);
        }
    }

    public void closeLayout(String id) {
        stateMap.put(id, SwipeRevealLayout.STATE_CLOSE);
        SwipeRevealLayout layout = layoutMap.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void lockSwipe(String... ids) {
        setLockSwipe(true, ids);
    }

    public void unlockSwipe(String... ids) {
        setLockSwipe(false, ids);
    }

    private void setLockSwipe(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedSwipeSet.add(id);
            } else {
                lockedSwipeSet.remove(id);
            }
            SwipeRevealLayout layout = layoutMap.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layoutMap.entrySet()) {
            if (!entry.getKey().equals(id) && !entry.getValue().isClosed()) {
                stateMap.put(entry.getKey(), SwipeRevealLayout.STATE_CLOSE);
                entry.getValue().close(true);
            }
        }
    }
}
