/*
 * Unchecked exception whose message carries an operation's id, site id and external destination
 * URL; OperationRouter logs it when that URL is empty or cannot be parsed.
 */
package com.garrinia.business.operations;

import com.garrinia.ws.model.Operation;

public class InvalidOperationUrlException extends RuntimeException {
	public InvalidOperationUrlException(Operation operation) {
		super("Operation: " + operation.id + " on sideId: " + operation.siteId + " has invalid externalDestinationUrl: " + operation.externalDestinationURL);
	}
}
