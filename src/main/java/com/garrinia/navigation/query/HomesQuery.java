/*
 * Defines the GraphQL query that fetches the list of home pages with tracking turned off, together
 * with the value types its response is read into and written back from. A client takes the
 * minified document, operation name and operation id from this query to build a request body, then
 * passes the response bytes to parse. Parsing uses the mapper from responseFieldMapper: DataMapper
 * reads the homes list, HomeMapper reads each entry's __typename, and HomeFragmentsMapper hands
 * that same reader to the HomeWithoutModules fragment mapper. The marshallers walk the same chain
 * in reverse to write JSON. Every value type has only final fields and computes its toString and
 * hashCode once, on first call, then reuses the result.
 */
package com.garrinia.navigation.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.garrinia.navigation.fragment.HomeWithoutModules;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * A GraphQL query operation.
 */
public final class HomesQuery implements Query<HomesQuery.Data, HomesQuery.Data, Operation.Variables> {
  /**
   * Holds the whole operation text, minified once when the class loads. Both fragment definitions
   * are spelled out here because the server sees only this text, so removing BackgroundTheme would
   * leave the ...BackgroundTheme spreads undefined.
   */
  public static final String queryDocument = QueryDocumentMinifier.minify("query homes {\n" +
      "  homes(tracking: false) {\n" +
      "    __typename\n" +
      "    ... HomeWithoutModules\n" +
      "  }\n" +
      "}\n" +
      "fragment HomeWithoutModules on Page {\n" +
      "  __typename\n" +
      "  id\n" +
      "  ... on Home {\n" +
      "    displayName\n" +
      "    universeColor\n" +
      "    upperDisplayName\n" +
      "    backgroundTheme {\n" +
      "      __typename\n" +
      "      ...BackgroundTheme\n" +
      "    }\n" +
      "    modules {\n" +
      "      __typename\n" +
      "      ... on SectionBannerModule {\n" +
      "        sectionFamily\n" +
      "      }\n" +
      "      ... on GroupModule {\n" +
      "        subModules {\n" +
      "          __typename\n" +
      "          ... on ProductSubModuleV2 {\n" +
      "            __typename\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "  ... on SpecialHome {\n" +
      "    displayName\n" +
      "    universeColor\n" +
      "    upperDisplayName\n" +
      "    backgroundTheme {\n" +
      "      __typename\n" +
      "      ...BackgroundTheme\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment BackgroundTheme on BackgroundTheme {\n" +
      "  __typename\n" +
      "  mobile {\n" +
      "    __typename\n" +
      "    landscape\n" +
      "    portrait\n" +
      "  }\n" +
      "  tablet {\n" +
      "    __typename\n" +
      "    landscape\n" +
      "    portrait\n" +
      "  }\n" +
      "}");

  /**
   * A single anonymous instance shared by every HomesQuery; name() returns it.
   */
  public static final OperationName operationName = new OperationName() {
    @Override public String name() {
      return "homes";
    }
  };

  /**
   * The query takes no variables: the tracking argument is written into the document as a literal
   * false.
   */
  public final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public HomesQuery() {
  }

  /**
   * Both shorter composeRequestBody overloads end here, with autoPersistQueries false and
   * withQueryDocument true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    // A fixed constant; it is not computed from queryDocument at run time.
    return "be627781dd3641395ad36dd091b9a32026ef027f096f385d99202e12136027a1";
  }

  @Override
  public String queryDocument() {
    return queryDocument;
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a new mapper, and with it a new HomeMapper and fragment mapper chain.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public com.apollographql.apollo.api.Response<HomesQuery.Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<HomesQuery.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    // Wraps the bytes in a new Buffer so that every parse overload ends in the BufferedSource
    // version above.
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<HomesQuery.Data> parse(okio.BufferedSource source) throws java.io.IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public com.apollographql.apollo.api.Response<HomesQuery.Data> parse(okio.ByteString byteString) throws java.io.IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default request form: no automatic persisted query, with the document text included.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public okio.ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder has nothing to set because the query has no variables.
   */
  public static final class Builder {
    public HomesQuery build() {
      return new HomesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor for the homes list, carrying the argument tracking=false; the true flag marks
     * the field as optional, so it may come back null.
     */
    public static final ResponseField[] fields = {
        ResponseField.forList("homes", "homes", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
            .put("tracking", Boolean.FALSE).build(), true, Collections.emptyList())
    };

    /**
     * May be null: the field is optional and the constructor does not check it.
     */
    public final List<Home> homes;

    /**
     * Lazy caches for toString and hashCode. hashComputed separates a real hash of zero from a
     * hash that has not been computed yet.
     */
    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public Data(List<Home> homes) {
      this.homes = homes;
    }

    public List<Home> getHomes() {
      return homes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object through its own marshaller. A null element
          // would throw here, because item.marshaller() is called directly.
          writer.writeList(fields[0], homes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Home item : (List<Home>) items) {
                itemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once; a later change inside the homes list does not show up in the cached text.
      if (cachedString == null) {
        cachedString = "Data{"
            + "homes=" + homes
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null-safe comparison, so two Data objects whose homes are both null are equal.
        return ((this.homes == null) ? (that.homes == null) : this.homes.equals(that.homes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with homes null, h = 1 * 1000003 ^ 0 = 1000003, which is cached and returned on
      // every later call.
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (homes == null) ? 0 : homes.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One HomeMapper is reused for every list element.
       */
      public final Home.HomeMapper homeMapper = new Home.HomeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once for each element, and each element is read as an
        // object by homeMapper.
        final List<Home> homes = reader.readList(fields[0], new ResponseReader.ListReader<Home>() {
          @Override
          public Home read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Home>() {
              @Override
              public Home read(ResponseReader reader) {
                return homeMapper.map(reader);
              }
            });
          }
        });
        return new Data(homes);
      }
    }
  }

  /**
   * One entry of homes: its concrete __typename, plus the HomeWithoutModules fragment data read
   * from the same JSON object.
   */
  public static class Home {
    /**
     * This class reads and writes only fields[0].
     */
    public static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final Fragments fragments;

    public transient volatile String cachedString;

    public transient volatile int cachedHash;

    public transient volatile boolean hashComputed;

    public Home(String typename, Fragments fragments) {
      // Both values are required; a null throws with the given message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments getFragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // The fragment's fields go into the same JSON object as __typename rather than under a
          // key of their own.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Home{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Home) {
        Home that = (Home) o;
        // No null checks are needed here, because the constructor guarantees that both fields are
        // non-null.
        return this.typename.equals(that.typename)
             && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashComputed) {
        int h = 1;
        h *= 1000003;
        // This uses the same multiply-then-xor step as Data, applied to each field in turn, so
        // changing the field order changes the hash.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHash = h;
        hashComputed = true;
      }
      return cachedHash;
    }

    public static final class HomeMapper implements ResponseFieldMapper<Home> {
      public final Fragments.HomeFragmentsMapper homeFragmentsMapper = new Fragments.HomeFragmentsMapper();

      @Override
      public Home map(ResponseReader reader) {
        // Both reads use the same reader because the fragment's fields sit in the same JSON object
        // as __typename.
        final String __typename = reader.readString(fields[0]);
        final Fragments fragments = homeFragmentsMapper.map(reader);
        return new Home(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data parsed for one Home entry.
     */
    public static class Fragments {
      public final HomeWithoutModules homeWithoutModules;

      public transient volatile String cachedString;

      public transient volatile int cachedHash;

      public transient volatile boolean hashComputed;

      public Fragments(HomeWithoutModules homeWithoutModules) {
        this.homeWithoutModules = Utils.checkNotNull(homeWithoutModules, "homeWithoutModules == null");
      }

      public HomeWithoutModules getHomeWithoutModules() {
        return homeWithoutModules;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the object currently being
            // written.
            writer.writeFragment(homeWithoutModules.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
              + "homeWithoutModules=" + homeWithoutModules
              + "}";
        }
        return cachedString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.homeWithoutModules.equals(that.homeWithoutModules);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashComputed) {
          int h = 1;
          h *= 1000003;
          h ^= homeWithoutModules.hashCode();
          cachedHash = h;
          hashComputed = true;
        }
        return cachedHash;
      }

      public static final class HomeFragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The descriptor passed to readFragment, with an empty condition list.
         */
        public static final ResponseField[] fields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final HomeWithoutModules.Mapper homeWithoutModulesMapper = new HomeWithoutModules.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final HomeWithoutModules homeWithoutModules;
          // The result goes into the Fragments constructor, which throws if the fragment read
          // yields null.
          homeWithoutModules = reader.readFragment(fields[0], new ResponseReader.ObjectReader<HomeWithoutModules>() {
            @Override
            public HomeWithoutModules read(ResponseReader reader) {
              return homeWithoutModulesMapper.map(reader);
            }
          });
          return new Fragments(homeWithoutModules);
        }
      }
    }
  }
}
