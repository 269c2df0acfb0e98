/*
 * Holds a form's mutable integer and boolean settings, each with a default so callers can pass any
 * subset by name.
 */
package com.garrinia.model

/**
 * zipCodeParam and occupationParam are private, so outside code can set them only through the
 * constructor or copy, yet they still count in equals, hashCode and toString.
 */
data class FormConfig(var siteId: Int = 0,
                      var partnerTypeId: Int = 0,
                      var civilityParam: Int = 2,
                      var lastNameParam: Int = 0,
                      var firstNameParam: Int = 0,
                      var birthdateParam: Int = 0,
                      var sponsorshipParam: Int = 0,
                      private var zipCodeParam: Int = 0,
                      private var occupationParam: Int = 0,
                      var fbParam: Boolean = false,
                      var countryParam: Boolean = true,
                      var mailConfirmationParam: Boolean = false,
                      var passwordConfirmationParam: Boolean = false,
                      var alreadyMemberParam: Boolean = false,
                      var alreadyMemberPosition: Boolean = false,
                      var godFatherParam: Boolean = false,
                      var emailOptoutParam: Boolean = false)
