// Stand-in for the Accengage SDK's geofence model (not served): a type only.
package com.ad4screen.sdk.plugins.model;

public class Geofence {
}
