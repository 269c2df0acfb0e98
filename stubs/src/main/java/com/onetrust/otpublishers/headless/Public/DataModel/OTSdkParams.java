// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk, not served by any registry):
// the settings given to startSDK.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {

    private final OTUXParams otuxParams;
    private final String otBannerHeightRatio;

    OTSdkParams(SdkParamsBuilder builder) {
        otuxParams = builder.otuxParams;
        otBannerHeightRatio = builder.otBannerHeightRatio;
    }

    public OTUXParams getOTUXParams() {
        return otuxParams;
    }

    public String getOtBannerHeightRatio() {
        return otBannerHeightRatio;
    }

    /**
     * Only UX params and banner height ratio are kept; OneTrust's builder also takes country and
     * region codes, among others.
     */
    public static class SdkParamsBuilder {

        private OTUXParams otuxParams;
        private String otBannerHeightRatio;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams otuxParams) {
            this.otuxParams = otuxParams;
            return this;
        }

        public SdkParamsBuilder setOtBannerHeightRatio(String ratio) {
            otBannerHeightRatio = ratio;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
