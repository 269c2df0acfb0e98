/*
 * One tracker row; a non-null description marks TrackerAdapter's active row.
 */
package com.garrinia.marketplace.order.tracker;

public class TrackerStep {

    public String date;
    public int iconResId;
    public String title;
    public String description;
}
