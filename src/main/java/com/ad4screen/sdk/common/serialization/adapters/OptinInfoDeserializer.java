// The Accengage SDK's opt-in deserializer, which no library ships here (it builds the first commit's OptinInfo): the opt-in read back from JSON.
package com.ad4screen.sdk.common.serialization.adapters;

import com.ad4screen.sdk.service.optin.OptinInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoDeserializer {

    public OptinInfo deserialize(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        return new OptinInfo(
                json.isNull("sharedId") ? null : json.getString("sharedId"),
                json.isNull("optinData") ? null : json.getBoolean("optinData"),
                json.isNull("optinGeoloc") ? null : json.getBoolean("optinGeoloc"),
                json.isNull("source") ? null : json.getString("source"));
    }
}
