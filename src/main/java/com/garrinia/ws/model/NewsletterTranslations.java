/*
 * Carries six text fields of newsletter copy across an Android Parcel. writeToParcel emits them in
 * declaration order and the Parcel constructor reads them back in that exact order, so adding or
 * moving a field means changing both together. CREATOR is what Parcel.readParcelable finds by
 * reflection to rebuild an instance, as OperationDetail does.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsletterTranslations implements Parcelable {

    public String buttonText;
    public String catchPhrase;
    public String confirmation;
    public String confirmationText;
    public String description;
    public String optin;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(buttonText);
        parcel.writeString(catchPhrase);
        parcel.writeString(confirmation);
        parcel.writeString(confirmationText);
        parcel.writeString(description);
        parcel.writeString(optin);
    }

    public NewsletterTranslations(Parcel parcel) {
        // Each read takes the next string slot, so swapping two lines here would quietly move
        // values between fields rather than fail.
        buttonText = parcel.readString();
        catchPhrase = parcel.readString();
        confirmation = parcel.readString();
        confirmationText = parcel.readString();
        description = parcel.readString();
        optin = parcel.readString();
    }

    public static final Parcelable.Creator<NewsletterTranslations> CREATOR = new Parcelable.Creator<NewsletterTranslations>() {

        @Override
        public NewsletterTranslations createFromParcel(Parcel parcel) {
            return new NewsletterTranslations(parcel);
        }

        @Override
        public NewsletterTranslations[] newArray(int size) {
            return new NewsletterTranslations[size];
        }
    };
}
