/*
 * Two toolbar states, PARTIAL and COMPLETE, passed to RecyclerViewListener callbacks.
 */
package com.dornero.kawaui.atom.multiline_collapsing_toolbar;

public enum ToolbarState {
    PARTIAL,
    COMPLETE;
}
