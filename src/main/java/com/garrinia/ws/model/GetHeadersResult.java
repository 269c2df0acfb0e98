/*
 * A web-service message result whose datas field nests plain public-field holders. Headers lists
 * HorizontalNavigation entries, each with a homeId and SubNavCategory items that carry ids, names
 * and v2/v3 media strings.
 */
package com.garrinia.ws.model;

import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetHeadersResult extends WsMsgResult {

    public Headers datas;

    public static class Headers {

        public ArrayList<HorizontalNavigation> horizontalNavigation;

    }

    public static class HorizontalNavigation {

        public int homeId;

        public ArrayList<SubNavCategory> subNavigationCategories;

    }

    public static class SubNavCategory {

        public int categorieId;

        public String defaultName;

        public String name;

        public CategoryMediaUrl mediaUrls;
    }

    public static class CategoryMediaUrl {

        public String v2;

        public String v3;

    }
}
