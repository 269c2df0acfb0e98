/*
 * Static wrapper around the Accengage (A4S) SDK that turns the app's tracking models into SDK
 * objects. SDK instances come from getSdk, which always goes through the application context.
 * Every tracking method first checks isTrackingEnabled, so nothing is sent while tracking is off.
 * Cart and purchase items take their currency from the device's default locale. Add-to-cart and
 * purchase failures are caught and logged, whereas device-info updates let exceptions reach the
 * caller.
 */
package com.garrinia.vpcore.tracking.accengage;

import android.content.Context;
import android.text.TextUtils;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.analytics.Cart;
import com.ad4screen.sdk.analytics.Item;
import com.ad4screen.sdk.analytics.Purchase;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.vpcore.tracking.model.CartDetailTrackingData;
import com.garrinia.vpcore.tracking.model.CartProductTrackingData;
import com.garrinia.vpcore.tracking.model.CartTrackingData;
import com.garrinia.vpcore.tracking.model.MemberTrackingData;
import com.garrinia.vpcore.tracking.model.ProductTrackingData;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class AccengageTracker {

	public static void setTrackingEnabled(Context context, boolean enabled) {
		if (enabled){
			A4S.enableTracking(context);
		}
		else{
			A4S.disableTracking(context, true);
		}
	}

	public static void unlockInAppDisplay(Context context) {
		getSdk(context.getApplicationContext()).setInAppDisplayLocked(false);
	}

	/**
	 * Any Context may be passed; it is reduced to the application context before the SDK lookup.
	 */
	public static A4S getSdk(Context context) {
		return A4S.get(context.getApplicationContext());
	}

	public static boolean isTrackingEnabled(Context context) {
		return A4S.isTrackingEnabled(context);
	}

	/**
	 * Track an add to cart action and save the parameters into an {@link Cart} object.
	 *
	 * @param context the application context
	 */
	public static void trackAddToCart(Context context, String sidcmd, ProductTrackingData productTrackingData, int quantity) {
		if (!isTrackingEnabled(context)) {
			return;
		}

		A4S sdk = getSdk(context);
		try {
			// Builds one SDK item from the product: the id and family id are turned into strings
			// and the price is converted to double. The quantity is the caller's total quantity,
			// and the currency comes from the default locale.
			Item product = new Item(
					String.valueOf(productTrackingData.getId()),
					productTrackingData.getName(),
					String.valueOf(productTrackingData.getProductFamilyId()),
					Currency.getInstance(Locale.getDefault()).getCurrencyCode(),
					productTrackingData.getPrice().doubleValue(),
					quantity);

			// The single item is wrapped in a Cart whose id is sidcmd; TrackingFacade passes its
			// previousAmount argument in this slot.
			Cart cart = new Cart(sidcmd, product);
			sdk.trackAddToCart(cart);
		}
		catch (Exception e) {
			// Any failure while building or sending is logged under this class name and the event
			// is dropped. One example is Currency.getInstance rejecting a default locale without a
			// supported country.
			Timber.e(e, AccengageTracker.class.getSimpleName());
		}
	}

	public static void trackPurchase(Context context, String sidcmd, CartTrackingData cartInfo){
		if (context == null || !isTrackingEnabled(context)) {
			return;
		}

		A4S sdk = getSdk(context);
		List<Item> products = new ArrayList<>();

		try {
			String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
			// Flattens every detail's product list into one item list. For example, two details
			// holding 3 and 1 products give a four-item purchase. The currency code is resolved
			// once, before the loop.
			for (CartDetailTrackingData cartDetailTrackingData : cartInfo.getDetails()) {
				for (CartProductTrackingData cartProductTrackingData : cartDetailTrackingData.getProducts()) {
					Item product = new Item(
							String.valueOf(cartProductTrackingData.getProductId()),
							cartProductTrackingData.getName(),
							String.valueOf(cartProductTrackingData.getProductFamilyId()),
							currencyCode,
							cartProductTrackingData.getPrice(),
							cartProductTrackingData.getQuantity());
					products.add(product);
				}
			}
			// The purchase amount is the cart's total amount, not a sum over the items. An
			// exception anywhere in the loop, such as from a null details list, skips the whole
			// purchase.
			Purchase purchase = new Purchase(sidcmd, currencyCode, cartInfo.getTotalAmount(), products.toArray(new Item[products.size()]));
			sdk.trackPurchase(purchase);
		} catch (Exception e) {
			Timber.e(e, AccengageTracker.class.getSimpleName());
		}
	}

	public static void updateDeviceInfo(Context mContext, MemberTrackingData profile) {
		// There is no try/catch here, so an exception from the SDK or the profile reaches the
		// caller. The device key is set to tablette on large screens and phone otherwise.
		if (isTrackingEnabled(mContext)) {
			A4S sdk = getSdk(mContext);

			// Create an object that will contain information about the device
			DeviceInformation deviceInformation = new DeviceInformation();

			// Setup tags
			deviceInformation.set("IdMember", Integer.valueOf(profile.getMemberId()));
			deviceInformation.set("prenom", profile.getFirstName());

			// Setup custom information
			deviceInformation.set("device", ResourceUtils.isLargeScreen(mContext) ? "tablette" : "phone");

			// Update the device information
			sdk.updateDeviceInformation(deviceInformation);
		}
	}

	public static void trackView(Context context, String viewLocation) {
		// TextUtils.isEmpty covers both null and empty names, so neither reaches setView.
		if (isTrackingEnabled(context) && !TextUtils.isEmpty(viewLocation)) {
			A4S a4s = getSdk(context);
			a4s.setView(viewLocation);
		}
	}
}
