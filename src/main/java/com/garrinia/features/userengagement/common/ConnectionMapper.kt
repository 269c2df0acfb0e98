/*
 * Converts a successful Facebook connection into the router's FacebookUserData, copying token,
 * email, id and names, encoding gender as a number and parsing the birthday string into a Date.
 */
package com.garrinia.features.userengagement.common

import com.dornero.router.features.userengagement.FacebookUserData
import com.garrinia.features.userengagement.facebook.ConnectionResult

/**
 * The birthDay value comes from birthdayDate, which throws if the stored birthday string does not
 * match its pattern.
 */
internal fun ConnectionResult.Success.toRouterConnection() =
    FacebookUserData(
        token = this.token,
        email = this.email,
        userId = this.userId,
        firstName = this.userData.firstName,
        lastName = this.userData.lastName,
        // 1 = male, 2 = female, 0 = other
        gender = when {
            this.userData.isMale -> 1
            this.userData.isFemale -> 2
            else -> 0
        },
        birthDay = this.userData.birthdayDate
    )
