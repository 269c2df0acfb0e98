// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the options the app builds in its Autopilot. Kept on the device; nothing is sent.
package com.urbanairship;

public class AirshipConfigOptions {

    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationAccentColor;
    public final int logLevel;
    public final String site;
    public final String[] urlAllowList;

    AirshipConfigOptions(Builder builder) {
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
        logLevel = builder.logLevel;
        site = builder.site;
        urlAllowList = builder.urlAllowList;
    }

    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    public static final class Builder {

        String developmentAppKey;
        String developmentAppSecret;
        String productionAppKey;
        String productionAppSecret;
        boolean inProduction;
        int notificationIcon;
        int notificationAccentColor;
        int logLevel;
        /**
         * site and logLevel keep Java's defaults (null and 0) when unset, whereas Airship's
         * builder falls back to its US site and to a log level chosen by production mode.
         */
        String site;
        String[] urlAllowList = new String[0];

        public Builder setDevelopmentAppKey(String value) {
            developmentAppKey = value;
            return this;
        }

        public Builder setDevelopmentAppSecret(String value) {
            developmentAppSecret = value;
            return this;
        }

        public Builder setProductionAppKey(String value) {
            productionAppKey = value;
            return this;
        }

        public Builder setProductionAppSecret(String value) {
            productionAppSecret = value;
            return this;
        }

        public Builder setInProduction(boolean value) {
            inProduction = value;
            return this;
        }

        public Builder setNotificationIcon(int value) {
            notificationIcon = value;
            return this;
        }

        public Builder setNotificationAccentColor(int value) {
            notificationAccentColor = value;
            return this;
        }

        public Builder setLogLevel(int value) {
            logLevel = value;
            return this;
        }

        public Builder setSite(String value) {
            site = value;
            return this;
        }

        public Builder setUrlAllowList(String[] value) {
            urlAllowList = value;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
