/*
 * Lists the markets an experiment can target, each paired with a short code that is readable
 * through the code field or getCode(); allMarkets() returns every constant, NONE included, as an
 * array.
 */
package com.garrinia.manager.abtesting;

public enum AbTestMarket {
    FR("fr"),
    DE("de"),
    ES("es"),
    IT("it"),
    BE("be"),
    AT("at"),
    NL("nl"),
    PVL_ES("pvl_es"),
    PVL_IT("pvl_it"),
    VEX_BE_NL("vex_be_nl"),
    VEX_BE_FR("vex_be_fr"),
    VEX_NL("vex_nl"),
    VEX_LU("vex_lu"),
    NONE("");

    public final String code;

    AbTestMarket(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Returns all fourteen constants in declaration order and builds a new array on each call.
     */
    public static final AbTestMarket[] allMarkets(){
        return new AbTestMarket[]{
                FR,
                DE,
                ES,
                IT,
                BE,
                AT,
                NL,
                PVL_ES,
                PVL_IT,
                VEX_BE_NL,
                VEX_BE_FR,
                VEX_NL,
                VEX_LU,
                NONE
        };
    }
}
