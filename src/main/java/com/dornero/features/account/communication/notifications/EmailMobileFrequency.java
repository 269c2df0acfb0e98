/*
 * Lists the five email and mobile notification frequency choices, each with a numeric id, string
 * resource ids for a title and up to two lines of text, and a plain label. The accessors below
 * only return these fixed values.
 */
package com.dornero.features.account.communication.notifications;

import com.dornero.features.account.R;

public enum EmailMobileFrequency {
    /**
     * Arguments follow the constructor order: id, title, text, second text, label. ALL and NONE
     * pass 0 as the second text resource, which is Android's null resource id, so those two
     * options carry a single text line.
     */
    ALL(1, R.string.checkout_my_notifications_email_mobile_frequency_all_title, R.string.checkout_my_notifications_email_mobile_frequency_all_text, 0, "All"),
    REGULARLY(2, R.string.checkout_my_notifications_email_mobile_frequency_every_morning_title, R.string.checkout_my_notifications_email_mobile_frequency_every_morning_text_1, R.string.checkout_my_notifications_email_mobile_frequency_every_morning_text_2, "Regularly"),
    FEWER(3, R.string.checkout_my_notifications_email_mobile_frequency_weekly_promos_title, R.string.checkout_my_notifications_email_mobile_frequency_weekly_promos_text_1, R.string.checkout_my_notifications_email_mobile_frequency_weekly_promos_text_2, "Fewer"),
    ONEPERWEEK(4, R.string.checkout_my_notifications_email_mobile_frequency_weekly_only_title, R.string.checkout_my_notifications_email_mobile_frequency_weekly_only_text_1, R.string.checkout_my_notifications_email_mobile_frequency_weekly_only_text_2, "One per week"),
    NONE(5, R.string.checkout_my_notifications_email_mobile_frequency_never_title, R.string.checkout_my_notifications_email_mobile_frequency_never_text, 0, "None");

    /**
     * Ids run 1 to 5 in declaration order, so id equals ordinal() + 1 only while that order holds.
     * Reordering or inserting a constant breaks the match.
     */
    public final int id;
    public final String label;
    public final int secondTextResId;
    public final int textResId;
    public final int titleResId;

    EmailMobileFrequency(int id, int titleResId, int textResId, int secondTextResId, String label) {
        this.id = id;
        this.titleResId = titleResId;
        this.textResId = textResId;
        this.secondTextResId = secondTextResId;
        this.label = label;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final int getSecondTextResId() {
        return secondTextResId;
    }

    public final int getTextResId() {
        return textResId;
    }

    public final int getTitleResId() {
        return titleResId;
    }
}
