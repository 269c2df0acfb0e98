// Stand-in for the Accengage SDK's in-app state (not served): the last session's start and end and the cancel-alarm formats pending.
package com.ad4screen.sdk.service.modules.inapp;

import com.ad4screen.sdk.service.alarm.model.formats.CatalogMapper;

import java.util.ArrayList;
import java.util.List;

public class CatalogRequest {

    private long lastSessionStart;
    private long lastSessionEnd;
    private final List<CatalogMapper> tagFormats = new ArrayList<>();

    public long getLastSessionStart() {
        return lastSessionStart;
    }

    public long getLastSessionEnd() {
        return lastSessionEnd;
    }

    public List<CatalogMapper> getTagFormats() {
        return tagFormats;
    }
}
