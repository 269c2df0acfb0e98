/*
 * Lists the kinds of rows a pre-home list can show, one constant per row layout.
 */
package com.garrinia.features.operation.prehome.adapter.element;

public enum PreHomeViewType {
    PARENT,
    CHILD,
    FOOTER,
    VIEW_ALL_SALE,
    VIEW_ALL_UNIVERSE,
    NEWSLETTER,
    DELIVERY,
    DELIVERY_PASS_ELIGIBLE,
    DELIVERY_PASS_NOT_ELIGIBLE;

    /**
     * Builds a new array on each call holding all nine constants in declaration order, the same
     * contents as values().
     */
    public static final PreHomeViewType[] getAll() {
        return new PreHomeViewType[]{
                PARENT,
                CHILD,
                FOOTER,
                VIEW_ALL_SALE,
                VIEW_ALL_UNIVERSE,
                NEWSLETTER,
                DELIVERY,
                DELIVERY_PASS_ELIGIBLE,
                DELIVERY_PASS_NOT_ELIGIBLE
        };
    }
}
