/*
 * Marker interface without methods that types fragment names in links.
 */
package com.dornero.vpcore.route.link.fragment;

public interface FragmentName {
}
