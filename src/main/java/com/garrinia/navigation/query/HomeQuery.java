/*
 * Builds and decodes the GraphQL "home" query, which fetches one page by an integer id. A
 * HomeQuery holds its Variables, and Apollo uses it to write the request body and to parse the
 * response. Parsing goes from DataMapper to HomeDataMapper to FragmentsMapper, which hands the
 * same reader to the Home and SpecialHome fragment mappers. Marshalling runs the other way,
 * through the marshaller() chain. Each response class caches its hashCode and toString in
 * transient volatile fields, because its data fields are final and never change after
 * construction.
 */
package com.garrinia.navigation.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.garrinia.navigation.fragment.Home;
import com.garrinia.navigation.fragment.SpecialHome;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Response data and wrapped data are both Data, so wrapData below can return its argument
 * unchanged.
 */
public final class HomeQuery implements Query<HomeQuery.Data, HomeQuery.Data, HomeQuery.Variables> {
    /**
     * Holds the whole query text, including every fragment it spreads, down through modules,
     * banners and sub-modules; minify turns it into one compact line. The query declares one
     * required Int variable, homeId, and always sends tracking: true as a literal.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query home($homeId: Int!) {\n  home(id: $homeId, tracking: true) {\n    __typename\n    ... Home\n    ... SpecialHome\n  }\n}\nfragment Home on Page {\n  __typename\n  ... on Home {\n    id\n    name\n    displayName\n    universeColor\n    upperDisplayName\n    backgroundTheme {\n      __typename\n      ...BackgroundTheme\n    }\n    modules {\n      __typename\n      ... SectionBannerModule\n      ... OneDayModule\n      ... CarouselCategoryModule\n      ... TagCategoryModule\n      ... SectionPaginatedBannerModuleV2\n      ... HighlightModuleV2\n      ... GroupModule\n      ... UniverseModule\n    }\n    subNavModules {\n      __typename\n      ... on SubNavCategoryModule {\n        items {\n          __typename\n          id\n          mediaUrls {\n            __typename\n            v2\n            v3\n          }\n          name\n        }\n      }\n    }\n  }\n}\nfragment SpecialHome on Page {\n  __typename\n  ... on SpecialHome {\n    id\n    name\n    displayName\n    universeColor\n    upperDisplayName\n    backgroundTheme {\n      __typename\n      ...BackgroundTheme\n    }\n    modules {\n      __typename\n      ... SectionBannerModule\n      ... OneDayModule\n      ... CarouselCategoryModule\n      ... TagCategoryModule\n      ... SectionPaginatedBannerModuleV2\n      ... HighlightModuleV2\n      ... GroupModule\n      ... UniverseModule\n    }\n  }\n}\nfragment BackgroundTheme on BackgroundTheme {\n  __typename\n  mobile {\n    __typename\n    landscape\n    portrait\n  }\n  tablet {\n    __typename\n    landscape\n    portrait\n  }\n}\nfragment SectionBannerModule on Module {\n  __typename\n  ... on SectionBannerModule {\n    id\n    name\n    displayName\n    subtitle\n    hideOnSubNavigation\n    isCurrent\n    pictoUrl\n    sectionFamily\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    banners {\n      __typename\n      ... SectionBanner\n    }\n  }\n}\nfragment OneDayModule on Module {\n  __typename\n  ... on OneDayModule {\n    id\n    name\n    displayName\n    subtitle\n    hideOnSubNavigation\n    isCurrent\n    pictoUrl\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    banners {\n      __typename\n      ... SaleBanner\n    }\n  }\n}\nfragment CarouselCategoryModule on Module {\n  __typename\n  ... on CategoriesModule {\n    id\n    name\n    displayName\n    banners {\n      __typename\n      ... CategoryBanner\n    }\n  }\n}\nfragment TagCategoryModule on Module {\n  __typename\n  ... on TagCategoriesModule {\n    id\n    name\n    displayName\n    banners {\n      __typename\n      ... CategoryBanner\n    }\n  }\n}\nfragment SectionPaginatedBannerModuleV2 on Module {\n  __typename\n  ... on SectionPaginatedBannerModuleV2 {\n    id\n    name\n    displayName\n    subtitle\n    hideOnSubNavigation\n    isCurrent\n    pictoUrl\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    banners {\n      __typename\n      ... SectionBanner\n    }\n    pagination {\n      __typename\n      maxPagination\n      numberBannersPerPage\n      progressBar {\n        __typename\n        endReductionOfSalesText\n        firstPartText\n        secondPartText\n        percentageValue\n      }\n      wordingLoadMoreButton\n    }\n  }\n}\nfragment HighlightModuleV2 on Module {\n  __typename\n  ... on HighlightModuleV2 {\n    id\n    name\n    displayName\n    subtitle\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    gradient {\n      __typename\n      start\n      end\n    }\n    banners {\n      __typename\n      ... HighlightBanner\n    }\n  }\n}\nfragment GroupModule on Module {\n  __typename\n  ... on GroupModule {\n    id\n    name\n    displayName\n    subtitle\n    isCurrent\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    subModules {\n      __typename\n      ... HighlightSubModuleV2\n      ... SalesSubModule\n      ... ProductSubModuleV2\n      ... UniverseSubModule\n    }\n  }\n}\nfragment UniverseModule on Module {\n  __typename\n  ... on UniverseModule {\n    id\n    name\n    displayName\n    subtitle\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    banners {\n      __typename\n      ... UniverseBanner\n    }\n  }\n}\nfragment ModuleColors on ModuleColors {\n  __typename\n  mobile {\n    __typename\n    ...Color\n  }\n  tablet {\n    __typename\n    ...Color\n  }\n}\nfragment Color on Color {\n  __typename\n  text\n  background\n}\nfragment SectionBanner on Banner {\n  __typename\n  ... SaleBanner\n  ... CampaignBanner\n  ... SplitBanner\n}\nfragment SaleBanner on Banner {\n  __typename\n  ... on SaleBanner {\n    id\n    name\n    image {\n      __typename\n      ... Image\n    }\n    placeholder\n    beginDate\n    endDate\n    description\n    isBrandAlert\n    isNewCatalog\n    isPreopening\n    externalLink\n    category\n    shareable\n    siteTrailer\n    mediaUrls {\n      __typename\n      logoImage\n      ... on ClassicMediaUrls {\n        ambianceImage\n      }\n      ... on OneDayMediaUrls {\n        carrouselImage\n      }\n    }\n    operationCode\n    filter {\n      __typename\n      categories\n    }\n    saleSectorId\n    saleSubSectorId\n    businessUnit\n  }\n}\nfragment CampaignBanner on Banner {\n  __typename\n  ... on CampaignBanner {\n    id\n    name\n    image {\n      __typename\n      ... Image\n    }\n    placeholder\n    redirect {\n      __typename\n      ... Redirect\n    }\n    operationCode\n    filter {\n      __typename\n      categories\n    }\n    businessUnit\n    countDown {\n      __typename\n      beginDate\n      endDate\n      text\n    }\n  }\n}\nfragment SplitBanner on Banner {\n  __typename\n  ... on SplitBanner {\n    idNotNull: id\n    imageNotNull: image {\n      __typename\n      url\n    }\n    leftPart {\n      __typename\n      redirect {\n        __typename\n        ... Redirect\n      }\n    }\n    rightPart {\n      __typename\n      redirect {\n        __typename\n        ... Redirect\n      }\n    }\n    name\n    businessUnitNotNull: businessUnit\n    operationCode\n    placeholder\n  }\n}\nfragment Image on Image {\n  __typename\n  size\n  url\n}\nfragment Redirect on Redirect {\n  __typename\n  text\n  link\n}\nfragment CategoryBanner on Banner {\n  __typename\n  ... on CategoryBanner {\n    id\n    name\n    image {\n      __typename\n      url\n    }\n    placeholder\n    redirect {\n      __typename\n      ... Redirect\n    }\n  }\n}\nfragment HighlightBanner on Banner {\n  __typename\n  ... on HighlightBanner {\n    id\n    name\n    image {\n      __typename\n      url\n    }\n    placeholder\n    description\n    redirect {\n      __typename\n      ... Redirect\n    }\n    businessUnit\n  }\n}\nfragment HighlightSubModuleV2 on SubModule {\n  __typename\n  ... on HighlightSubModuleV2 {\n    title\n    redirect {\n      __typename\n      ... Redirect\n    }\n    banners {\n      __typename\n      ... HighlightBanner\n    }\n  }\n}\nfragment SalesSubModule on SubModule {\n  __typename\n  ... on SalesSubModule {\n    title\n    redirect {\n      __typename\n      ... Redirect\n    }\n    banners {\n      __typename\n      ... SectionBanner\n    }\n  }\n}\nfragment ProductSubModuleV2 on SubModule {\n  __typename\n  ... on ProductSubModuleV2 {\n    title\n    redirectNotNull: redirect {\n      __typename\n      ... Redirect\n    }\n    banners {\n      __typename\n      ... ProductBannerV2\n    }\n  }\n}\nfragment UniverseSubModule on SubModule {\n  __typename\n  ... on UniverseSubModule {\n    title\n    colors {\n      __typename\n      ... ModuleColors\n    }\n    redirect {\n      __typename\n      ... Redirect\n    }\n    banners {\n      __typename\n      ... UniverseBanner\n    }\n  }\n}\nfragment ProductBannerV2 on Banner {\n  __typename\n  ... on ProductBannerV2 {\n    businessUnit\n    discount\n    id\n    image {\n      __typename\n      url\n    }\n    operationCode\n    operationId\n    price\n    name\n    redirect {\n      __typename\n      ... Redirect\n    }\n    retailPrice\n    saleSectorId\n    saleSubSectorId\n  }\n}\nfragment UniverseBanner on Banner {\n  __typename\n  ... on UniverseBanner {\n    id\n    image {\n      __typename\n      url\n    }\n    name\n    redirect {\n      __typename\n      ... Redirect\n    }\n    universeLabel\n  }\n}");
    /**
     * Anonymous singleton, so every HomeQuery instance reports the same operation name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "home";
        }
    };
    /**
     * Set once by the constructor; it is the only state a HomeQuery instance holds.
     */
    public final Variables variables;

    @Override
    public String operationId() {
        // Fixed identifier string that does not depend on the variables, so it is the same for
        // every homeId.
        return "1d9073bc68480f66879b65e98a355a42143eb7ae10bf251ee0cccf69bdb42397";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Any int is accepted; no range check is made on homeId here.
     */
    public HomeQuery(int homeId) {
        this.variables = new Variables(homeId);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new mapper tree on each call; each DataMapper owns its own nested
        // HomeDataMapper.
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Identity, since the query exposes its Data type directly with no wrapper type.
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public com.apollographql.apollo.api.Response<HomeQuery.Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
      // Every other parse overload ends here; SimpleOperationResponseParser reads the JSON and
      // uses this query's responseFieldMapper to build Data.
      return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public com.apollographql.apollo.api.Response<HomeQuery.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
      // Wraps the bytes in an okio Buffer so the ByteString form reuses the BufferedSource path.
      return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public com.apollographql.apollo.api.Response<HomeQuery.Data> parse(okio.BufferedSource source) throws java.io.IOException {
      // Without caller-supplied adapters, the DEFAULT scalar adapters are used; the next overload
      // does the same.
      return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public com.apollographql.apollo.api.Response<HomeQuery.Data> parse(okio.ByteString byteString) throws java.io.IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      // The defaults here are autoPersistQueries false and withQueryDocument true, so the full
      // document is requested in the body.
      return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public okio.ByteString composeRequestBody() {
      return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Both shorter overloads delegate here; the composer takes this query's document, id and
        // variables to build the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Alternative to the constructor; see Builder for what happens when no id is set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Carries the single homeId variable in two forms: an int field that the marshaller reads, and
     * a name-to-value map for valueMap().
     */
    public static final class Variables extends Operation.Variables {

        public final int homeId;
        /**
         * Transient, so it is left out of Java serialization; LinkedHashMap keeps the keys in
         * insertion order.
         */
        public final transient Map<String, Object> valueMap;

        public Variables(int homeId) {
            // Raw LinkedHashMap assigned to the Map<String, Object> field; only the key "homeId"
            // is ever put into it.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
            this.homeId = homeId;
            // Boxes the int so the map value type matches; the key must equal the $homeId name
            // declared in QUERY_DOCUMENT.
            linkedHashMap.put("homeId", Integer.valueOf(homeId));
        }

        /**
         * Static accessor used by the anonymous marshaller to reach the enclosing instance's id.
         */
        public static int homeIdOf(Variables variables) {
            return variables.homeId;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Writes the id under "homeId", again matching the variable name in the query
                    // text; the value is boxed because writeInt takes an Integer.
                    inputFieldWriter.writeInt("homeId", Integer.valueOf(Variables.homeIdOf(Variables.this)));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view on each call, so callers cannot add or change variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Top of the parsed response: it wraps the one "home" field, which may be null.
     */
    public static class Data implements Operation.Data {
        public static final ResponseField[] RESPONSE_FIELDS;

        public final HomeData home;
        /**
         * These three fields memoize toString and hashCode; they are transient so they are not
         * serialized with the object.
         */
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        /**
         * Reads the root object and delegates the "home" subtree to one HomeDataMapper that it
         * creates once and reuses.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {

            public final HomeData.HomeDataMapper homeDataMapper = new HomeData.HomeDataMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject is given the field descriptor and a callback; the callback maps the
                // nested reader into HomeData.
                return new Data(responseReader.readObject(Data.RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<HomeData>() {
                    @Override
                    public HomeData read(ResponseReader responseReader2) {
                        return DataMapper.this.homeDataMapper.map(responseReader2);
                    }
                }));
            }
        }

        static {
            // The "id" argument is bound to the "homeId" variable.
            Map<String, Object> idVariable = new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "homeId").build();
            // The arguments map ties id to the variable reference built above and sets tracking to
            // TRUE, as in the query text. The optional flag is true, so a null home is allowed,
            // which is why equals, hashCode and marshaller all check for null.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forObject("home", "home", new UnmodifiableMapBuilder<String, Object>(2).put("id", idVariable).put("tracking", Boolean.TRUE).build(), true, Collections.emptyList())};
        }

        /**
         * No null check here, unlike HomeData and Fragments, because home is optional.
         */
        public Data(HomeData homeData) {
            this.home = homeData;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField field = Data.RESPONSE_FIELDS[0];
                    HomeData homeData = Data.this.home;
                    // A null home is written as null rather than calling marshaller() on it.
                    responseWriter.writeObject(field, homeData != null ? homeData.marshaller() : null);
                }
            };
        }

        public HomeData getHome() {
            return this.home;
        }

        @Override
        public boolean equals(Object obj) {
            // Same reference counts as equal before any field comparison.
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                HomeData homeData = this.home;
                HomeData homeData2 = ((Data) obj).home;
                // Two Data objects with null home are equal; a null home never equals a non-null
                // one.
                if (homeData == null) {
                    if (homeData2 == null) {
                        return true;
                    }
                } else if (homeData.equals(homeData2)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The value is written before the flag; because both fields are volatile, a thread
            // that sees the flag as true also sees the value. With a null home the result is
            // 1000003 ^ 0 = 1000003.
            if (!this.hashCodeMemoized) {
                HomeData homeData = this.home;
                this.cachedHashCode = 1000003 ^ (homeData == null ? 0 : homeData.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // String concatenation prints a null home as "null".
                this.cachedToString = "Data{home=" + this.home + "}";
            }
            return this.cachedToString;
        }
    }

    /**
     * The page object behind "home", holding its __typename and the Home and SpecialHome fragment
     * data read from the same JSON object.
     */
    public static class HomeData {
        public static final ResponseField[] RESPONSE_FIELDS;

        public final String typename;
        public final Fragments fragments;
        public transient volatile String cachedToString;
        public transient volatile int cachedHashCode;
        public transient volatile boolean hashCodeMemoized;

        public static final class HomeDataMapper implements ResponseFieldMapper<HomeData> {

            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public HomeData map(ResponseReader responseReader) {
                // Reads __typename first, then passes the same reader to the fragments mapper, so
                // both fragments see this object's fields.
                return new HomeData(responseReader.readString(HomeData.RESPONSE_FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        static {
            // Only the first entry is read or written by this class; both entries are non-optional
            // Strings with no arguments.
            RESPONSE_FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public HomeData(String typename, Fragments fragments) {
            // Both parts are required; a null typename or fragments throws here with the given
            // message.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Static accessor used by the anonymous marshaller below.
         */
        public static Fragments fragmentsOf(HomeData homeData) {
            return homeData.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(HomeData.RESPONSE_FIELDS[0], HomeData.this.typename);
                    // The typename is written first, then each fragment writes its own fields into
                    // the same writer, which mirrors the order used in the mapper.
                    HomeData.fragmentsOf(HomeData.this).marshaller().marshal(responseWriter);
                }
            };
        }

        public Fragments getFragments() {
            return this.fragments;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof HomeData) {
                HomeData homeData = (HomeData) obj;
                // Both fields are non-null after construction, so equals is called on them
                // directly without null checks.
                return this.typename.equals(homeData.typename) && this.fragments.equals(homeData.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Combines the two hashes with the same 1000003 multiplier and XOR pattern used by
                // the other classes; int overflow wraps silently and is harmless for hashing.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The label printed is "Home", not the class name HomeData.
                this.cachedToString = "Home{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }

        /**
         * Pairs the two fragment results read from one response object; both are required by the
         * constructor.
         */
        public static class Fragments {

            public final Home home;
            public final SpecialHome specialHome;
            public transient volatile String cachedToString;
            public transient volatile int cachedHashCode;
            public transient volatile boolean hashCodeMemoized;

            /**
             * Reads each fragment with its own mapper, which it creates once per FragmentsMapper
             * instance.
             */
            public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {

                public static final ResponseField[] RESPONSE_FIELDS;
                public final Home.HomeMapper homeMapper = new Home.HomeMapper();
                public final SpecialHome.SpecialHomeMapper specialHomeMapper = new SpecialHome.SpecialHomeMapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // The fields are read in array order: index 0 goes to Home and index 1 goes to
                    // SpecialHome.
                    ResponseField[] fields = RESPONSE_FIELDS;
                    // Each readFragment receives a callback that runs the matching fragment mapper
                    // on the nested reader.
                    return new Fragments(responseReader.readFragment(fields[0], new ResponseReader.ObjectReader<Home>() {
                        @Override
                        public Home read(ResponseReader responseReader2) {
                            return FragmentsMapper.this.homeMapper.map(responseReader2);
                        }
                    }), responseReader.readFragment(fields[1], new ResponseReader.ObjectReader<SpecialHome>() {
                        @Override
                        public SpecialHome read(ResponseReader responseReader2) {
                            return FragmentsMapper.this.specialHomeMapper.map(responseReader2);
                        }
                    }));
                }

                static {
                    // Both entries are keyed on __typename and carry an empty condition list, so
                    // no type condition is attached to either fragment read here.
                    RESPONSE_FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }

            /**
             * A null from either fragment read is rejected here with the given message, so both
             * fragments must map to non-null values.
             */
            public Fragments(Home home, SpecialHome specialHome) {
                this.home = Utils.checkNotNull(home, "home == null");
                this.specialHome = Utils.checkNotNull(specialHome, "specialHome == null");
            }

            public Home getHome() {
                return this.home;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // Home is written before SpecialHome, the same order in which the mapper
                        // reads them.
                        responseWriter.writeFragment(Fragments.this.home.marshaller());
                        responseWriter.writeFragment(Fragments.this.specialHome.marshaller());
                    }
                };
            }

            public SpecialHome getSpecialHome() {
                return this.specialHome;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments fragments = (Fragments) obj;
                    // Both fragments must be equal; neither can be null, because the constructor
                    // guarantees it.
                    return this.home.equals(fragments.home) && this.specialHome.equals(fragments.specialHome);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // Uses the same mixing scheme as HomeData.hashCode, applied to the two
                    // fragment hashes.
                    this.cachedHashCode = ((this.home.hashCode() ^ 1000003) * 1000003) ^ this.specialHome.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    // Each fragment's own toString is embedded in the result, which is computed
                    // once and then reused.
                    this.cachedToString = "Fragments{home=" + this.home + ", specialHome=" + this.specialHome + "}";
                }
                return this.cachedToString;
            }
        }
    }

    /**
     * Mutable helper for building a HomeQuery; call setHomeId, then build.
     */
    public static final class Builder {

        /**
         * Defaults to 0, so build() without setHomeId creates a query for id 0.
         */
        public int homeId;

        public Builder setHomeId(int homeId) {
            this.homeId = homeId;
            return this;
        }

        /**
         * Each call creates a new HomeQuery from the current id, so one Builder can be reused to
         * build queries for several ids.
         */
        public HomeQuery build() {
            return new HomeQuery(this.homeId);
        }
    }
}
