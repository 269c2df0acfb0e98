/*
 * Integer result codes for validation responses, numbered 1 to 16 with no gaps. Each value is
 * declared twice: once as an interface constant and once as a static field of the nested
 * Companion. The interface field Companion points at the single Companion instance, so a code can
 * be read either way. The two sets must be kept equal by hand.
 */
package com.garrinia.vpcore.validation.model;

import static com.garrinia.vpcore.validation.model.ValidationResultCodes.Companion.$$INSTANCE;

/**
 * List of possible result codes returned by the WS for the validation requests.
 * To refer to the value mapping, please see {@link ValidationResultCode}.
 */
public interface ValidationResultCodes {

    int SUCCESS = 1;
    int INVALID_IDENTIFIER = 2;
    int INVALID_PASSWORD = 3;
    int IS_LOCKED = 4;
    int NOT_ACTIVATED = 5;
    int DEACTIVATED = 6;
    int BLACK_LISTED = 7;
    int INVALID_SOCIAL_PLUGIN = 8;
    int MUST_UPGRADE_CLIENT_APP = 9;
    int VEX_ACCOUNT_MIGRATED = 10;
    int FACEBOOK_AUTH_FAILURE = 11;
    int VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB = 12;
    int VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB = 13;
    int SHOULD_UPGRADE_CLIENT_APP = 14;
    int FORCE_WEB_APP = 15;
    int CROSS_LOGIN = 16;
    Companion Companion = $$INSTANCE;

    /**
     * Companion object for statically referencing the supported constants.
     */
    final class Companion {
        /**
         * Mirrors the interface constants value for value; changing one side without the other
         * makes them disagree.
         */
        public static final int SUCCESS = 1;
        public static final int INVALID_IDENTIFIER = 2;
        public static final int INVALID_PASSWORD = 3;
        public static final int IS_LOCKED = 4;
        public static final int NOT_ACTIVATED = 5;
        public static final int DEACTIVATED = 6;
        public static final int BLACK_LISTED = 7;
        public static final int INVALID_SOCIAL_PLUGIN = 8;
        public static final int MUST_UPGRADE_CLIENT_APP = 9;
        public static final int VEX_ACCOUNT_MIGRATED = 10;
        public static final int FACEBOOK_AUTH_FAILURE = 11;
        public static final int VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB = 12;
        public static final int VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB = 13;
        public static final int SHOULD_UPGRADE_CLIENT_APP = 14;
        public static final int FORCE_WEB_APP = 15;
        public static final int CROSS_LOGIN = 16;
        public static final Companion $$INSTANCE = new Companion();

        /**
         * The private constructor leaves $$INSTANCE as the only instance this code creates.
         */
        private Companion() {
        }
    }
}
