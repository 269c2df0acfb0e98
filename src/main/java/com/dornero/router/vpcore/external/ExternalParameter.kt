/*
 * A sealed set of parameters for external destinations: a payload-free singleton, a browser Uri
 * and a store package name. Each subtype writes only its own fields and exposes its own CREATOR.
 * When a link stores one with writeParcelable, the class name is recorded as well, so
 * readParcelable can find the matching concrete creator.
 */
package com.dornero.router.vpcore.external

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

sealed class ExternalParameter : ParcelableParameter {
    object SingletonParameter : ExternalParameter() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This placeholder int is read and discarded by createFromParcel, which keeps reads
            // and writes in step. Unparcelling returns the same object, so identity survives a
            // round trip.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SingletonParameter> = SingletonParameterCreator()

        private class SingletonParameterCreator : Parcelable.Creator<SingletonParameter> {
            override fun createFromParcel(parcel: Parcel): SingletonParameter {
                parcel.readInt()
                return SingletonParameter
            }

            override fun newArray(size: Int): Array<SingletonParameter?> = arrayOfNulls(size)
        }
    }

    /**
     * Being a data class, two instances holding equal Uris compare equal.
     */
    data class BrowserParameter(
            val uri: Uri
    ) : ExternalParameter() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Uri is stored as a Parcelable and read back with this class's loader, in the
            // same single-field order.
            dest.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BrowserParameter> = BrowserParameterCreator()

            private class BrowserParameterCreator : Parcelable.Creator<BrowserParameter> {
                override fun createFromParcel(parcel: Parcel) = BrowserParameter(
                        uri = parcel.readParcelable(BrowserParameter::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<BrowserParameter>(size)
            }
        }
    }

    data class StoreParameter(
            val packageName: String
    ) : ExternalParameter() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This is the only field, so createFromParcel reads exactly one string back.
            dest.writeString(packageName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreParameter> = StoreParameterCreator()

            private class StoreParameterCreator : Parcelable.Creator<StoreParameter> {
                override fun createFromParcel(parcel: Parcel) = StoreParameter(
                        packageName = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<StoreParameter>(size)
            }
        }
    }
}
