/*
 * Marker interface with no methods that types activity names for links.
 */
package com.dornero.vpcore.route.link.activity;

public interface ActivityName {
}
