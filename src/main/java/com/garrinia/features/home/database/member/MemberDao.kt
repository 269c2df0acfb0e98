package com.garrinia.features.home.database.member

import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.garrinia.model.Member
import com.garrinia.model.Member_Table

/**
 * Data Access Object for members
 */
interface MemberDao {

    /**
     * Find the actual [Member] in database.
     *
     * @return null or the decrypted [Member] in DB.
     */
    fun retrieveMember(): Member? {
        // Takes a single row only, so with several member rows just one is returned; the row is
        // decrypted in place before it leaves the DAO, so callers never see the stored form.
        return (SQLite.select() from Member::class)
            .querySingle()
            ?.apply { decrypt() }
    }

    /**
     * Marks the member's popIns flags as seen by setting them to false
     */
    fun setPopInSeen() {
        // No where clause: every member row gets these four pop-in flags set to false, not just
        // the one returned by retrieveMember.
        SQLite.update(Member::class.java)
            .set(
                Member_Table.showPrivacyPolicyPopin.eq(false),
                Member_Table.showPopinGeoBlockage.eq(false),
                Member_Table.showPopinVpassD25.eq(false),
                Member_Table.showPopinMigratedMember.eq(false)
            )
            .execute()
    }
}
