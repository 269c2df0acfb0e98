/*
 * Callback that receives a RecyclerView together with the toolbar state it reached.
 */
package com.dornero.kawaui.atom.multiline_collapsing_toolbar;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface RecyclerViewListener {

    void onStateChanged(@NotNull RecyclerView recyclerView, @NotNull ToolbarState state);
}
