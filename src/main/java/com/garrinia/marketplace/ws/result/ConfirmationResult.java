/*
 * Holds the boolean sent under the response key datas, mapped by Gson.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ConfirmationResult {

    @SerializedName("datas")
    public boolean actionSucceeded;
}
