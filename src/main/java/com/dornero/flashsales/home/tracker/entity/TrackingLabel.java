/*
 * Pairs each tracking label constant with its fixed text, which the label field and getLabel both
 * expose.
 */
package com.dornero.flashsales.home.tracker.entity;

/**
 * Constants for label
 */
public enum TrackingLabel {

    VIEW_ALL("View all"),
    CATALOG_ITEM("Universe"),
    SUB_CATALOG("Under Universe");

    public final String label;

    TrackingLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
