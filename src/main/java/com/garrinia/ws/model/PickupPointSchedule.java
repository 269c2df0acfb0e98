/*
 * Holds one day's hours for a point, as a day number, four time strings and a closed flag, and is
 * parcelled as an element of PickupPoint.schedules. The private Parcel constructor is reachable
 * only through CREATOR and reads fields in the same order that writeToParcel writes them.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class PickupPointSchedule implements Parcelable {
  public static final Creator<PickupPointSchedule> CREATOR = new Creator<PickupPointSchedule>() {
    @Override
    public PickupPointSchedule createFromParcel(Parcel in) {
      return new PickupPointSchedule(in);
    }

    @Override
    public PickupPointSchedule[] newArray(int size) {
      return new PickupPointSchedule[size];
    }
  };
  public int day = 0;
  public String opening;
  public String closing;
  public String lunchtimeStart;
  public String lunchtimeEnd;
  public boolean isClosed;

  public PickupPointSchedule() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This field order must match the private constructor below, or later values are misread.
    dest.writeInt(day);
    dest.writeString(opening);
    dest.writeString(closing);
    dest.writeString(lunchtimeStart);
    dest.writeString(lunchtimeEnd);
    dest.writeByte((byte) (isClosed ? 1 : 0));
  }

  private PickupPointSchedule(Parcel in) {
    day = in.readInt();
    opening = in.readString();
    closing = in.readString();
    lunchtimeStart = in.readString();
    lunchtimeEnd = in.readString();
    // Only byte 1, the value written for true, reads back as closed.
    isClosed = in.readByte() == 1;
  }
}
