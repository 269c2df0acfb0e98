/*
 * Mutable key-value pair kept in MixPanelManager's local map; account-creation tracking rewrites
 * its value in place.
 */
package com.garrinia.vpcore.tracking.mixpanel;

/**
 * Super properties for Tracking
 */
public class SuperProperty {
    public String key;
    public Object value;
    public boolean persisted;

    public SuperProperty(String key, Object value) {
        this.key = key;
        this.value = value;
        this.persisted = false;
    }
}
