package com.garrinia.app;

/**
 * {@link com.garrinia.app.VPApplication} constants
 *
 */

public interface Constants {

    /**
     * A boxed Long, so comparing it with == against another Long checks identity, not value; use
     * equals().
     */
    Long INVALID_ID = -1L;
}
