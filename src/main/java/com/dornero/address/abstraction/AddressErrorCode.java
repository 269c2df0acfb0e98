/*
 * Address error kinds, each paired with a fixed integer code: UNKNOWN is -1 and the others run 1
 * to 6.
 */
package com.dornero.address.abstraction;

public enum AddressErrorCode {
    UNKNOWN(-1),
    ZIP_CODE_NOT_VALID(1),
    ZIP_CODE_FORBIDDEN(2),
    ZIP_CODE_UNKNOWN(3),
    PHONE_NOT_VALID(4),
    PHONE_TOO_LONG(5),
    ADDRESS_TOO_LONG(6);
    
    public final int code;

    private AddressErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
