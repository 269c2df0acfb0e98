/*
 * Carries one mobile inbox message through Android Parcels. writeToParcel writes these pieces in
 * order: the scalar fields, a six-flag boolean array, the actions array, and a counted list of
 * extras. The Parcel constructor reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both sides together. ActionType is shared with MessageAction
 * and is parcelled as its constant name.
 */
package com.ad4screen.sdk.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

/**
 * This class represents a mobile inbox message
 */
public class Message implements Parcelable {

    /**
     * Written with name() and read back with valueOf, which throws IllegalArgumentException for a
     * name that has no constant, so writer and reader must agree on every constant name.
     */
    public enum ActionType {
        System,
        Text,
        Push,
        Web,
        Event,
        Url,
        Close
    }

    public Message(Parcel in) {
        id = in.readString();
        title = in.readString();
        date = new Date(in.readLong());
        sender = in.readString();
        category = in.readString();
        body = in.readString();
        subtitle = in.readString();
        link = in.readString();
        actionType = ActionType.valueOf(in.readString());
        label = in.readString();
        footer = in.readString();

        // The array must have six slots, and their order must match the array built in
        // writeToParcel: read, deleted, starred, pinned, hidden, sent.
        boolean[] flags = new boolean[6];
        in.readBooleanArray(flags);
        read = flags[0];
        deleted = flags[1];
        starred = flags[2];
        pinned = flags[3];
        hidden = flags[4];
        sent = flags[5];

        // readArray yields an Object array, so the elements are copied into a MessageAction array,
        // with arraycopy checking each element's type at runtime. A null array from the parcel
        // becomes an empty array, so actions is never null after this constructor.
        Object[] oAction = in.readArray(Message.class.getClassLoader());
        if (oAction != null) {
            actions = new MessageAction[oAction.length];
            System.arraycopy(oAction, 0, actions, 0, oAction.length);
        } else {
            actions = new MessageAction[0];
        }

        // Extras arrive as a count followed by that many key/value string pairs; a count of 0
        // gives an empty map, not null.
        extras = new HashMap<String, String>();
        int size = in.readInt();
        for (int i=0; i<size; i++) {
            String k = in.readString();
            String v = in.readString();
            extras.put(k, v);
        }
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /**
     * Internal id
     */
    public String id;
    /**
     * Message title
     */
    public String title;
    /**
     * Message date
     */
    public Date date;
    /**
     * Sender
     */
    public String sender;
    /**
     * Message category
     */
    public String category;
    /**
     * Message body
     */
    public String body;
    /**
     * Message subtitle
     */
    public String subtitle;
    /**
     * Message default url
     */
    public String link;
    /**
     * Message default url action type
     */
    public ActionType actionType;
    /**
     * Label for the default url button
     */
    public String label;
    /**
     * Footer text
     */
    public String footer;
    /**
     * Is read ?
     */
    public boolean read;
    /**
     * Is deleted ?
     */
    public boolean deleted;
    /**
     * Is Starred ?
     */
    public boolean starred;
    /**
     * Is "Pinned" ?
     */
    public boolean pinned;
    /**
     * Is hidden
     */
    public boolean hidden;
    /**
     * Is sent ?
     */
    public boolean sent;
    /**
     * List of actions for that message
     */
    public MessageAction[] actions;
    /**
     * Free key-value extra parameters
     */
    public HashMap<String, String> extras;

    /**
     * Every field but actions keeps its default here; date and actionType must be set before
     * writeToParcel, which dereferences both.
     */
    public Message() {
        actions = new MessageAction[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeLong(date.getTime());
        dest.writeString(sender);
        dest.writeString(category);
        dest.writeString(body);
        dest.writeString(subtitle);
        dest.writeString(link);
        dest.writeString(actionType.name());
        dest.writeString(label);
        dest.writeString(footer);
        dest.writeBooleanArray(new boolean[] {read, deleted, starred, pinned, hidden, sent});
        dest.writeArray(actions);

        // A null extras map is written as a count of 0, so it comes back as an empty map. For
        // example, extras {k=v} writes 1, then k, then v.
        if (extras != null) {
            dest.writeInt(extras.size());
            for (String k : extras.keySet()) {
                dest.writeString(k);
                dest.writeString(extras.get(k));
            }
        } else {
            dest.writeInt(0);
        }
    }
}
