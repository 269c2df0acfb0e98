/*
 * Toolbar state as observable LiveData (cart visibility, item visibility, timer visibility and the
 * cart item count), plus an openCart action.
 */
package com.dornero.orderpipe.toolbar;

import androidx.lifecycle.LiveData;

public interface NoSolidToolbarDelegate {

    LiveData<Boolean> getCartVisible();
    void openCart();
    LiveData<Integer> getCartItemCount();
    LiveData<Boolean> getItemsVisible();
    LiveData<Boolean> getTimerVisible();
}
