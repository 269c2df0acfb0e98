/*
 * Lets list entries report the view type code to render them with, marked by ItemViewType.
 */
package com.dornero.orderpipe.abstraction.dto;

public interface CartElement {
    @ItemViewType
    int getItemViewType();
}
