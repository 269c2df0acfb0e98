/*
 * Event for a category access button inside a submodule. It records the page name, the submodule
 * title, its banner count, its positions in the home content and its parent group's display name,
 * all read from the submodule and HomeContent when the event is first built.
 */
package com.garrinia.features.home.presentation.mixpanel

import com.garrinia.features.home.domain.mixpanel.MixpanelEvent
import com.garrinia.features.home.presentation.model.HomeContent
import com.garrinia.features.home.presentation.model.SubmoduleView
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class SubmoduleEvent(submodule: SubmoduleView, home: HomeContent) : MixpanelEvent {

    /**
     * Module Name is always the same fixed text, whatever submodule is passed in.
     */
    override val trackerLazy: Lazy<MixpanelEvent2> = lazy {
        MixpanelEvent2.EventBuilder.forEvent("Category Access Button")
            .pageName2(home.homePageName())
            .putProperty("Module Name", "Sales Highlight Module")
            .putProperty("Sub Category", submodule.title)
            .putProperty("# of banner in the module", submodule.banners.size)
            .putProperty("Module Position", home.moduleIndex(submodule))
            .putProperty("Module Sub Position", home.indexOfSubmodule(submodule))
            .putProperty("Category", submodule.parentGroupModuleDisplayName)
            .getEvent()
    }
}
