// Stand-in for the Accengage SDK's device tag (com.ad4screen.sdk.DeviceTag, not served): a tag's category, id and custom parameters.
package com.ad4screen.sdk;

import java.util.HashMap;

public class DeviceTag {

    private final String categoryId;
    private final String id;
    private final HashMap<String, Object> customParameters = new HashMap<>();

    public DeviceTag(String categoryId, String id) {
        this.categoryId = categoryId;
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public HashMap<String, Object> getCustomParameters() {
        return customParameters;
    }
}
