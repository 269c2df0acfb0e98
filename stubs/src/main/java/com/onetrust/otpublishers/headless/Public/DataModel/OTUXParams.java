// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk, not served by any registry):
// the UI settings (a JSON of colours and styles) for the consent screens.
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams {

    private final JSONObject uxParam;

    OTUXParams(JSONObject uxParam) {
        this.uxParam = uxParam;
    }

    public JSONObject getUxParam() {
        return uxParam;
    }

    public static class OTUXParamsBuilder {

        private JSONObject uxParam;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParam) {
            this.uxParam = uxParam;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(uxParam);
        }
    }
}
