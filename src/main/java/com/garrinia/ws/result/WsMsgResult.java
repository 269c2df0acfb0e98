package com.garrinia.ws.result;

/**
 * Base for results that also carry a message key next to the result code.
 */
public class WsMsgResult extends WsResult {
	/**
	 * Substitution key display message
	 */
	public String msgKey;
}
