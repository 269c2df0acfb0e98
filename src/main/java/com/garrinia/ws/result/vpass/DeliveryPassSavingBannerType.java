/*
 * Banner types that Gson maps from the string values "0" and "1" through SerializedName.
 */
package com.garrinia.ws.result.vpass;

import com.google.gson.annotations.SerializedName;

public enum DeliveryPassSavingBannerType {

    @SerializedName("0")
    BANNER_TYPE_SAVING_DISPLAY,
    @SerializedName("1")
    BANNER_TYPE_SAVING_SUBSCRIBE
}
