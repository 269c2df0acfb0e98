/*
 * Parameter for the login redirection activity: an email and a list of site ids. Its parcel layout
 * is the email string, then the list size, then one int per id, and CREATOR reads back exactly
 * that sequence.
 */
package com.dornero.router.features.userengagement.login

import android.os.Parcel
import android.os.Parcelable

import com.dornero.vpcore.route.link.ParcelableParameter

class LoginRedirectionActivityParameter(
        val email: String,
        val siteIdList: ArrayList<Int>
) : ParcelableParameter {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginRedirectionActivityParameter> {
            override fun createFromParcel(parcel: Parcel): LoginRedirectionActivityParameter {
                val email = parcel.readString()

                // The count comes first so the loop knows how many ints follow. For [7, 12] the
                // parcel holds the email, 2, 7, 12, and a count of 0 yields an empty list.
                val size = parcel.readInt()
                val idList = ArrayList<Int>(size)
                for (i in 0 until size) {
                    idList.add(parcel.readInt())
                }

                return LoginRedirectionActivityParameter(email, idList)
            }

            override fun newArray(size: Int): Array<LoginRedirectionActivityParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)

        out.writeInt(siteIdList.size)
        siteIdList.forEach { siteId ->
            out.writeInt(siteId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginRedirectionActivityParameter) return false

        if (email != other.email) return false
        if (siteIdList != other.siteIdList) return false

        return true
    }

    /**
     * Combines the email hash with the list hash using the usual 31 multiplier; the list hash
     * depends on element order, as does equals.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + siteIdList.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginRedirectionActivityParameter(email=$email, siteIdList=$siteIdList)"
    }


}
