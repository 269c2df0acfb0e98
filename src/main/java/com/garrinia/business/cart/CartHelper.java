package com.garrinia.business.cart;

import androidx.annotation.DrawableRes;

import com.garrinia.R;
import com.garrinia.ws.model.PickupPoint;

public final class CartHelper {

	private CartHelper() {
	}

	/**
	 * The cities of a zip code are looked up per country, and the cart's site stands for its
	 * country, so the site id is the identifier the lookup takes.
	 */
	public static int getCartIdentifier(int siteId) {
		return siteId;
	}

	@DrawableRes
	public static int getPickupPointIcon(PickupPoint pickupPoint) {
		return getPickupPointIcon(pickupPoint.type);
	}

	/**
	 * The pickup point type is the carrier's flag: 1 relay parcel, 2, 4 and 8 the postal network,
	 * 16 and 32 the Spanish carriers, 64 the Italian post, 128 the relay network. Any other type
	 * gets the generic pickup point icon.
	 */
	@DrawableRes
	public static int getPickupPointIcon(int type) {
		switch (type) {
			case 1:
				return R.drawable.ic_pdr_relaiscolis;
			case 2:
			case 4:
			case 8:
				return R.drawable.ic_pdr_colissimo;
			case 16:
				return R.drawable.ic_pdr_correos;
			case 32:
				return R.drawable.ic_pdr_kiala;
			case 64:
				return R.drawable.ic_pdr_italiane;
			case 128:
				return R.drawable.ic_pdr_mondialr;
			default:
				return R.drawable.ic_pickup_point;
		}
	}
}
