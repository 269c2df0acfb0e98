/*
 * Converts a stored popin row into a StartupPopinInfoView and returns null for a null row or one
 * that isValidPopin rejects. A null title, image URL or page name becomes an empty string and a
 * null duration becomes 0. redirectLink passes through unchanged.
 */
package com.garrinia.model;

public final class StartupPopinInfoViewKt {
    public static final StartupPopinInfoView toStartupPopinInfo(StartupPopinInfoTable startupPopinInfoTable) {
        if (!(startupPopinInfoTable != null && startupPopinInfoTable.isValidPopin())) {
            return null;
        }
        String title = startupPopinInfoTable.getTitle();
        // Shared empty default; it is reused to hold the page name.
        String str = "";
        if (title == null) {
            title = str;
        }
        String imageUrl = startupPopinInfoTable.getImageUrl();
        if (imageUrl == null) {
            imageUrl = str;
        }
        String pageName = startupPopinInfoTable.getPageName();
        if (pageName != null) {
            str = pageName;
        }
        Long displayDuration = startupPopinInfoTable.getDisplayDuration();
        return new StartupPopinInfoView(title, imageUrl, str, displayDuration != null ? displayDuration.longValue() : 0, startupPopinInfoTable.getRedirectLink());
    }
}
