/*
 * Enumerates image loader engines; COIL is the single constant defined.
 */
package com.dornero.vpcore.imageloader;

public enum ImageLoaderEngine {
    COIL
}
