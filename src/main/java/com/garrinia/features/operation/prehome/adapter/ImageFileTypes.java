/*
 * Holds the supported image file extensions, png and jpg, in one shared array that the getter
 * returns as is.
 */
package com.garrinia.features.operation.prehome.adapter;

public final class ImageFileTypes {
    public static final String[] SUPPORTED_EXTENSIONS = {"png", "jpg"};

    public static final String[] getSupportedExtensions() {
        return SUPPORTED_EXTENSIONS;
    }
}
