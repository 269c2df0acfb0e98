package com.garrinia.authentication

/**
 * Reads the site id of the stored member; throws if no validation data is stored.
 */
internal object SiteIdProvider {

    fun getSiteId(memberValidationStore: MemberValidationStore): Int {
        // Throws NullPointerException when nothing is stored.
        val loginStatus = memberValidationStore.load()!!
        return loginStatus.siteId
    }
}
