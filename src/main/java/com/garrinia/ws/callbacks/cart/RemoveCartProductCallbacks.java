package com.garrinia.ws.callbacks.cart;

import android.content.Context;

import com.garrinia.datasource.CartSessionManager;

/**
 * Callbacks for a cart product removal: <code>onProductRemoved()</code> is called once the cart has been modified.
 */
public abstract class RemoveCartProductCallbacks extends ModifyCartCallbacks {

    /**
     * Narrows ModifyCartCallbacks to a removal: onProductRemoved() runs once the cart has been
     * saved and broadcast.
     */
    public RemoveCartProductCallbacks(Context context, CartSessionManager cartSessionManager) {
        super(context, cartSessionManager);
    }

    @Override
    public final void onCartModified() {
        onProductRemoved();
    }

    public abstract void onProductRemoved();

}
