/*
 * Gson-mapped body of the search-tools context call: a success flag plus a result holding an
 * enabled flag and two translated strings. Gson fills the fields through their @SerializedName
 * keys, and callers read them only through getters. Absent keys leave the booleans false and the
 * objects null, so getResult and getTranslations can return null.
 */
package com.garrinia.features.home.remote;

import com.google.gson.annotations.SerializedName;

public final class TravelContextResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("result")
    private ContextResult result;


    public final ContextResult getResult() {
        return result;
    }

    public final boolean getSuccess() {
        return success;
    }


    public static final class ContextResult {

        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("translations")
        private Translations translations;


        public final boolean getEnabled() {
            return enabled;
        }

        public final Translations getTranslations() {
            return translations;
        }


        public static final class Translations {

            /**
             * The dotted key is matched as one literal JSON property name, not as a nested path.
             */
            @SerializedName("mobile.searchField.text")
            private String searchFieldText;

            @SerializedName("mobile.searchButton.text")
            private String searchButtonText;

            public final String getSearchButtonText() {
                return searchButtonText;
            }

            public final String getSearchFieldText() {
                return searchFieldText;
            }
        }
    }
}
