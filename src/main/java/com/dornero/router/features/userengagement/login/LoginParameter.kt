/*
 * Defines the fixed set of values a login link can carry: an email, Facebook user data, nothing,
 * an intent with email and password, or a deep link. Each case is its own Parcelable with its own
 * static CREATOR, because writeParcelable records the concrete class and the reader looks up
 * CREATOR on that class. Within each case, writeToParcel and createFromParcel must handle the same
 * fields in the same order, and equality is defined per case by its fields.
 */
package com.dornero.router.features.userengagement.login

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.dornero.router.features.userengagement.FacebookUserData
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.deeplink.DeepLink

sealed class LoginParameter : ParcelableParameter {

    /**
     * Case carrying only an email, parceled as one string and compared by that string.
     */
    class EmailLoginParameter(
        val email: String
    ) : LoginParameter() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmailLoginParameter> {
                override fun createFromParcel(parcel: Parcel): EmailLoginParameter =
                    EmailLoginParameter(parcel.readString())

                override fun newArray(size: Int): Array<EmailLoginParameter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmailLoginParameter) return false

            if (email != other.email) return false

            return true
        }

        override fun hashCode() = email.hashCode()

        override fun toString() = "EmailLoginParameter(email=$email)"
    }

    /**
     * Case carrying Facebook user data. Its parcel body is exactly what FacebookUserData writes,
     * read back through FacebookUserData.CREATOR with no class name in between, so both sides must
     * stay in step.
     */
    class FacebookLoginParameter(
        val fbUserData: FacebookUserData
    ) : LoginParameter() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FacebookLoginParameter> {
                override fun createFromParcel(parcel: Parcel): FacebookLoginParameter =
                        FacebookLoginParameter(FacebookUserData.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<FacebookLoginParameter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            fbUserData.writeToParcel(out, flags)
        }

        /**
         * Equality and hash delegate to FacebookUserData's own equals and hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FacebookLoginParameter) return false

            if (fbUserData != other.fbUserData) return false

            return true
        }

        override fun hashCode() = fbUserData.hashCode()

        override fun toString() = "FacebookLoginParameter(fbUserData=$fbUserData)"
    }

    /**
     * Case for a login with no input. As an object it needs no equality overrides, since every
     * instance read from a parcel is this one.
     */
    object NoParameter : LoginParameter() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoParameter> {
            override fun createFromParcel(parcel: Parcel): NoParameter {
                parcel.readInt() //consumes the marker written by writeToParcel
                return NoParameter
            }

            override fun newArray(size: Int): Array<NoParameter?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1) //do not remove
        }
    }

    /**
     * Case carrying an intent plus an email and password; as a data class, its equality and hash
     * cover all three fields.
     */
    data class SFALoginParameter(
            val intent: Intent,
            val email: String,
            val password: String
    ) : LoginParameter() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SFALoginParameter> {
                override fun createFromParcel(parcel: Parcel): SFALoginParameter =
                        SFALoginParameter(intent = parcel.readParcelable(SFALoginParameter::class.java.classLoader), email = parcel.readString(), password = parcel.readString())

                override fun newArray(size: Int): Array<SFALoginParameter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The field order here, intent then email then password, is the order createFromParcel
         * reads them in; the two must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable prefixes the intent with its class name, which readParcelable
            // resolves through this class's class loader.
            out.writeParcelable(intent, flags)
            out.writeString(email)
            out.writeString(password)
        }
    }

    /**
     * Case carrying a deep link. It is written with writeParcelable, so the concrete DeepLink
     * class is recorded and restored on read.
     */
    class DeepLinkLoginParameter(
        val deepLink: DeepLink
    ) : LoginParameter() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeepLinkLoginParameter> {
                override fun createFromParcel(parcel: Parcel): DeepLinkLoginParameter =
                    DeepLinkLoginParameter(parcel.readParcelable(DeepLinkLoginParameter::class.java.classLoader))

                override fun newArray(size: Int): Array<DeepLinkLoginParameter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(deepLink, flags)
        }

        /**
         * Two cases are equal when their deep links are equal by DeepLink's own equals; hashCode
         * follows the same field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeepLinkLoginParameter) return false

            if (deepLink != other.deepLink) return false

            return true
        }

        override fun hashCode(): Int {
            return deepLink.hashCode()
        }

        override fun toString(): String {
            return "DeepLinkLoginParameter(deepLink=$deepLink)"
        }
    }
}
