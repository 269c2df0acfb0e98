/*
 * Validates checkout form fields held in EditText widgets. It sets localized error text on each
 * failing field and returns whether the input passed. The phone check picks a strict or lenient
 * pattern depending on the pickup point. The address form check runs every field test instead of
 * stopping at the first failure, so all errors appear at once.
 */
package com.garrinia.business.cart.validators;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SpinnerAdapter;

import com.garrinia.R;
import com.garrinia.utils.PatternFactory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.PickupPoint;

public class CartFormValidator {
	/**
	 * A pickup point that accepts only mobile numbers gets the strict phone pattern; a null pickup
	 * point, or any other kind, gets the lenient one. Both branches set the same message on a
	 * mismatch, and success leaves any earlier error on the field untouched.
	 */
	public static boolean isValidPhone(Context context, PickupPoint pickupPoint, EditText editText) {
		String phone = editText.getText().toString();

		if (pickupPoint != null && pickupPoint.isOnlyMobilePhoneRequired()) {
			if (!PatternFactory.getPhonePattern().matcher(phone).matches()) {
				editText.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_phone, context));
				return false;
			}
		} else if (!PatternFactory.getPhonePatternLenient().matcher(phone).matches()) {
			editText.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_phone, context));
			return false;
		}
		return true;
	}

	/**
	 * Unlike the other checks, this one sets no error on the field. Empty text returns false
	 * before the email pattern is consulted.
	 */
	public static boolean isValidEmail(Context context, EditText editText) {
		return !TextUtils.isEmpty(editText.getText().toString()) &&
				PatternFactory.emailPattern.matcher(editText.getText()).matches();
	}

	public static class AddressFormValidator {
		public static boolean isAddressFormValid(Context context, EditText addressName, EditText firstName, EditText lastName, EditText address, EditText zipCode, EditText phone, EditText taxCode, SpinnerAdapter countriesSpinnerAdapter, EditText countrySelector) {
			// This flag starts true and is only ever cleared, so every later check still runs and
			// marks its own field after an earlier failure.
			boolean isValid = true;

			// The address name and tax code are checked only while visible, so a hidden field is
			// never marked. The name and address fields are trimmed, so whitespace-only input
			// counts as empty.
			if (addressName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(addressName.getText().toString().trim())) {
				isValid = false;
				addressName.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_addressname, context));
			}

			if (TextUtils.isEmpty(firstName.getText().toString().trim())) {
				isValid = false;
				firstName.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_firstname, context));
			}

			if (TextUtils.isEmpty(lastName.getText().toString().trim())) {
				isValid = false;
				lastName.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_lastname, context));
			}

			if (TextUtils.isEmpty(address.getText().toString().trim())) {
				isValid = false;
				address.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_address, context));
			}

			// The zip code and phone are not trimmed, so surrounding spaces must satisfy the
			// patterns themselves.
			if (!isValidZipCode(zipCode.getText().toString())) {
				isValid = false;
				zipCode.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_zipcode, context));
			}

			if (!PatternFactory.getPhonePatternLenient().matcher(phone.getText().toString()).matches()) {
				isValid = false;
				phone.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_phone, context));
			}

			if (taxCode.getVisibility() == View.VISIBLE && !PatternFactory.voucherCodePattern.matcher(taxCode.getText().toString()).matches()) {
				isValid = false;
				taxCode.setError(ResourceStrings.getStringById(R.string.mobile_member_addressbook_text_invalid_taxcode, context));
			}

			if (isCountryUnset(context, countriesSpinnerAdapter, countrySelector)) {
				isValid = false;
				countrySelector.setError(ResourceStrings.getStringById(R.string.mobile_prelogin_subsciption_error_country_empty, context));
			}

			return isValid;
		}

		/**
		 * A null or empty zip code fails before the postal code pattern is applied.
		 */
		public static boolean isValidZipCode(String zipCode) {
			return !TextUtils.isEmpty(zipCode) && PatternFactory.getPostalCodePattern().matcher(zipCode).matches();
		}

		/**
		 * Both conditions must hold: the placeholder is the adapter's first entry and the selector
		 * is empty. Any typed text therefore counts as a set country.
		 */
		public static boolean isCountryUnset(Context context, SpinnerAdapter countriesSpinnerAdapter, EditText countryAutoCompleteView) {
			// The first item is compared by its text against the placeholder string.
			return ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_textfield_other_city, context).equals(countriesSpinnerAdapter.getItem(0)) &&
					countryAutoCompleteView.getText().toString().isEmpty();
		}
	}
}
