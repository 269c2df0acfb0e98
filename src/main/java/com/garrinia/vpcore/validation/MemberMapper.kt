/*
 * Maps the validation API's member model onto the app's Member, and StartupPopinInfo onto
 * StartupPopinInfoTable. Fields are copied one to one, and defaults fill in where the source is
 * null.
 */
package com.garrinia.vpcore.validation

import com.garrinia.model.Member
import com.garrinia.model.StartupPopinInfoTable
import com.garrinia.vpcore.validation.model.StartupPopinInfo

/**
 * isNewCustomer comes from the caller, not from the source model.
 */
fun com.garrinia.vpcore.validation.model.Member.toMember(
    isNewCustomer: Boolean
) = Member().also {
    it.memberId = memberId
    it.orderNumber = orderNumber
    it.firstName = firstName
    it.lastName = lastName
    it.email = email
    it.culture = culture
    // A missing gender becomes -1.
    it.genderId =
        genderId
            ?: -1
    it.hasLastCart =
        hasLastCart
    it.isCustomer =
        isCustomer
    it.token = token
    it.segmentId =
        segmentId
    it.scenario = scenario
    it.siteId = siteId
    it.showAcceptCookiesBanner =
        showAcceptCookiesBanner
    it.showOnBoarding =
        showOnBoarding
    it.showPopinPerso =
        showPopinPerso
    // A null popinInfo stays null; otherwise toPopinInfoTable converts it.
    it.popinInfo = popinInfo?.run { toPopinInfoTable() }
    it.urlCouponVoucher =
        urlCouponVoucher
    it.updateCookieSettings =
        updateCookieSettings
    it.useBrandOrderAlgorithm =
        useBrandOrderAlgorithm
    // The source and target names differ here: showPopinPrivacyPolicy feeds
    // showPrivacyPolicyPopin.
    it.showPrivacyPolicyPopin =
        showPopinPrivacyPolicy
    it.showPopinVpassD25 =
        showPopinVpassD25
    it.isNewCustomer = isNewCustomer
    it.showPopinGeoBlockage =
        showPopinGeoBlockage
    it.showPopinMigratedMember =
        showPopinMigratedMember
    it.showCouponVoucher =
        showCouponVoucher
    it.showPopinNewCrmOptin =
        showPopinNewCrmOptin
}

/**
 * Null title, imageUrl and pageName become empty strings, and a null displayDuration becomes 1;
 * redirectLink is passed through as it is.
 */
fun StartupPopinInfo.toPopinInfoTable() =
    StartupPopinInfoTable(
        title ?: "",
        imageUrl ?: "",
        pageName ?: "",
        displayDuration
            ?: 1,
        redirectLink
    )
