/*
 * Resolves service hosts and web-view URLs from one cached GeneralParameter. The first getter call
 * loads it from private SharedPreferences, where it is kept as Gson JSON under KEY_WEBSERVICES, or
 * creates an empty one when nothing is stored; later calls reuse the static field.
 * saveGeneralParameter copies server response fields into that cached object and writes it back,
 * so getters see new values at once and a later process start reads them from preferences. Most
 * URL getters each look up one fixed key in the web-view table.
 */
package com.garrinia.datasource.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrinia.app.VPApplication;
import com.garrinia.features.launcher.model.response.GeneralParametersInnerResponse;
import com.garrinia.model.GeneralParameter;

import timber.log.Timber;

public class WebServiceUrls {
	/**
	 * Process-wide cache, filled lazily by getGeneralParameter and updated in place by
	 * saveGeneralParameter; being public, any assignment elsewhere changes what every getter
	 * returns.
	 */
	public static GeneralParameter generalParameter = null;

	/**
	 * Every key-based getter below goes through this lookup on the web-view table of the cached
	 * parameter.
	 */
	public static String getWebViewUrl(final String key) {
		return getGeneralParameter().getWebView().get(key);
	}

	public static String getAddressBookUrl() {
		return getWebViewUrl("addressbook");
	}

	public static String getCartUrl() {
		return getWebViewUrl("cart");
	}

	public static String getContentHost() {
		return getGeneralParameter().getContentHost();
	}

	public static String getDataHost() {
		return getGeneralParameter().getDataHost();
	}

	public static String getDeliveryFeesAtUrl() {
		return getWebViewUrl("deliveryfees_at");
	}

	public static String getDeliveryFeesDeUrl() {
		return getWebViewUrl("deliveryfees_de");
	}
	public static String getFraudnetSubscribeUrl() {
		return getWebViewUrl("fraudnetSubscribe");
	}

	public static GeneralParameter getGeneralParameter() {
		// Only the first call, or one made after the field is set back to null, touches
		// preferences; the result, even an empty default, is kept so later calls return the same
		// object.
		if (generalParameter == null) {
			String value = getPreferences().getString("KEY_WEBSERVICES", null);
			if (value != null) {
				Gson gson = new Gson();
				generalParameter = gson.fromJson(value, GeneralParameter.class);
			} else {
				generalParameter = new GeneralParameter();

			}
		}
		return generalParameter;
	}

	public static String getSrmUrl() {
		return getWebViewUrl("srm");
	}

	public static String getInvoiceUrl() {
		return getWebViewUrl("invoice");
	}

	public static String getKnowledgeBaseUrl() {
		return getWebViewUrl("knowledgeBaseUrl");
	}

	public static String getLoggedWebUrl() {
		return getWebViewUrl("loggedWeb");
	}

	public static String getMarketPlaceContact() {
		return getWebViewUrl("marketplaceHelpMobile");
	}

	public static String getMediaHost() {
		return getGeneralParameter().getMediaHost();
	}

	/**
	 * Prefixes relative paths with the media host, adding no separator: host "H/" and path "p.jpg"
	 * give "H/p.jpg". Absolute http or https URLs, and relative ones when no host is known, come
	 * back unchanged; null or empty input gives an empty string.
	 */
	public static String toAbsoluteMediaUrl(String mediaUrl) {
		if (TextUtils.isEmpty(mediaUrl)) {
			return "";
		}
		if (!mediaUrl.startsWith("http://") && !mediaUrl.startsWith("https://")) {
			String mediaHost = getGeneralParameter().getMediaHost();
			if (TextUtils.isEmpty(mediaHost)) {
				return mediaUrl;
			}
			mediaUrl = mediaHost + mediaUrl;
		}
		return mediaUrl;
	}

	public static String getOrderUrl() {
		return getWebViewUrl("order");
	}

	public static String getRefundUrl() {
		return getWebViewUrl("refund");
	}

	public static String getRegainUrl() {
		return getWebViewUrl("regain");
	}

	public static String getRegainSaleUrl() {
		return getWebViewUrl("regainSale");
	}

	public static String getSubscriptionsUrl() {
		return getWebViewUrl("subscriptions");
	}

	public static String getTagCommanderUrl2() {
		return getGeneralParameter().getTagCommanderUrl();
	}

	public static String getTicketFnacUrl() {
		return getWebViewUrl("ticketFnac");
	}

	public static String getTrustedShopUrl() {
		return getWebViewUrl("trustedShopUrl");
	}

	public static SharedPreferences getPreferences() {
		return VPApplication.getApplication().getSharedPreferences("VP_WEBSERVICES_PREFERENCES", Context.MODE_PRIVATE);
	}

	public static void saveToPreferences(final GeneralParameter parameter) {
		String value = new Gson().toJson(parameter);
		getPreferences().edit().putString("KEY_WEBSERVICES", value).apply();
	}

	public static void saveGeneralParameter(final GeneralParametersInnerResponse response) {
		if (response == null) {
			Timber.i("saveGeneralParameter parameter is NULL");
		} else {
			// Starts from the cached or stored parameter, so fields not copied from the response
			// keep their earlier values.
			generalParameter = getGeneralParameter();
			generalParameter.setDataHost(response.getDataHost());
			generalParameter.setContentHost(response.getContentHost());
			generalParameter.setMediaHost(response.getMediaHost());
			generalParameter.setVideoHost(response.getVideoHost());
			generalParameter.setTagCommanderUrl(response.getTagCommanderUrl());
			generalParameter.setWebView(response.getWebView());
			// Persisting right after the in-place updates keeps memory and preferences in step; a
			// null response changes neither.
			saveToPreferences(generalParameter);
		}
	}
}
