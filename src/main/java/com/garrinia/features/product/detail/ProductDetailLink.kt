/*
 * Wraps a ProductDetailActivityParameter as the routing link for the product detail activity, with
 * the activity name fixed to the single shared instance.
 */
package com.garrinia.features.product.detail

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class ProductDetailLink(
    override val parameter: ProductDetailActivityParameter
) : ActivityLink<ProductDetailActivityName> {

    override val activityName: ProductDetailActivityName = ProductDetailActivityName.instance

    /**
     * The link writes no bytes of its own, so its parcel is exactly the parameter's and the
     * creator rebuilds it with the parameter's CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    class ProductDetailLinkCreator : Parcelable.Creator<ProductDetailLink> {
        override fun createFromParcel(parcel: Parcel) =
            ProductDetailLink(ProductDetailActivityParameter.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ProductDetailLink?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailLink> = ProductDetailLinkCreator()
    }
}
