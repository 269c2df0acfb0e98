/*
 * Step names the server sends for the returns flow. Gson maps each JSON string in @SerializedName
 * to its constant, and @Keep stops shrinking from renaming them.
 */
package com.dornero.features.returns.returnsrevamp.data.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ReturnFlowStepData {

    @SerializedName("ShowProductList")
    SHOW_PRODUCT_LIST,

    @SerializedName("ReturnMenu")
    RETURN_MENU,

    @SerializedName("ModifyReturnSRM")
    MODIFY_MY_RETURN_SRM,

    @SerializedName("NotEligible")
    NOT_ELIGIBLE,

    @SerializedName("NotModifiable")
    NOT_MODIFIABLE,

    @SerializedName("SpecialCarrier")
    SPECIAL_CARRIER
}
