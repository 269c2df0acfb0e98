package com.garrinia.ws.result;

/**
 * Base of every web service result; result holds SUCCESS or FAILED.
 */
public class WsResult {
	/**
	 * For success
	 */
	public static final int SUCCESS = 1;
	/**
	 * For failed
	 */
	public static final int FAILED = 2;

	/**
	 * Compare against SUCCESS or FAILED rather than raw numbers.
	 */
	public int result;
}
