/*
 * Runs a background request to the MessageTagsWebservice and applies the pressure configuration it
 * returns. The request is skipped unless the service is available and the device has a shared id.
 * On success, the task records the call, resets the last-check dates and hands the parsed JSON to
 * PressionParser. Failures are only logged.
 */
package com.ad4screen.sdk.service.modules.common;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.DateProvider;
import com.ad4screen.sdk.common.tasks.Task;
import com.ad4screen.sdk.provider.PressionProvider;
import com.ad4screen.sdk.systems.Environment;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PressionTask extends Task {

	public PressionTask(Context context) {
		super(context);

	}

	@Override
	public boolean checkPreconditions() {
		boolean result = true;

		// The request and state are prepared before either check, so they are ready even when the
		// task is skipped.
		prepareRequest();
		prepareState();

		if (!environment
				.isServiceAvailable(Environment.Service.MessageTagsWebservice)) {

			Log.debug("Service interruption on PressionTask");
			return false;
		}

		if (deviceInfo.getSharedId() == null) {
			result = false;

			Log.warn("ConfigurationTask|No sharedId, skipping configuration");
		}
		return result;
	}

	@Override
	public Task attach(Task t) {
		// Another task offered for merging is ignored, and this task is kept unchanged.
		return this;
	}

	@Override
	public String getUrl() {
		return environment.getServiceUrl(Environment.Service.MessageTagsWebservice);
	}

	/**
	 * Sets the last check dates: IN-APP and ALERT to 90 days ago, PUSH to now.
	 * 
	 * @param db the provider to update
	 */
	public final void resetPressionDates(PressionProvider db) {
		// The long literal keeps 90 × 86400 × 1000 = 7,776,000,000 ms from overflowing int
		// arithmetic.
		Date initDate = new Date(DateProvider.getInstance().now().getTime() - 90L * 86400 * 1000);
		db.setLastCheckDate(initDate, "INAPP");
		db.setLastCheckDate(initDate, "ALERT");
		db.setLastCheckDate(DateProvider.getInstance().now(), "PUSH");
	}

	@Override
	public void onFailure(Throwable t) {
		Log.internal("PressionTask|Pression configuration failed", t);

	}

	@Override
	public void onSuccess(String resultString) {
		environment.updateLastCall(Environment.Service.MessageTagsWebservice);
		try {
			JSONObject configurationPression = new JSONObject(resultString);
			PressionParser parser = new PressionParser();
			PressionProvider db = new PressionProvider(this.context);
			// The dates are reset only after the response has parsed as JSON. A bad body leaves
			// them unchanged, but an error inside applyPressionConfig comes after the reset.
			resetPressionDates(db);
			parser.applyPressionConfig(db, configurationPression);

		} catch (JSONException e) {
			Log.internal("Accengage|Could not parse server response", e);
		}

	}

	@Override
	public String getParams() {
		// The request sends no parameters.
		return null;
	}

	@Override
	public String getName() {
		return "com.ad4screen.sdk.service.modules.common.PressionTask";
	}

	@Override
	public String getServiceName() {
		return Environment.Service.MessageTagsWebservice.toString();
	}

}
