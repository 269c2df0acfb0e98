/*
 * "All products" item shown under an expanded parent and drawn with the parent's picture.
 */
package com.garrinia.features.operation.prehome.adapter.element

import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Universe

class ViewAllUniverseElement(
    parentUniverse: Universe,
    mediaTemplates: Map<String, List<MediaTemplate>>,
    expanded: Boolean = false
) : ExpandableElement(parentUniverse, mediaTemplates, expanded) {
    /**
     * The id is the negated parent id. For example, parent 42 gives -42, while that parent's
     * ParentElement uses 42.
     */
    override val itemId = -parentUniverse.universeId.toLong()
    override val itemViewType = PreHomeViewType.VIEW_ALL_UNIVERSE
}
