/*
 * Maps the response key datas onto a list of pickup points that starts empty rather than null.
 */
package com.garrinia.marketplace.ws.result;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.garrinia.ws.model.PickupPoint;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GetPickupPointsResult {

    @SerializedName("datas")
    public List<PickupPoint> pickupPoints = new ArrayList<>();
}
