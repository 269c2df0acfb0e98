package com.garrinia.datasource;

import android.text.TextUtils;

import com.garrinia.model.Member;
import com.garrinia.model.StartupPopinInfoTable;

public class MemberStore {

    public static void clearToken() {
        Member member = getMember();
        if (member == null) {
            return;
        }

        // clear the token in database
        member.token = "";
        member.save();
    }

    public static void deleteStartupPopinInfo() {
        com.raizlabs.android.dbflow.sql.language.SQLite.delete(StartupPopinInfoTable.class).execute();
    }

    public static io.reactivex.Completable hidePersonalPopinCompletable() {
        return io.reactivex.Completable.fromAction(MemberStore::hidePersonalPopin);
    }

    /**
     * @return rxjava observable with memberid, or 0 if no member saved
     */
    public static io.reactivex.Single<Integer> getMemberIdObservable() {
        return io.reactivex.Single.fromCallable(MemberStore::getMemberIdBlocking);
    }

    /**
     * Use only with backgroud thread
     * Use {@link #getMemberIdObservable()} instead
     */
    @Deprecated
    public static int getMemberId() {
        // Returns 0 when no member is stored.
        Member member = getMember();

        if (member == null) {
            return 0;
        }

        return member.memberId;
    }

    public static String getMemberEmail() {
        Member member = getMember();

        // Returns an empty string when no member is stored, never null from this branch.
        if (member == null) {
            return "";
        }

        return member.email;
    }

    /**
     * Return the Member which is actually saved in the app's database.
     * Remember to instantiate only in background thread
     *
     * @return the saved Member
     */
    public static synchronized Member getMember() {
        // get the member from the db only if it's saved
        Member member = (Member) com.raizlabs.android.dbflow.sql.language.SQLite.select().from(Member.class)
                .querySingle();

        if (null != member) {
            // Decrypts the in-memory copy; saving it afterwards writes whatever state that copy is
            // in.
            member.decrypt();
        }

        return member;
    }

    /**
     * @return a source emitting the current saved member
     */
    public static io.reactivex.Maybe<Member> getMemberObservable() {
        return io.reactivex.Maybe.fromCallable(MemberStore::getMember);
    }

    public static io.reactivex.Maybe<Member> getMemberSingle() {
        return getMemberObservable();
    }

    /**
     * @return true if a saved member has an email and a token
     */
    @Deprecated
    public static boolean isLoggedIn() {
        Member member = getMember();
        // Requires a stored member with both a non-empty email and a non-empty token.
        return null != member && !TextUtils.isEmpty(member.email) && !TextUtils.isEmpty(member.token);
    }

    public static io.reactivex.Single<Boolean> isLoggedInObservable() {
        return io.reactivex.Single.fromCallable(MemberStore::isLoggedInBlocking);
    }

    public static void hidePersonalPopin() throws Exception {
        Member member = getMember();
        if (member != null) {
            member.showPopinPerso = false;
            member.save();
        }
    }

    public static Integer getMemberIdBlocking() throws Exception {
        return getMemberId();
    }

    public static Boolean isLoggedInBlocking() throws Exception {
        return isLoggedIn();
    }

    public static Boolean shouldShowPersonalPopin() throws Exception {
        Member member = getMember();
        // False when no member is stored.
        return member != null && member.showPopinPerso;
    }

    /**
     * Method to save any {@link Member}
     */
    public static void saveMember(Member member) {
        // delete the previous member if any
        com.raizlabs.android.dbflow.sql.language.SQLite.delete(Member.class).execute();

        if (null != member) {
            member.save();
        }
    }

    public static void saveToken(String token) {
        // An empty or null token is ignored; use clearToken to remove a stored token.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        Member member = getMember();
        if (member == null) {
            return;
        }

        member.token = token;
        member.save();
    }

    /**
     * Checks whether the personal popin should be shown.
     * @return if we should show the perso popin
     */
    public static io.reactivex.Single<Boolean> shouldShowPersonalPopinObservable() {
        return io.reactivex.Single.fromCallable(MemberStore::shouldShowPersonalPopin);
    }
}
