/*
 * Plain holder for a module's id, label and sticky flag; it has no equals override, so it compares
 * by reference.
 */
package com.garrinia.features.home.presentation.model

class ModuleAnchor(
    val moduleId: Long,
    val displayName: String,
    val sticky: Boolean
)
