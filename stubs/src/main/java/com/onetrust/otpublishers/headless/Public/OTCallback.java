// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk, not served by any registry):
// the outcome of startSDK.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {

    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
