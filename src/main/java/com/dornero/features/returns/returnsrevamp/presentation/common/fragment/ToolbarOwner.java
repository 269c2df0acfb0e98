/*
 * Lets an implementing class expose its current RevampToolbarState through getToolbarState().
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.fragment;

import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState;

public interface ToolbarOwner {
    RevampToolbarState getToolbarState();
}
