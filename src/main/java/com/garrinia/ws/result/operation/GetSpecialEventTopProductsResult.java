/*
 * Response whose datas payload pairs a deep link with a list of top product families and one
 * Operation. The payload is Parcelable so it can be written to and rebuilt from an Android Parcel.
 * A Parcel stores values by position only, so writeToParcel and the Parcel constructor must both
 * use the order deepLink, product family list, operation.
 */
package com.garrinia.ws.result.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetSpecialEventTopProductsResult extends WsMsgResult {

    public GetSpecialEventTopProductsData datas;

    public static class GetSpecialEventTopProductsData implements Parcelable {

        /**
         * Android finds CREATOR by name to rebuild the payload; createFromParcel hands the Parcel
         * to the Parcel constructor, and newArray only allocates an empty array.
         */
        public static final Creator<GetSpecialEventTopProductsData> CREATOR = new Creator<GetSpecialEventTopProductsData>() {
            @Override
            public GetSpecialEventTopProductsData createFromParcel(Parcel source) {
                return new GetSpecialEventTopProductsData(source);
            }

            @Override
            public GetSpecialEventTopProductsData[] newArray(int size) {
                return new GetSpecialEventTopProductsData[size];
            }
        };
        public String deepLink;
        public ArrayList<ProductFamily> topProductFamilies;
        public Operation operation;

        /**
         * Leaves every field null; nothing is read from a Parcel here.
         */
        public GetSpecialEventTopProductsData() {

        }

        @Override
        public int describeContents() {
            // Returns 0 because the payload holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deepLink);
            dest.writeTypedList(topProductFamilies);
            dest.writeParcelable(operation, flags);
        }

        public GetSpecialEventTopProductsData(Parcel in) {
            deepLink = in.readString();
            // createTypedArrayList reads the count and entries that writeTypedList wrote, and
            // gives back null where a null list was written.
            topProductFamilies = in.createTypedArrayList(ProductFamily.CREATOR);
            // readParcelable uses Operation's class loader to find its CREATOR.
            operation = in.readParcelable(Operation.class.getClassLoader());
        }
    }

}
