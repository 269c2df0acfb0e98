/*
 * Compiles the regular expressions used to validate email, voucher code, phone and postal code
 * input. The phone and postal rules depend on the int code that LocaleManager reports as current,
 * and any code not listed falls to the default branch. Each getter compiles a new Pattern on every
 * call, so a caller that keeps the result keeps the rules that were current when it asked.
 */
package com.garrinia.utils;

import com.garrinia.locale.LocaleManager;

import java.util.regex.Pattern;

public class PatternFactory {

	public static final Pattern emailPattern = Pattern.compile("^\\w+(\\.?[-+\\w])*@\\w+([-.]\\w+)*\\.[a-zA-Z]{2,80}$");
	/**
	 * The first alternative accepts the empty string, so a blank field passes. Anything else must
	 * be exactly 16 uppercase letters or digits.
	 */
	public static final Pattern voucherCodePattern = Pattern.compile("^$|^[A-Z0-9]{16}$");

	/**
	 * Also accepts non-mobile numbers
	 */
	public static Pattern getPhonePatternLenient() {
		// Each case pairs the strict pattern of getPhonePattern with a second, wider alternative.
		// The (?!0{n}) lookaheads reject input that starts with that many zeros.
		LocaleManager manager = LocaleManager.getManager();
		int currentCode = manager.getCurrentCode();
		switch (currentCode) {
			case 4:
			case 69:
				return Pattern.compile("^(([+]|00)39)?3\\d{8,10}$|^(?!0{6})[0-9]{6,15}$");
			case 6:
			case 70:
			case 71:
				return Pattern.compile("^(0|(00|\\+)32)?4\\d{8}$|^(0|(00|\\+)32)?\\d{9}$");
			case 3:
			case 66:
				return Pattern.compile("^(([+]|00)34)?(6|7)\\d{8}$|^[0-9]{2,3}-? ?[0-9]{6,7}$");
			case 2:
				return Pattern.compile("^(?!0{8})[0-9]{8,12}$|^(?!0{8})[0-9]{8,12}$");
			case 7:
				return Pattern.compile("^(0|(00|\\+)43(0)?)6\\d{2,13}$|^(0|(00|\\+)43(0)?)6\\d{2,13}$");
			case 8:
			case 76:
				// For example, "0612345678" matches the first branch, and any plain 8- or 10-digit
				// string matches the second.
				return Pattern.compile("^(0)(6|7)(\\d{6}|\\d{8})$|^(\\d{8}|\\d{10})$");
			default:
				return Pattern.compile("^(0|(00|\\+)33(0)?)(6|7)\\d{8}$|^(0|(00|\\+)33(0)?)[1-58-9]\\d{8}$");
		}
	}

	/**
	 * Stricter variant, mostly limited to mobile numbers
	 */
	public static Pattern getPhonePattern() {
		LocaleManager manager = LocaleManager.getManager();
		int currentCode = manager.getCurrentCode();
		switch (currentCode) {
			case 4:
			case 69:
				return Pattern.compile("^(([+]|00)39)?3\\d{8,10}$");
			case 6:
			case 70:
			case 71:
				return Pattern.compile("^(0|(00|\\+)32)?4\\d{8}$");
			case 3:
			case 66:
				return Pattern.compile("^(([+]|00)34)?(6|7)\\d{8}$");
			case 2:
				return Pattern.compile("^(?!0{8})[0-9]{8,12}$");
			case 7:
				return Pattern.compile("^(0|(00|\\+)43(0)?)6\\d{2,13}$");
			case 8:
			case 76:
				return Pattern.compile("^(0)(6|7)(\\d{6}|\\d{8})$");
			default:
				return Pattern.compile("^(0|(00|\\+)33(0)?)(6|7)\\d{8}$");

		}
	}

	public static Pattern getPostalCodePatternForCountry(int countryCode) {
		switch (countryCode) {
			case 2:
			case 4:
			case 69:
				return Pattern.compile("^\\d{5}$");
			case 6:
			case 7:
			case 70:
			case 71:
			case 73:
				return Pattern.compile("^\\d{4}$");
			case 8:
			case 76:
				return Pattern.compile("^\\d{4}(\\s)?[A-Z]{2}$");
			case 3:
			case 66:
				// The leading group limits the first two digits to 00 through 52, so "52999"
				// matches and "53000" does not.
				return Pattern.compile("^(?:[0-4]\\d|5[0-2])\\d{3}$");
			default:
				return Pattern.compile("^\\d{5}$");
		}
	}

	public static Pattern getPostalCodePattern() {
		return getPostalCodePatternForCountry(LocaleManager.getManager().getCurrentCode());
	}
}
