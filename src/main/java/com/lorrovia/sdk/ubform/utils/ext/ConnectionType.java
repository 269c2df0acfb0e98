/*
 * Connection kinds, each carrying a readable label such as "WiFi", available as a public field or
 * through getLabel().
 */
package com.lorrovia.sdk.ubform.utils.ext;

public enum ConnectionType {
    NO_CONNECTION("No connection"),
    WIFI("WiFi"),
    CELLULAR("Cellular"),
    ETHERNET("Ethernet");
    
    public final String label;

    private ConnectionType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
