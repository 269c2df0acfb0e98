/*
 * Holds login details in an immutable object that can be made only through its nested Builder,
 * because the constructor is private. Callers chain setters in any order, each returning the same
 * Builder, then call build(), which copies the current values and fails if no email was set. Unset
 * fields stay null, except isNewCustomer, which defaults to false, and signInMethod, which
 * defaults to "Classic".
 */
package com.garrinia.vpcore.validation.model

/**
 * Class to keep login information.
 * Use [UserLoginInformation.Builder] to build the object.
 */
class UserLoginInformation private constructor(
    val userId: String?,
    val email: String,
    val password: String?,
    val isNewCustomer: Boolean,
    val signInMethod: String?,
    val token: String?,
    val partnerId: Int?,
    val siteId: Int?
) {

    class Builder {

        private var userId: String? = null
        private var siteId: Int? = null
        private var partnerId: Int? = null
        private var email: String? = null
        private var password: String? = null
        private var isNewCustomer = false
        /**
         * Used when signInMethod() is never called; the setter takes only non-null strings, so
         * build() never passes a null method.
         */
        private var signInMethod: String = "Classic"
        private var token: String? = null

        fun userId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun siteId(siteId: Int?): Builder {
            this.siteId = siteId
            return this
        }

        fun partnerId(partnerId: Int?): Builder {
            this.partnerId = partnerId
            return this
        }

        fun email(email: String?): Builder {
            this.email = email
            return this
        }

        fun password(password: String?): Builder {
            this.password = password
            return this
        }

        fun isNewCustomer(isNewCustomer: Boolean): Builder {
            this.isNewCustomer = isNewCustomer
            return this
        }

        fun signInMethod(signInMethod: String): Builder {
            this.signInMethod = signInMethod
            return this
        }

        fun token(token: String?): Builder {
            this.token = token
            return this
        }

        /**
         * Each call reads the Builder's state at that moment, so setters called afterwards change
         * later builds but not objects already returned.
         */
        fun build(): UserLoginInformation {
            val userId = this.userId
            // Throws IllegalArgumentException with this message if email() was never called or was
            // given null; an empty string passes.
            val email = requireNotNull(this.email) { "Email is obligatory parameter in UserLoginInformation" }
            val password = this.password
            val isNewCustomer = this.isNewCustomer
            val signInMethod = this.signInMethod
            val token = this.token
            val partnerId = this.partnerId
            val siteId = this.siteId
            return UserLoginInformation(userId, email, password, isNewCustomer, signInMethod, token, partnerId, siteId)
        }

    }

}
