/*
 * List item for a sub-universe under a parent. Its id comes from the sub-universe, while the
 * parent, the picture templates and the expansion state are kept by ExpandableElement.
 */
package com.garrinia.features.operation.prehome.adapter.element

import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Universe

class ChildElement(
    parentUniverse: Universe,
    val universe: Universe,
    mediaTemplates: Map<String, List<MediaTemplate>>,
    expanded: Boolean = false
) : ExpandableElement(parentUniverse, mediaTemplates, expanded) {
    override val itemId: Long = universe.universeId.toLong()
    override val itemViewType = PreHomeViewType.CHILD
}
