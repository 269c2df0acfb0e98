/*
 * Carries registration form rules read from JSON: name length limits, regex strings for email,
 * password and forbidden name characters, flags for optional fields, and legal page hosts.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RegistrationInfoResponse(
    var siteId: Int = 0,
    var firstNameMaxLength: Int = 0,
    var lastNameMaxLength: Int = 0,
    var emailRegex: String = "",
    var passwordRegex: String = "",
    var birthDayMinValue: String = "",
    var showBirthDate: Boolean = false,
    var showAcceptNewsletterVp: Boolean = false,
    var showFacebook: Boolean = false,
    var nameForbiddenCharactersRegex: String = "",
    var cgvHost: String = "",
    var cguHost: String = "",
    var privacyPolicyHost: String = "",
    var cookiesPolicyHost: String = "",
    var operationFormHost: String = "",
    var legalMentionsHost: String = "",
    @SerializedName(value = "cguMarketPlaceHost") var cguMarketplaceHost: String = "",
    @SerializedName(value = "aboutMarketPlaceHost") var aboutMarketplaceHost: String = ""
)
