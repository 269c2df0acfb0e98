/*
 * An implementer exposes its NoSolidToolbarDelegate and receives a back-press callback.
 */
package com.dornero.orderpipe.toolbar;

public interface NoSolidToolbarContract {
    NoSolidToolbarDelegate getToolbarDelegate();

    void onBackPressed();
}
