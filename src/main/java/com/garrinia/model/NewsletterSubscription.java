/*
 * A DBFlow model that pairs a member id with an operation code and has no methods of its own.
 */
package com.garrinia.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class NewsletterSubscription extends BaseModel {

	public int memberId;
	public String operationCode;
}
