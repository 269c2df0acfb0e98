/*
 * Holds a user's account data, which Gson can fill from JSON, DBFlow stores as a row, and Android
 * passes between components as a Parcelable. Saving does not write the in-memory values directly.
 * save copies the object through a Parcel and replaces email, first name, last name and password
 * on the copy with CryptoUtils.encodeXor output under a key derived from memberId. It then saves
 * the copy and takes back its row id. An instance read back from the table holds the encoded
 * values until decrypt is called on it. The Parcel layout written by writeToParcel and read by the
 * Parcel constructor must stay in lockstep, because cloning also depends on it.
 */
package com.garrinia.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.garrinia.core.utils.CryptoUtils;
import com.garrinia.locale.LocaleManager;

import java.util.Date;

public class Member extends BaseModel implements Parcelable {

    private static final String ENCRYPT_KEY = "<encrypt-key>";
    private static final String ENCRYPT_KEY_ID = "<encrypt-key-id>";

    /**
     * save copies this row id back from the saved clone, so this instance carries whatever id the
     * save left there.
     */
    public long id;
    public int memberId;
    public String culture;
    /**
     * -1 is the value when no gender is set, and the full constructor leaves it unchanged.
     */
    public int genderId = -1;
    public String email;
    public String firstName;
    public boolean isCustomer;
    public String lastName;
    public int siteId;
    public String token;
    public boolean useBrandOrderAlgorithm;
    public String password;
    public boolean hasLastCart;
    public boolean showOnBoarding;

    /**
     * Gson reads this field from the JSON key showPopinConfidentialityPolicy, whose name differs
     * from the field name.
     */
    @SerializedName("showPopinConfidentialityPolicy")
    public boolean showPrivacyPolicyPopin = false;
    public boolean showPopinVpassD25;
    public int segmentId;
    public int orderNumber;
    public boolean isNewCustomer;
    public String urlCouponVoucher;
    public String scenario;
    public boolean partnerOptIn;
    public Date birthDate;
    public boolean showAcceptCookiesBanner;
    public boolean showPopinPerso;
    public boolean updateCookieSettings;
    public boolean showPopinGeoBlockage;

    public boolean showPopinMigratedMember;
    public boolean showCouponVoucher;
    public boolean showPopinNewCrmOptin;

    public StartupPopinInfoTable popinInfo;

    /**
     * The four segment fields below are mapped from JSON keys ending in UE.
     */
    @SerializedName("segmentIdDailyUE")
    public int segmentIdDaily;

    @SerializedName("segmentIdMonthlyUE")
    public int segmentIdMonthly;

    @SerializedName("subSegmentIdDailyUE")
    public int subSegmentIdDaily;

    @SerializedName("subSegmentIdMonthlyUE")
    public int subSegmentIdMonthly;

    /**
     * Needs both a non-empty email and a non-empty token, and null or "" counts as empty, so an
     * email without a token is not signed in.
     */
    public boolean isSignedIn() {
        return !TextUtils.isEmpty(email) && !TextUtils.isEmpty(token);
    }

    /**
     * siteId comes from the locale count that LocaleManager reports rather than from a value given
     * by the caller.
     */
    public Member() {
        // default
        memberId = 0;
        siteId = LocaleManager.getManager().getLocaleCount();
        isCustomer = true;
    }

    /**
     * Marks the member as a new customer, while isCustomer stays false and genderId keeps -1,
     * unlike the no-argument constructor.
     */
    public Member(int memberId, String firstName, String lastName, String email, String password, int siteId, Date birthDate) {
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.siteId = siteId;
        this.isNewCustomer = true;
        this.password = password;
        this.birthDate = birthDate;
    }

    /**
     * Copies by round trip: it writes the member into a pooled Parcel, rewinds to position 0 so
     * reading starts at the first field, rebuilds the member through CREATOR and recycles the
     * Parcel. A field added to the class but not to the Parcel code would come back at its default
     * in the copy.
     */
    private static Member cloneMember(Member member) {
        Parcel parcel = Parcel.obtain();
        member.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Member clone = Member.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        return clone;
    }

    /**
     * Works on a clone so the caller's instance keeps its readable values, and null or empty
     * fields are copied unchanged because TextUtils.isEmpty skips both.
     */
    private Member encrypt() {
        String key = getKey();
        Member encryptedMember = cloneMember(this);
        if (!TextUtils.isEmpty(email)) {
            encryptedMember.email = CryptoUtils.encodeXor(email, key);
        }
        if (!TextUtils.isEmpty(firstName)) {
            encryptedMember.firstName = CryptoUtils.encodeXor(firstName, key);
        }
        if (!TextUtils.isEmpty(lastName)) {
            encryptedMember.lastName = CryptoUtils.encodeXor(lastName, key);
        }
        if (!TextUtils.isEmpty(password)) {
            encryptedMember.password = CryptoUtils.encodeXor(password, key);
        }
        return encryptedMember;
    }

    /**
     * The key joins ENCRYPT_KEY with the MD5 of memberId followed by ENCRYPT_KEY_ID, so each
     * member id gives a different key, and decoding only matches if memberId is the one used when
     * saving.
     */
    private String getKey() {
        return ENCRYPT_KEY + CryptoUtils.md5(memberId + ENCRYPT_KEY_ID);
    }

    /**
     * Reads the long written by writeDate, where -1 stands for a null date.
     */
    public static Date readDate(Parcel in) {
        long tmpDate = in.readLong();
        return tmpDate == -1 ? null : new Date(tmpDate);
    }

    /**
     * Pairs with readDate, and the -1 marker lets a null Date fit in a single long slot.
     */
    public static void writeDate(Date date, Parcel parcel) {
        if (date == null) {
            parcel.writeLong(-1);
        } else {
            parcel.writeLong(date.getTime());
        }
    }

    /**
     * Reverses encrypt in place over the same four fields with the same empty-field skip, and is
     * meant for an instance loaded from the table whose fields still hold encoded text.
     */
    public void decrypt() {
        String key = getKey();
        if (!TextUtils.isEmpty(email)) {
            email = CryptoUtils.decodeXor(email, key);
        }
        if (!TextUtils.isEmpty(firstName)) {
            firstName = CryptoUtils.decodeXor(firstName, key);
        }
        if (!TextUtils.isEmpty(lastName)) {
            lastName = CryptoUtils.decodeXor(lastName, key);
        }
        if (!TextUtils.isEmpty(password)) {
            password = CryptoUtils.decodeXor(password, key);
        }
    }

    @Override
    public boolean save() {
        // The encoded clone, not this object, is handed to the adapter, so the stored row never
        // holds the readable values of these four fields.
        Member encryptedMember = encrypt();
        final boolean success = getModelAdapter().save(encryptedMember);
        // Copies the id back so this object carries the id the save left on the clone.
        this.id = encryptedMember.id;
        return success;
    }

    @Override
    public boolean save(DatabaseWrapper database) {
        // Same steps as save(), but run against the given database wrapper.
        Member encryptedMember = encrypt();
        final boolean success = getModelAdapter().save(encryptedMember, database);
        this.id = encryptedMember.id;
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout, and the Parcel constructor reads in exactly this
        // order, so any mismatch shifts every later field.
        dest.writeLong(this.id);
        dest.writeInt(this.memberId);
        dest.writeString(this.culture);
        dest.writeInt(this.genderId);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeByte((byte) (this.isCustomer ? 1 : 0));
        dest.writeString(this.lastName);
        dest.writeInt(this.siteId);
        dest.writeString(this.token);
        dest.writeByte((byte) (this.useBrandOrderAlgorithm ? 1 : 0));
        dest.writeString(this.password);
        dest.writeByte((byte) (this.hasLastCart ? 1 : 0));
        dest.writeByte((byte) (this.showOnBoarding ? 1 : 0));
        dest.writeByte((byte) (this.showPrivacyPolicyPopin ? 1 : 0));
        dest.writeByte((byte) (this.showPopinVpassD25 ? 1 : 0));
        dest.writeInt(this.segmentId);
        dest.writeInt(this.orderNumber);
        dest.writeByte((byte) (this.isNewCustomer ? 1 : 0));
        dest.writeString(this.urlCouponVoucher);
        dest.writeString(this.scenario);
        // birthDate is written as a single long through writeDate.
        writeDate(birthDate, dest);
        dest.writeByte((byte) (this.partnerOptIn ? 1 : 0));
        dest.writeByte((byte) (this.showAcceptCookiesBanner ? 1 : 0));
        dest.writeByte((byte) (this.showPopinPerso ? 1 : 0));
        dest.writeByte((byte) (this.updateCookieSettings ? 1 : 0));
        dest.writeByte((byte) (this.showPopinGeoBlockage ? 1 : 0));
        dest.writeByte((byte) (this.showPopinMigratedMember ? 1 : 0));
        dest.writeByte((byte) (this.showCouponVoucher ? 1 : 0));
        dest.writeByte((byte) (this.showPopinNewCrmOptin ? 1 : 0));
        // popinInfo is nested through its own Parcelable code and may be null.
        dest.writeParcelable(this.popinInfo, flags);
        dest.writeInt(this.segmentIdDaily);
        dest.writeInt(this.segmentIdMonthly);
        dest.writeInt(this.subSegmentIdDaily);
        dest.writeInt(this.subSegmentIdMonthly);
    }

    public Member(Parcel in) {
        // Each read mirrors the writeToParcel call at the same position.
        this.id = in.readLong();
        this.memberId = in.readInt();
        this.culture = in.readString();
        this.genderId = in.readInt();
        this.email = in.readString();
        this.firstName = in.readString();
        this.isCustomer = in.readByte() != 0;
        this.lastName = in.readString();
        this.siteId = in.readInt();
        this.token = in.readString();
        this.useBrandOrderAlgorithm = in.readByte() != 0;
        this.password = in.readString();
        this.hasLastCart = in.readByte() != 0;
        this.showOnBoarding = in.readByte() != 0;
        this.showPrivacyPolicyPopin = in.readByte() != 0;
        this.showPopinVpassD25 = in.readByte() != 0;
        this.segmentId = in.readInt();
        this.orderNumber = in.readInt();
        this.isNewCustomer = in.readByte() != 0;
        this.urlCouponVoucher = in.readString();
        this.scenario = in.readString();
        this.birthDate = readDate(in);
        this.partnerOptIn = in.readByte() != 0;
        this.showAcceptCookiesBanner = in.readByte() != 0;
        this.showPopinPerso = in.readByte() != 0;
        this.updateCookieSettings = in.readByte() != 0;
        this.showPopinGeoBlockage = in.readByte() != 0;
        this.showPopinMigratedMember = in.readByte() != 0;
        this.showCouponVoucher = in.readByte() != 0;
        this.showPopinNewCrmOptin = in.readByte() != 0;
        // StartupPopinInfoTable's class loader is needed to resolve the nested object.
        this.popinInfo = in.readParcelable(StartupPopinInfoTable.class.getClassLoader());
        this.segmentIdDaily = in.readInt();
        this.segmentIdMonthly = in.readInt();
        this.subSegmentIdDaily = in.readInt();
        this.subSegmentIdMonthly = in.readInt();
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
