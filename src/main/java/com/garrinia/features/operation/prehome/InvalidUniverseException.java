/*
 * An IllegalArgumentException whose message is the rejected universe's toString text.
 */
package com.garrinia.features.operation.prehome;

import com.garrinia.ws.model.Universe;

public class InvalidUniverseException extends IllegalArgumentException {
    public InvalidUniverseException(Universe universe) {
        super(universe.toString());
    }
}
