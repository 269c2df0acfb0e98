/*
 * Finds the dependency map a fragment needs by checking its parent fragments first and then its
 * activity, keyed by dependency class.
 */
package com.dornero.flashsales.core.di

import androidx.fragment.app.Fragment

fun Fragment.dependenciesFor(): Map<Class<out ComponentDependencies>, ComponentDependencies> {
    // The search starts at the parent, not at this fragment, and the nearest provider wins. If no
    // parent fragment or activity provides one, error throws IllegalStateException.
    return generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<HasComponentDependencies>()
        .firstOrNull()
        ?.dependencies
        ?: activity?.run { this as? HasComponentDependencies }?.dependencies
        ?: error("Can not find suitable dagger provider for $this")
}

/**
 * The dependencies of type [T] from the nearest provider found by [dependenciesFor].
 */
inline fun <reified T : ComponentDependencies> Fragment.componentDependencies(): T =
    dependenciesFor()[T::class.java] as T
