/*
 * Gson-mapped body of the search-tools redirect call: a success flag and a string result that
 * stays null if the server omits it.
 */
package com.garrinia.features.home.remote;

import com.google.gson.annotations.SerializedName;

public final class TravelRedirectResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("result")
    private String result;


    public final String getResult() {
        return result;
    }

    public final boolean getSuccess() {
        return success;
    }
}
