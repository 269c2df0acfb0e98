/*
 * Sets stringResolver on a dialog directly, which is the field the dialog's constructor reads
 * after injection.
 */
package com.garrinia.marketplace.purchase.cart.dialog;

import com.garrinia.utils.ResourceStrings;

@SuppressWarnings("unused")
public final class DeliveryInfoDialogMembersInjector {

    public static void injectStringResolver(DeliveryInfoDialog instance,
            ResourceStrings stringResolver) {
        instance.stringResolver = stringResolver;
    }
}
