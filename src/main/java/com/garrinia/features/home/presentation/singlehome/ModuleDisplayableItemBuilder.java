/*
 * Contract for turning one module into display items, given the current module list and current
 * displayable list as context.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.features.home.presentation.model.ModuleView;

import java.util.List;

public interface ModuleDisplayableItemBuilder<T extends ModuleView> {

    List<DisplayableItem> build(T module, List<? extends ModuleView> currentModules, List<? extends DisplayableItem> currentDisplayables);

}
