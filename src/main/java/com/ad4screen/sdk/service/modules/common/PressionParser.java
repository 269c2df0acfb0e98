/*
 * Turns a pressure configuration object into stored rules and events, with one top-level key per
 * feature. For each key it builds a PressionRule from the "outapp" and "inapp" sections and turns
 * the listed out-app push times into PUSH events. The events are stored before the rule. If a
 * key's value is malformed, a JSONException stops the loop, and features already handled stay
 * saved.
 */
package com.ad4screen.sdk.service.modules.common;

import com.ad4screen.sdk.provider.PressionProvider;
import com.ad4screen.sdk.service.modules.inapp.PressionEvent;
import com.ad4screen.sdk.service.modules.inapp.PressionRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PressionParser {
	public PressionParser() {
	}

	public void applyPressionConfig(PressionProvider db, JSONObject configurationPression)
			throws JSONException {

		// Keys come in the JSONObject's own iteration order, and each one is handled separately.
		Iterator<String> iterator = configurationPression.keys();
		while (iterator.hasNext()) {
			String feature = iterator.next();
			JSONObject rules = configurationPression.getJSONObject(feature);
			List<PressionEvent> missedEvents = new ArrayList<PressionEvent>();
			long outAppPression = 0L;
			PressionRule r = new PressionRule(feature);
			if (!rules.isNull("outapp")) {
				JSONObject outAppObj = rules.getJSONObject("outapp");
				// The pressure is applied only when "pressure" and "pressurePeriod" are both
				// present; a lone value is ignored.
				if (!outAppObj.isNull("pressure")) {
					long pressure = outAppObj.getLong("pressure");
					if (!outAppObj.isNull("pressurePeriod")) {
						r.setOutAppPressure(pressure);
						r.setOutAppPressurePeriod(outAppObj
								.getLong("pressurePeriod"));
					}
				}
				if (!outAppObj.isNull("total")) {
					// If "total" is absent, the remaining count starts from 0.
					outAppPression = outAppObj.getLong("total");
				}
				if (!outAppObj.isNull("push")) {
					JSONObject push = outAppObj.getJSONObject("push");
					if (!push.isNull("start")) {
						long start = push.getLong("start");
						if (!push.isNull("list")) {
							JSONArray events = push.getJSONArray("list");
							// Pushes already listed count against the total
							outAppPression -= events.length();
							for (int i = 0; i < events.length(); i++) {
								long lTime = events.getLong(i);
								// Times are in seconds: "start" is the base and each list entry is
								// an offset from it. For example, start 1000 with offset 60 gives
								// 1060 s, or 1,060,000 ms.
								Date eventDate = new Date(
										(start + lTime) * 1000);
								PressionEvent p = new PressionEvent(feature,
										eventDate, "PUSH");
								p.setFeatures(Arrays.asList(feature));
								missedEvents.add(p);
							}
						}
					}
				}
				// Remaining is set only when an "outapp" section exists. For example, total 5 with
				// a two-entry list gives 3.
				r.setOutAppRemaining(outAppPression);
			}
			if (!rules.isNull("inapp")) {
				JSONObject in = rules.getJSONObject("inapp");
				if (!in.isNull("pressure")) {
					long pressure = in.getLong("pressure");
					if (!in.isNull("pressurePeriod")) {
						r.setInAppPressure(pressure);
						r.setInAppPressurePeriod(in
								.getLong("pressurePeriod"));
					}
				}
			}
			// Events are stored before the rule, and only when at least one push time was read.
			if (!missedEvents.isEmpty())
				db.addEvents(missedEvents);
			db.saveRule(r);
		}

	}

}
