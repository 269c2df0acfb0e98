/*
 * Enumerates three tracking actions, each carrying a fixed text label exposed through getLabel.
 */
package com.dornero.sales.catalog.filter.tracker;

public enum TrackingAction {
    ACCESS("Access"),
    VALIDATE("Filter"),
    RESET("Reinitialization");

    public final String label;

    TrackingAction(String s) {
        label = s;
    }

    public final String getLabel() {
        return label;
    }
}
