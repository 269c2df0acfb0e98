/*
 * Four notification kinds, each bundling three resource IDs: an icon background drawable, an
 * accent color and an icon drawable. Callers read them through getIconBackground, getColor and
 * getIcon, which return the constructor values unchanged.
 */
package com.dornero.kawaui.atom.notification;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dornero.kawaui.R;

public enum NotificationType {
    INFORMATIVE(R.drawable.ic_notification_informative_background, R.color.blue, R.drawable.ic_informative),

    WARNING(R.drawable.ic_notification_warning_background, R.color.orange, R.drawable.ic_warning),

    SUCCESS(R.drawable.ic_notification_success_background, R.color.green, R.drawable.ic_success),

    ERROR(R.drawable.ic_notification_error_background, R.color.red, R.drawable.ic_error_cross);

    public final int iconBackgroundRes;
    public final int colorRes;
    public final int iconRes;

    /**
     * The resource annotations let lint flag a color ID passed where a drawable is expected. At
     * runtime all three are plain ints.
     */
    NotificationType(@DrawableRes int iconBackgroundRes, @ColorRes int colorRes, @DrawableRes int iconRes) {
        this.iconBackgroundRes = iconBackgroundRes;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }

    public final int getIconBackground() {
        return iconBackgroundRes;
    }

    public final int getIcon() {
        return iconRes;
    }

    /**
     * Returns a color resource ID, not a resolved color value. It must still be resolved against a
     * Context before use.
     */
    public final int getColor() {
        return colorRes;
    }

}
