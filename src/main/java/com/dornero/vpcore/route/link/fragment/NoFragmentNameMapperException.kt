/*
 * Signals that a fragment link has no name mapper registered for it.
 */
package com.dornero.vpcore.route.link.fragment

class NoFragmentNameMapperException(fragmentLink: FragmentLink<out FragmentName>) : IllegalArgumentException("$fragmentLink has no registered FragmentNameMapper registered for it.")
