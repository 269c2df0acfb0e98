/*
 * Pairs each password rule with a regex and a string resource id for its message, so callers can
 * check every rule and show the message of each one that fails.
 */
package com.garrinia.model;

import com.garrinia.R;

public enum PasswordRegex {

    MINIMUM_CHARACTER("^.{8,}$",
            R.string.mobile_prelogin_multistepform_password_pedago_minimum),

    /**
     * Both lookaheads must succeed, so "abcD" passes but "abcd" fails; only ASCII letters count.
     */
    UPPER_AND_LOWER_CHARACTER("^(?=.*?[A-Z])(?=.*?[a-z]).+",
            R.string.mobile_prelogin_multistepform_password_pedago_upper_lower),

    SPECIAL_CHARACTER("^(?=.*?[!?&#$*]).+",
            R.string.mobile_prelogin_multistepform_password_pedago_symbol),

    NUMBER_CHARACTER(".*[0-9].*",
            R.string.mobile_prelogin_multistepform_password_pedago_number);

    private final String regex;
    private final int errorMessage;

    PasswordRegex(String regex, int errorMessage) {
        this.regex = regex;
        this.errorMessage = errorMessage;
    }

    public final int getErrorMessage() {
        return errorMessage;
    }

    public final String getRegex() {
        return regex;
    }
}
