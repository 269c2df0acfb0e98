/*
 * Contract that builds a ToolbarState from a host fragment and a Context and returns it to the
 * caller.
 */
package com.dornero.features.returns.returns.ui.common.manager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dornero.features.returns.returns.presentation.common.model.ToolbarState;

public interface ToolbarManager {

    ToolbarState createToolbar(Fragment hostFragment, Context context);

}
