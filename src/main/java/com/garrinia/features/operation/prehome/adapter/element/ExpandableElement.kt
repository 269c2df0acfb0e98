/*
 * Shared base for items drawn under a parent universe. It holds that parent, the picture templates
 * keyed by string, and a mutable expansion flag.
 */
package com.garrinia.features.operation.prehome.adapter.element

import com.garrinia.ws.model.MediaTemplate
import com.garrinia.ws.model.Universe

abstract class ExpandableElement(
    val parentUniverse: Universe,
    val mediaTemplates: Map<String, List<MediaTemplate>>,
    expanded: Boolean
) : PreHomeElement {

    var isExpanded: Boolean = expanded
}
