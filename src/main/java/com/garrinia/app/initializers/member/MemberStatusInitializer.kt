package com.garrinia.app.initializers.member

import com.garrinia.authentication.AuthStatus

/**
 * Represents a class that should be called when the user changes its logged in status.
 */
interface MemberStatusInitializer {

    /**
     * Defines the priority of initialization with this object
     */
    enum class Priority {
        /**
         * Highest comes first; the order of the constants is the order of initialization.
         */
        Highest,
        ExtraHigh,
        High,
        Medium,
        Low,
        ExtraLow,
        Lowest
    }

    /**
     * Returns the priority at which this object wants to be initialized.
     */
    val status: Priority

    /**
     * Called when the AuthStatus is changed in order to take this into account in the object
     */
    fun onLoginStatusChanged(authStatus: AuthStatus)
}
