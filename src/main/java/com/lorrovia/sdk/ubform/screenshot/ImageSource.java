/*
 * Enumerates four image sources, each carrying a lowercase string label that callers can read from
 * the label field or through getLabel().
 */
package com.lorrovia.sdk.ubform.screenshot;

public enum ImageSource {
    CAMERA("camera"),
    GALLERY("gallery"),
    SCREENSHOT("screenshot"),
    DEFAULT("default");

    public final String label;

    ImageSource(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /** all image sources of enum class */
    public static final ImageSource[] allSources() {
        // Builds a new array on each call, in declaration order, so a caller may change it without
        // affecting other callers.
        return new ImageSource[]{CAMERA, GALLERY, SCREENSHOT, DEFAULT};
    }
}
