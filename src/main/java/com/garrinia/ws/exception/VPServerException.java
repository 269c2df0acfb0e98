package com.garrinia.ws.exception;

import com.android.volley.VolleyError;

/**
 * An error reported by the server, with a title and a message
 */
public class VPServerException extends VolleyError {
	public String mTitle;
	public String mMessage;

	public VPServerException(String title, String message) {
		super();
		mTitle = title;
		mMessage = message;
	}
}
