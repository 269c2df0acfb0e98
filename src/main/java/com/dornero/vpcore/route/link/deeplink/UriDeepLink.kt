/*
 * Wraps a URI as a parcelable deep link, deriving its scheme through a supplied factory and its
 * uri from the URI authority. Parceling writes the URI parameter, then the factory as a
 * Serializable, and the creator reads them back in that same order.
 */
package com.dornero.vpcore.route.link.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

public class UriDeepLink(
    public val parameter: UriParameter,
    public val schemeFactory: (String) -> Scheme
) : DeepLink {
    public constructor(uri: Uri, schemeFactory: (String) -> Scheme) : this(UriParameter(uri), schemeFactory)

    /**
     * Requires a URI with both a scheme and an authority; either missing throws a null pointer
     * exception at construction.
     */
    override val scheme: Scheme = schemeFactory(parameter.uri.scheme!!)
    override val uri: String = parameter.uri.authority!!
    public val pathSegments: List<String> = parameter.pathSegments

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
        // The factory must be Serializable, or this cast throws a ClassCastException.
        out.writeSerializable(schemeFactory as Serializable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriDeepLink) return false

        if (parameter != other.parameter) return false
        if (schemeFactory != other.schemeFactory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameter.hashCode()
        result = 31 * result + schemeFactory.hashCode()
        return result
    }

    override fun toString(): String = "UriDeepLink(parameter=$parameter, schemeFactory=$schemeFactory)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UriDeepLink> = UriDeepLinkCreator()
    }

    public class UriDeepLinkCreator : Parcelable.Creator<UriDeepLink> {
        /**
         * Only the function arity is checked here; argument and result types are erased.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UriDeepLink = UriDeepLink(
            UriParameter.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as (String) -> Scheme
        )

        override fun newArray(size: Int): Array<UriDeepLink?> = arrayOfNulls(size)
    }
}
