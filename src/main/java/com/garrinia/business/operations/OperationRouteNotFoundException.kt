/*
 * Exception whose message embeds the operation's string form, for logging.
 */
package com.garrinia.business.operations

import com.garrinia.ws.model.Operation

class OperationRouteNotFoundException(operation: Operation) :
    Exception("Failed to find a route to this operation $operation")
