/*
 * Defines the closed set of parameters a web view link can carry, each a data class that
 * implements Parcelable by hand. Every case writes its fields in declaration order, and its
 * private creator reads them back in the same order, so the two methods must change together. Only
 * the optional icon URL may round-trip as null; the creators force every other string field
 * non-null with !! on read.
 */
package com.dornero.router.features.shared.webview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

sealed class WebViewParameter : ParcelableParameter {
    data class TextParameter(
        val text: String
    ) : WebViewParameter() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextParameter> = TextParameterCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        private class TextParameterCreator : Parcelable.Creator<TextParameter> {
            /**
             * The !! turns a null string in the parcel into a NullPointerException, which
             * writeToParcel cannot produce because text is non-null.
             */
            override fun createFromParcel(parcel: Parcel): TextParameter =
                TextParameter(
                    text = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TextParameter?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries an iceFoxKey string, parcelled the same way as TextParameter.
     */
    data class IceFoxKeyParameter(
        val iceFoxKey: String
    ) : WebViewParameter() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IceFoxKeyParameter> = IceFoxKeyParameterCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(iceFoxKey)
        }

        private class IceFoxKeyParameterCreator : Parcelable.Creator<IceFoxKeyParameter> {
            override fun createFromParcel(parcel: Parcel): IceFoxKeyParameter =
                IceFoxKeyParameter(
                    iceFoxKey = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<IceFoxKeyParameter?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries an Int id, written with writeInt and read with readInt, so it needs no null check or
     * presence flag.
     */
    data class IceFoxKeyIdParameter(
        val iceFoxKeyId: Int
    ) : WebViewParameter() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IceFoxKeyIdParameter> = IceFoxKeyIdParameterCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(iceFoxKeyId)
        }

        private class IceFoxKeyIdParameterCreator : Parcelable.Creator<IceFoxKeyIdParameter> {
            override fun createFromParcel(parcel: Parcel): IceFoxKeyIdParameter =
                IceFoxKeyIdParameter(
                    iceFoxKeyId = parcel.readInt()
                )

            override fun newArray(size: Int): Array<IceFoxKeyIdParameter?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds one non-null URL, parcelled exactly like TextParameter.
     */
    data class UrlWithBackStackParameter(
        val url: String
    ) : WebViewParameter() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UrlWithBackStackParameter> =
                UrlWithBackStackParameterCreator()
        }

        /**
         * Parcelled as a single string, under the same non-null rule as the other single-string
         * cases.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }

        private class UrlWithBackStackParameterCreator : Parcelable.Creator<UrlWithBackStackParameter> {
            override fun createFromParcel(parcel: Parcel): UrlWithBackStackParameter =
                UrlWithBackStackParameter(
                    url = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<UrlWithBackStackParameter?> = arrayOfNulls(size)
        }
    }

    data class UrlWithIconParameter(
        val url: String,
        val iconUrl: String?
    ) : WebViewParameter() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UrlWithIconParameter> = UrlWithIconParameterCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // url is written before iconUrl, so the creator must read them in that order; swapping
            // the order would mix up the two values.
            out.writeString(url)
            out.writeString(iconUrl)
        }

        private class UrlWithIconParameterCreator : Parcelable.Creator<UrlWithIconParameter> {
            override fun createFromParcel(parcel: Parcel): UrlWithIconParameter =
                UrlWithIconParameter(
                    url = parcel.readString()!!,
                    iconUrl = parcel.readString()
                )

            override fun newArray(size: Int): Array<UrlWithIconParameter?> = arrayOfNulls(size)
        }
    }
}
