package com.garrinia.features.home.drawer;

/**
 * Marker interface with no members.
 */
public interface SelectionListener {

}
