/*
 * Holds experiments keyed by a string, each with an id, an operation filter and the chosen
 * variation. The fields are filled from JSON by Gson, which the SerializedName annotation targets.
 */
package com.garrinia.ws.result.login;

import com.google.gson.annotations.SerializedName;
import com.garrinia.ws.result.WsMsgResult;

import java.util.List;
import java.util.Map;

public class ABTestExperimentsResult extends WsMsgResult {

    public Map<String, Experiment> experiments;

    public static class Experiment {
        public String experimentId;
        public Filters filters;
        public Variation variation;
    }

    public static class Filters {
        /**
         * Gson maps the JSON key operationId onto this field, so renaming the field does not
         * change the key it reads.
         */
        @SerializedName("operationId")
        public FilterOperationId filtersOperationId;
    }

    public static class FilterOperationId {
        public String type;
        public String action;
        public List<String> elements;
    }

    public static class Variation {
        public String id;
        public String name;
    }

}
