/*
 * Holds an Android Uri and precomputes its path, query map and path segments for callers. Only the
 * Uri is parceled; the constructor rebuilds the derived fields when the creator reads it back.
 */
package com.dornero.vpcore.route.link.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

public class UriParameter(public val uri: Uri) : ParcelableParameter {
    /**
     * Drops the leading slash, so a path of /a/b yields a/b; null when the URI has no path.
     */
    public val path: String? = uri.path?.drop(1)
    public val queryParameters: Map<String, String> = parseQueryParameters(uri)
    public val pathSegments: List<String> = uri.pathSegments ?: emptyList()

    /**
     * A name repeated in the query maps to its first value, since getQueryParameter returns the
     * first.
     */
    public fun parseQueryParameters(uri: Uri): Map<String, String> = uri.queryParameterNames
        .associateWith { uri.getQueryParameter(it)!! }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriParameter) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String = "UriParameter(uri=$uri)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UriParameter> = UriParameterCreator()
    }

    public class UriParameterCreator : Parcelable.Creator<UriParameter> {
        override fun createFromParcel(parcel: Parcel): UriParameter = UriParameter(parcel.readParcelable(UriParameter::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<UriParameter?> = arrayOfNulls(size)
    }
}
