package com.garrinia.features.userengagement.registration.data.stepform.entity;

/**
 * Enum representing possible password regex
 */
public enum PasswordRegexType {

    // char length >= 8
    MAX_EIGHT_CHAR_REGEX("^.{8,}$"),

    // one upper and one lower character
    LOWER_AND_UPPER_CASE_REGEX("^(?=.*?[A-Z])(?=.*?[a-z]).+"),

    // one symbol
    SYMBOL_REGEX("^(?=.*?[!?&#$*]).+"),

    // one number
    NUMBER_REGEX(".*[0-9].*");


    /**
     * A password is accepted only if it matches all four patterns. For example, "Abcdefg1!"
     * passes: it has 9 characters, mixed case, the symbol "!" and a digit.
     */
    public final String pattern;

    PasswordRegexType(String pattern) {
        this.pattern = pattern;
    }

    public final String getPattern() {
        return pattern;
    }

    /**
     * Each call returns a new array; any added pattern must be listed here to be checked.
     */
    public static final PasswordRegexType[] getAll() {
        return new PasswordRegexType[]{MAX_EIGHT_CHAR_REGEX, LOWER_AND_UPPER_CASE_REGEX,
                SYMBOL_REGEX, NUMBER_REGEX};
    }
}
