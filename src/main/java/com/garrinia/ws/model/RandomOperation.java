/*
 * Plain data holder for an operation's id, begin and end dates, full name and media URL map,
 * extending DBFlow's BaseModel.
 */
package com.garrinia.ws.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Map;

public class RandomOperation extends BaseModel {

    public Map<String, String> mediaUrls;
    public int operationId;
    public String beginDate;
    public String endDate;
    public String fullName;
}
