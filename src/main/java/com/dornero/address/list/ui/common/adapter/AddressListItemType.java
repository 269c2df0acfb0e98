/*
 * The two kinds of rows in the address list: an address or the add button.
 */
package com.dornero.address.list.ui.common.adapter;

public enum AddressListItemType {
    ADDRESS,
    ADD_BUTTON
}
