/*
 * Enumerates legal document kinds; the companion object is empty here.
 */
package com.dornero.features.misc.util

enum class LegalDocument {
    PRIVACY_POLICY,
    TERMS_CHECKOUT,
    TERMS_VBI,
    TERMS_SALE,
    TERMS_USE,
    COOKIE_POLICY,
    OTHER_LEGAL_TERMS;

    companion object
}
