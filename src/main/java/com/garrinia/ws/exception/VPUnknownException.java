package com.garrinia.ws.exception;

import com.android.volley.VolleyError;

/**
 * An unknown error occurred during an api call
 */
public class VPUnknownException extends VolleyError {

	public VPUnknownException() {
	}

	public VPUnknownException(String exceptionMessage) {
		super(exceptionMessage);
	}
}
