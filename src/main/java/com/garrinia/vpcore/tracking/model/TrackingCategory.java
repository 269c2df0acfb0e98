/*
 * Lists seven tracking categories; getAllCategories returns a new array holding all of them, in
 * declaration order, on every call.
 */
package com.garrinia.vpcore.tracking.model;

public enum TrackingCategory {
    Essential, Analytics, Functional, Advertising, SocialMedia, Statistics, EquipmentID;

    TrackingCategory() {
    }

    public static final TrackingCategory[] getAllCategories() {
        return new TrackingCategory[]{Essential, Analytics, Functional, Advertising, SocialMedia, Statistics, EquipmentID};
    }
}
