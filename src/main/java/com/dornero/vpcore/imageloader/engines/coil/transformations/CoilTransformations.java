/*
 * Final class with no members, so it carries no behaviour.
 */
package com.dornero.vpcore.imageloader.engines.coil.transformations;

public final class CoilTransformations {
}
