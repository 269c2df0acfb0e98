// The Accengage SDK's opt-in serializer, which no library ships here (it reads the first commit's OptinInfo): the opt-in as JSON.
package com.ad4screen.sdk.common.serialization.adapters;

import com.ad4screen.sdk.service.optin.OptinInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinInfoSerializer {

    public JSONObject serialize(OptinInfo optinInfo) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sharedId", optinInfo.sharedId);
        json.put("optinData", optinInfo.optinData);
        json.put("optinGeoloc", optinInfo.optinGeoloc);
        json.put("source", optinInfo.source);
        return json;
    }
}
