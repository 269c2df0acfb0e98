/*
 * Carries a member's profile, consent and popin flags, segment ids, session tokens and cross-login
 * site ids as one immutable value whose property names follow Gson JSON keys. Only attributes,
 * genderId, popinInfo and popinKeys are nullable, so callers must handle their absence.
 */
package com.garrinia.vpcore.validation.model

import com.google.gson.annotations.SerializedName

/**
 * A property marked with SerializedName is read from and written to the JSON key named in the
 * annotation: key "t" fills token, and "segmentIdDailyUE" fills segmentIdDaily. Other properties
 * use their own names as keys. The false, 0 and null defaults apply when Kotlin code builds a
 * Member and leaves out those arguments.
 */
data class Member(
	val abtestVariation: String,
	val culture: String,
	val email: String,
	val firstName: String,
	val attributes: Attributes?,
	val genderId: Int?,
	val hasLastCart: Boolean,
	val isCustomer: Boolean,
	val isDeliverySubscriptionMember: Boolean,
	val lastName: String,
	val memberId: Int,
	val orderNumber: Int,
	val persoStatusGDPR: Int,
	val scenario: String,
	val segmentId: Int,
	val showAcceptCookiesBanner: Boolean,
	val showCouponVoucher: Boolean,
	val showOnBoarding: Boolean,
	@SerializedName("showPopinConfidentialityPolicy")
	val showPopinPrivacyPolicy: Boolean,
	val showPopinEmailOptin: Boolean = false,
	val showPopinVpassD25: Boolean,
	val showPopinPerso: Boolean,
	val showPopinVexMigration: Boolean,
	val showPopinGeoBlockage: Boolean = false,
	val showPopinNewCrmOptin: Boolean = false,
	@SerializedName("showLegalPopin")
	val showPopinMigratedMember: Boolean = false,
	val popinInfo: StartupPopinInfo? = null,
	val popinKeys: PopinKeys? = null,
	val siteId: Int,
	val ssoToken: String,
	@SerializedName("t")
	val token: String,
	val updateCookieSettings: Boolean,
	val urlCouponVoucher: String,
	val useBrandOrderAlgorithm: Boolean,
	@SerializedName("segmentIdDailyUE")
	val segmentIdDaily: Int = 0,
	@SerializedName("segmentIdMonthlyUE")
	val segmentIdMonthly: Int = 0,
	@SerializedName("subSegmentIdDailyUE")
	val subSegmentIdDaily: Int = 0,
	@SerializedName("subSegmentIdMonthlyUE")
	val subSegmentIdMonthly: Int = 0,
	val crossLoginSiteIds: List<Int>
)
