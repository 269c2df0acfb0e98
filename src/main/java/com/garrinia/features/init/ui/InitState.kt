/*
 * Defines the outcomes of the startup flow as Parcelable states, so a state can be written to a
 * Parcel and restored from it. The two navigation states are singletons that write a placeholder
 * int and return the same instance on read. InitSuccess stores its ValidationAction by enum name,
 * and InitError stores its Throwable as a Serializable.
 */
package com.garrinia.features.init.ui

import android.os.Parcel
import android.os.Parcelable

import com.garrinia.vpcore.validation.model.ValidationAction

sealed class InitState : Parcelable {

    object NavigateToWelcomeScreen : InitState() {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToWelcomeScreen> =
            object : Parcelable.Creator<NavigateToWelcomeScreen> {
                // Reads the placeholder int written by writeToParcel so the parcel position stays
                // aligned, then returns the singleton instead of creating a new object.
                override fun createFromParcel(parcel: Parcel) = NavigateToWelcomeScreen.also {
                    parcel.readInt()
                }

                override fun newArray(size: Int): Array<NavigateToWelcomeScreen?> =
                    arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object NavigateToLogInScreen : InitState() {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToLogInScreen> =
            object : Parcelable.Creator<NavigateToLogInScreen> {
                override fun createFromParcel(parcel: Parcel) = NavigateToLogInScreen.also {
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<NavigateToLogInScreen?>(size)
            }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class InitSuccess(val validationAction: ValidationAction) : InitState() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InitSuccess> =
                object : Parcelable.Creator<InitSuccess> {
                    // Restores the enum with valueOf on the stored name, so a name that
                    // ValidationAction does not define throws IllegalArgumentException.
                    override fun createFromParcel(parcel: Parcel) =
                        InitSuccess(ValidationAction.valueOf(parcel.readString()))

                    override fun newArray(size: Int) = arrayOfNulls<InitSuccess?>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) =
            out.writeString(validationAction.name)
    }

    data class InitError(val throwable: Throwable) : InitState() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InitError> =
                object : Parcelable.Creator<InitError> {
                    // Reads back the object written by writeSerializable; the cast holds because
                    // writeToParcel only ever writes the throwable field.
                    override fun createFromParcel(parcel: Parcel) =
                        InitError(parcel.readSerializable() as Throwable)

                    override fun newArray(size: Int) = arrayOfNulls<InitError?>(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(throwable)
    }
}
