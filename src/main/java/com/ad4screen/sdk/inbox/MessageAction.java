/*
 * Carries one action of an inbox message through Android Parcels. writeToParcel writes id, title,
 * the type name, text and url, then a count and the key/value pairs of parameters. The Parcel
 * constructor reads them back in that same order.
 */
package com.ad4screen.sdk.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * This class represents an action on a {@link Message} for the mobile inbox
 */
public class MessageAction implements Parcelable {

    public MessageAction(Parcel in) {
        id = in.readString();
        title = in.readString();
        // The type travels as its constant name; valueOf throws for a name that has no ActionType
        // constant.
        type = Message.ActionType.valueOf(in.readString());
        text = in.readString();
        url = in.readString();

        parameters = new HashMap<String, String>();
        int size = in.readInt();
        for (int i=0; i<size; i++) {
            String k = in.readString();
            String v = in.readString();
            parameters.put(k, v);
        }
    }

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };

    /**
     * Internal id
     */
    public String id;
    /**
     * Action label
     */
    public String title;
    /**
     * Type of action
     */
    public Message.ActionType type;
    /**
     * Optional text
     */
    public String text;
    /**
     * An url
     */
    public String url;
    /**
     * Free key-value extra parameters
     */
    public HashMap<String, String> parameters;

    /**
     * Leaves type and parameters null; both must be set before writeToParcel, which dereferences
     * them.
     */
    public MessageAction() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(type.name());
        dest.writeString(text);
        dest.writeString(url);

        // There is no null branch here, so the parameter count is always written; the reading
        // constructor turns a count of 0 into an empty map.
        dest.writeInt(parameters.size());
        for (String k : parameters.keySet()) {
            dest.writeString(k);
            dest.writeString(parameters.get(k));
        }
    }
}
