/*
 * Describes what a home-list screen exposes: whether homes exist, whether one is visible, showing
 * a home by id and refreshing. DefaultImpls lets callers leave out the last two showHome
 * arguments.
 */
package com.garrinia.features.home.ui;

public interface HomesFragment {

    boolean hasHomes();

    boolean isHomeVisible();

    void showHome(long homeId, int scrollToModuleId, String source);

    void refreshHomes();

    final class DefaultImpls {
        // Fills in -1 as scroll target and "" as source for the arguments flagged in mask.
        public static void showHome$default(HomesFragment fragment, long homeId, int scrollToModuleId, String source,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showHome");
            }
            // Bit 2 selects the scroll default and bit 4 the source default; mask 6 gives
            // showHome(id, -1, ""), and mask 0 passes both values as given.
            fragment.showHome(homeId, (mask & 2) != 0 ? -1 : scrollToModuleId, (mask & 4) != 0 ? "" : source);
        }
    }
}
