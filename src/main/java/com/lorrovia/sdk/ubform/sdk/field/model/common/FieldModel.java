/*
 * Holds the state every form field shares: its typed answer, id, title, required and active flags,
 * rule and owning form. A field is built either from its JSON config or from a Parcel, and
 * subclasses set mValue in their own constructors. Subclasses write and read their value after the
 * data written here, so writeToParcel and the Parcel constructor must keep the same order.
 * setValue marks the field answered, setActive(false) clears the answer through the subclass
 * reset(), and isValid combines the two flags with the subclass hasValue().
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.form.model.Form;
import com.lorrovia.sdk.ubform.sdk.form.model.FormParcelable;
import com.lorrovia.sdk.ubform.sdk.rule.Rule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default field model to interpret the basic field on non-generic base.
 */
public abstract class FieldModel<T> implements Parcelable {
    public T mValue;
    public boolean isAnswered;
    public String mId;
    public String mTitle;
    public boolean mRequired;
    public FieldType mType;
    public boolean isActive;
    public Rule mRule;
    public Form form;

    /**
     * Fetches the data of the field model from its json object.
     *
     * @param model The field in a {@link JSONObject} as provided in the config data.
     *
     * @throws JSONException On parsing errors.
     */
    public FieldModel(JSONObject model) throws JSONException {
        // Only "type" is mandatory, because getString throws JSONException when it is missing; a
        // missing name or title stays null and a missing required stays false.
        mType = FieldType.from(model.getString("type"));
        isActive = true;
        isAnswered = false;
        if (model.has("name")) mId = model.getString("name");
        if (model.has("title")) mTitle = model.getString("title");
        if (model.has("required")) mRequired = model.getBoolean("required");
    }

    public FieldType getType() {
        return mType;
    }

    public T getTypedValue() {
        return mValue;
    }

    public Rule getRule() {
        return mRule;
    }

    public Form getForm() {
        return form;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isValid() {
        // Inactive or optional fields always pass, while an active required field passes only when
        // it has a value; active, required and hasValue() false gives false.
        return !isActive || !mRequired || hasValue();
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setType(FieldType type) {
        this.mType = type;
    }

    public void setValue(T value) {
        this.mValue = value;
        // Any value passed here marks the field answered, including null or a subclass's empty
        // default.
        this.isAnswered = true;
    }

    public void setActive(boolean active) {
        this.isActive = active;
        // Deactivating wipes the answer through the subclass reset(), and reactivating does not
        // bring it back.
        if (!active) {
            reset();
        }
    }

    public void setRule(Rule rule) {
        this.mRule = rule;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each boolean is stored as one byte, 1 or 0, and the Parcel constructor reads the fields
        // back in exactly this order; subclasses append their own data after form.
        parcel.writeByte(isAnswered ? (byte) 1 : (byte) 0);
        parcel.writeString(mId);
        parcel.writeString(mTitle);
        parcel.writeByte(mRequired ? (byte) 1 : (byte) 0);
        parcel.writeSerializable(mType);
        parcel.writeByte(isActive ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(mRule, flags);
        parcel.writeParcelable(form, flags);
    }

    /** Parcelable implementation on how to create the object from a Parcel. */
    public FieldModel(Parcel parcel) {
        isAnswered = parcel.readByte() != 0;
        mId = parcel.readString();
        mTitle = parcel.readString();
        mRequired = parcel.readByte() != 0;
        mType = (FieldType) parcel.readSerializable();
        isActive = parcel.readByte() != 0;
        // readParcelable needs a class loader to find the concrete Rule and Form classes when they
        // are recreated.
        mRule = (Rule) parcel.readParcelable(Rule.class.getClassLoader());
        form = (Form) parcel.readParcelable(FormParcelable.class.getClassLoader());
    }

    public abstract Object getValue();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decides whether an active required field counts as valid in isValid().
     */
    public abstract boolean hasValue();

    /**
     * Restores the subclass default value, and the subclasses here also set isAnswered back to
     * false.
     */
    public abstract void reset();
}
