/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.garrinia.vpcore.tracking.accengage;

public interface A4SView {
}
