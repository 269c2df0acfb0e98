/*
 * Source-only annotation holding background-kind string keys, defined once in the nested Companion
 * holder and re-exposed as interface constants, so ThemeType.X and ThemeType.Companion.X both
 * work.
 */
package com.garrinia.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ThemeType {

    Companion companion = Companion.INSTANCE;

    final class Companion {

        public static final String INIT_IMAGE_BACKGROUND = "bg";
        public static final String INIT_VIDEO_BACKGROUND = "video";
        public static final String MGM_SPONSORSHIP_IMAGE_BACKGROUND = "sponsor";
        public static final String MGM_GODCHILD_IMAGE_BACKGROUND = "godchild";

        /**
         * The private constructor leaves INSTANCE as the only Companion object.
         */
        private Companion() {
        }

        public static final Companion INSTANCE = new Companion();
    }


    /**
     * Each interface constant copies its Companion value, so both names always hold the same
     * string.
     */
    String INIT_IMAGE_BACKGROUND = Companion.INIT_IMAGE_BACKGROUND;
    String INIT_VIDEO_BACKGROUND = Companion.INIT_VIDEO_BACKGROUND;
    String MGM_SPONSORSHIP_IMAGE_BACKGROUND = Companion.MGM_SPONSORSHIP_IMAGE_BACKGROUND;
    String MGM_GODCHILD_IMAGE_BACKGROUND = Companion.MGM_GODCHILD_IMAGE_BACKGROUND;
}
