/*
 * Marker interface with no methods, so any class can implement it.
 */
package com.dornero.vpcore.imageloader.transformations;

public interface ImageTransformations {
}
