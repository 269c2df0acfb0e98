/*
 * A singleton that returns two small integers chosen by LocaleManager's current code. Codes 8 and
 * 76 give a code length of 1 and a field width of 7. Any other code gives a code length of 2 and a
 * field width of 4 or 5, with 5 being the default.
 */
package com.garrinia.utils;

import com.garrinia.locale.LocaleManager;

public final class RegionConstants {

	public static final RegionConstants INSTANCE = new RegionConstants();

	private RegionConstants(){

	}

	public final int getCodeLength() {
		switch (LocaleManager.Companion.getManager().getCurrentCode()) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
			case 66:
			case 73:
				return 2;
			case 8:
			case 76:
				return 1;
			default:
				return 2;
		}
	}

	public final int getFieldWidth() {
		switch (LocaleManager.Companion.getManager().getCurrentCode()) {
			case 6:
			case 7:
			case 70:
			case 71:
			case 73:
				return 4;
			case 1:
			case 2:
			case 3:
			case 4:
			case 66:
				return 5;
			case 8:
			case 76:
				return 7;

			default:
				return 5;
		}
	}
}
