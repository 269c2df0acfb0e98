/*
 * Response wrapper whose datas field holds a MemberProfile of five strings (names, email, birth
 * date and membership date), made Parcelable so a profile can be put in a Bundle or sent in an
 * Intent. A profile is rebuilt only through the Parcel constructor, which CREATOR calls, and that
 * constructor reads the strings in the exact order writeToParcel writes them.
 */
package com.garrinia.ws.result.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.result.WsMsgResult;

public class GetProfileResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public MemberProfile datas;

    public static class MemberProfile implements Parcelable {

        public String firstName;
        public String lastName;
        public String email;
        public String birthDate;
        public String memberSince;

        /**
         * Reads the five strings in the same sequence writeToParcel emits them; a string written
         * as null is read back as null.
         */
        public MemberProfile(Parcel in) {

            firstName = in.readString();
            lastName = in.readString();
            email = in.readString();
            birthDate = in.readString();
            memberSince = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(email);
            dest.writeString(birthDate);
            dest.writeString(memberSince);
        }

        public static final Parcelable.Creator<MemberProfile> CREATOR = new Parcelable.Creator<MemberProfile>() {
            @Override
            public MemberProfile createFromParcel(Parcel in) {
                return new MemberProfile(in);
            }

            @Override
            public MemberProfile[] newArray(int size) {
                return new MemberProfile[size];
            }
        };
    }
}
