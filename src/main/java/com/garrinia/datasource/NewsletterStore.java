/*
 * Records and checks newsletter subscriptions in the local database, keyed by operation code and
 * the saved member's id, which both methods read through MemberStore.getMember.
 */
package com.garrinia.datasource;

import com.garrinia.model.Member;
import com.garrinia.model.NewsletterSubscription;
import com.garrinia.model.NewsletterSubscription_Table;

public class NewsletterStore {

    /**
     * Use only with backgroud Thread !
     */
    public static boolean isSubscribed(String operationCode) {
        Member member = MemberStore.getMember();

        if (member == null) {
            return false;
        }

        // A match needs both the operation code and the current member id, so another member's
        // rows for the same code do not count.
        NewsletterSubscription mailAlert = (NewsletterSubscription) com.raizlabs.android.dbflow.sql.language.SQLite.select().from(NewsletterSubscription.class)
                .where(NewsletterSubscription_Table.operationCode.eq(operationCode))
                .and(NewsletterSubscription_Table.memberId.eq(member.memberId))
                .querySingle();
        return mailAlert != null;
    }

    public static void subscribe(String opCode) {
        Member member = MemberStore.getMember();

        if (member == null) {
            return;
        }

        // Save failures are logged and swallowed, so callers get no signal that the row was not
        // written.
        try {
            NewsletterSubscription mailAlert = new NewsletterSubscription();
            mailAlert.memberId = member.memberId;
            mailAlert.operationCode = opCode;
            mailAlert.save();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }
}
