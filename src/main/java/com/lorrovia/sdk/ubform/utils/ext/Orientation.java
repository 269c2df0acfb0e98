/*
 * Screen orientations with display labels, readable through the public field or getLabel().
 */
package com.lorrovia.sdk.ubform.utils.ext;

public enum Orientation {
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");
    
    public final String label;

    private Orientation(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
