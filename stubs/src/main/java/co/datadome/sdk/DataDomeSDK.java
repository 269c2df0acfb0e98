// Stand-in for the DataDome anti-bot SDK (co.datadome.sdk:sdk, not served by any registry): the
// builder that the app's network module provides (with(application, key, version)) and hands to
// DataDomeInterceptor. Nothing leaves the machine; requests pass through unchanged.
package co.datadome.sdk;

import android.app.Application;

public class DataDomeSDK {

    public static Builder with(Application application, String dataDomeSDKKey, String appVersion) {
        return new Builder(application, dataDomeSDKKey, appVersion);
    }

    public static class Builder {

        private final Application application;
        private final String dataDomeSDKKey;
        private final String appVersion;

        Builder(Application application, String dataDomeSDKKey, String appVersion) {
            this.application = application;
            this.dataDomeSDKKey = dataDomeSDKKey;
            this.appVersion = appVersion;
        }

        public Application getApplication() {
            return application;
        }

        public String getDataDomeSDKKey() {
            return dataDomeSDKKey;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
