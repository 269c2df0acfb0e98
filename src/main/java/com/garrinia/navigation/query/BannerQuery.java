/*
 * Describes the Apollo GraphQL query that fetches one banner by integer id and maps the reply into
 * nested immutable objects. The request side is the fixed document text, with every fragment it
 * spreads defined inline, plus Variables, which sends the id as bannerId. On the reply side,
 * parse() hands the reader to Data.DataMapper, which reads the optional banner object through
 * Banner.BannerMapper. That mapper reads __typename and then lets Fragments.FragmentsMapper build
 * a SectionBanner from the same object level. Marshallers walk the same chain in reverse to write
 * the objects back out, and each value class caches its toString and hashCode after first use.
 */
package com.garrinia.navigation.query;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.garrinia.navigation.fragment.SectionBanner;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class BannerQuery implements Query<BannerQuery.Data, BannerQuery.Data, BannerQuery.Variables> {
  /**
   * Every named fragment spread in the text is also defined in it, down to Image and Redirect, so
   * the document is complete on its own. Each object level asks for __typename so the reply says
   * which banner type came back. The SplitBanner aliases idNotNull, imageNotNull and
   * businessUnitNotNull give those fields response names distinct from the id, image and
   * businessUnit selected by the other banner fragments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query banner($bannerId: Int!) {\n"
        + "  banner(id: $bannerId) {\n"
        + "    __typename\n"
        + "    ... SectionBanner\n"
        + "  }\n"
        + "}\n"
        + "fragment SectionBanner on Banner {\n"
        + "  __typename\n"
        + "  ... SaleBanner\n"
        + "  ... CampaignBanner\n"
        + "  ... SplitBanner\n"
        + "}\n"
        + "fragment SaleBanner on Banner {\n"
        + "  __typename\n"
        + "  ... on SaleBanner {\n"
        + "    id\n"
        + "    name\n"
        + "    image {\n"
        + "      __typename\n"
        + "      ... Image\n"
        + "    }\n"
        + "    placeholder\n"
        + "    beginDate\n"
        + "    endDate\n"
        + "    description\n"
        + "    isBrandAlert\n"
        + "    isNewCatalog\n"
        + "    isPreopening\n"
        + "    externalLink\n"
        + "    category\n"
        + "    shareable\n"
        + "    siteTrailer\n"
        + "    mediaUrls {\n"
        + "      __typename\n"
        + "      logoImage\n"
        + "      ... on ClassicMediaUrls {\n"
        + "        ambianceImage\n"
        + "      }\n"
        + "      ... on OneDayMediaUrls {\n"
        + "        carrouselImage\n"
        + "      }\n"
        + "    }\n"
        + "    operationCode\n"
        + "    filter {\n"
        + "      __typename\n"
        + "      categories\n"
        + "    }\n"
        + "    saleSectorId\n"
        + "    saleSubSectorId\n"
        + "    businessUnit\n"
        + "  }\n"
        + "}\n"
        + "fragment CampaignBanner on Banner {\n"
        + "  __typename\n"
        + "  ... on CampaignBanner {\n"
        + "    id\n"
        + "    name\n"
        + "    image {\n"
        + "      __typename\n"
        + "      ... Image\n"
        + "    }\n"
        + "    placeholder\n"
        + "    redirect {\n"
        + "      __typename\n"
        + "      ... Redirect\n"
        + "    }\n"
        + "    operationCode\n"
        + "    filter {\n"
        + "      __typename\n"
        + "      categories\n"
        + "    }\n"
        + "    businessUnit\n"
        + "    countDown {\n"
        + "      __typename\n"
        + "      beginDate\n"
        + "      endDate\n"
        + "      text\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment SplitBanner on Banner {\n"
        + "  __typename\n"
        + "  ... on SplitBanner {\n"
        + "    idNotNull: id\n"
        + "    imageNotNull: image {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "    leftPart {\n"
        + "      __typename\n"
        + "      redirect {\n"
        + "        __typename\n"
        + "        ... Redirect\n"
        + "      }\n"
        + "    }\n"
        + "    rightPart {\n"
        + "      __typename\n"
        + "      redirect {\n"
        + "        __typename\n"
        + "        ... Redirect\n"
        + "      }\n"
        + "    }\n"
        + "    name\n"
        + "    businessUnitNotNull: businessUnit\n"
        + "    operationCode\n"
        + "    placeholder\n"
        + "  }\n"
        + "}\n"
        + "fragment Image on Image {\n"
        + "  __typename\n"
        + "  size\n"
        + "  url\n"
        + "}\n"
        + "fragment Redirect on Redirect {\n"
        + "  __typename\n"
        + "  text\n"
        + "  link\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "banner";
    }
  };

  private final Variables variables;

  /**
   * The id is a primitive int, so no null check is needed; any value, including 0 or negatives, is
   * passed through as given.
   */
  public BannerQuery(int bannerId) {
    variables = new Variables(bannerId);
  }

  @Override
  public String operationId() {
    return "ec037a11a2d115442d160c2e653d979ad0ce60b44fc7b3dfca5ad15fcae8d538";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads funnel into this one, copying ByteString input into a Buffer and
   * defaulting the adapters to ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public com.apollographql.apollo.api.Response<BannerQuery.Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<BannerQuery.Data> parse(okio.ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws java.io.IOException {
    return parse(new okio.Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<BannerQuery.Data> parse(okio.BufferedSource source) throws java.io.IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public com.apollographql.apollo.api.Response<BannerQuery.Data> parse(okio.ByteString byteString) throws java.io.IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults to autoPersist false and withQueryDocument true, so the full document text is sent.
   */
  @Override
  public okio.ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public okio.ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private int bannerId;

    public Builder() {
    }

    public Builder setBannerId(int bannerId) {
      this.bannerId = bannerId;
      return this;
    }

    /**
     * If setBannerId was never called, bannerId keeps its int default of 0 and the query is built
     * for id 0.
     */
    public BannerQuery build() {
      return new BannerQuery(bannerId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The banner field's id argument is bound to the bannerId variable by name. The true flag
     * makes the field optional, so a reply with a null banner is accepted and Data.banner can be
     * null.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("banner", "banner",
          new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
            .put("id", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "bannerId").build())
            .build(), true, Collections.emptyList())
    };

    final Banner banner;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Banner banner) {
      this.banner = banner;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null banner is written as a JSON null rather than calling a marshaller on a missing
          // object.
          writer.writeObject(FIELDS[0], banner != null ? banner.marshaller() : null);
        }
      };
    }

    public Banner banner() {
      return this.banner;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "banner=" + banner
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.banner == null) ? (that.banner == null) : this.banner.equals(that.banner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the volatile flag also
      // sees the hash. With a null banner the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (banner == null) ? 0 : banner.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One BannerMapper is created per DataMapper and reused on every map call.
       */
      final Banner.BannerMapper bannerFieldMapper = new Banner.BannerMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the banner object is present; otherwise
        // banner stays null and Data is built with null.
        final Banner banner = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Banner>() {
          @Override
          public Banner read(ResponseReader reader) {
            return bannerFieldMapper.map(reader);
          }
        });
        return new Data(banner);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int bannerId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(int bannerId) {
      this.bannerId = bannerId;
      this.valueMap.put("bannerId", bannerId);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("bannerId", bannerId);
        }
      };
    }
  }

  public static class Banner {
    /**
     * Both entries describe the non-null __typename string; the mapper and marshaller both go
     * through FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required: a reply with no __typename, or a fragment mapper that yields null,
     * fails here with the given message instead of producing a half-built Banner.
     */
    public Banner(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first and the fragment fields are then merged into the same JSON
          // object, mirroring the order BannerMapper reads them.
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Banner{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner) {
        Banner that = (Banner) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields are folded in turn: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // fragmentsHash. Int multiplication simply wraps on overflow, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class BannerMapper implements ResponseFieldMapper<Banner> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Banner map(ResponseReader reader) {
        // The typename and the fragment are read from the same reader, because the fragment's
        // fields sit at the same JSON level as __typename and not in a nested object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Banner(typename, fragments);
      }
    }

    /**
     * Holds the fragment view of the banner object. The SectionBanner is built from the same
     * fields as the enclosing Banner, not from a child object.
     */
    public static class Fragments {
      final SectionBanner sectionBanner;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SectionBanner sectionBanner) {
        this.sectionBanner = Utils.checkNotNull(sectionBanner, "sectionBanner == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the SectionBanner write its own fields into the current object,
            // so they end up beside __typename in the output.
            writer.writeFragment(sectionBanner.marshaller());
          }
        };
      }

      public SectionBanner sectionBanner() {
        return this.sectionBanner;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "sectionBanner=" + sectionBanner
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.sectionBanner.equals(that.sectionBanner);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sectionBanner.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename with an empty condition list, so no type condition
         * is attached when it is read.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final SectionBanner.Mapper sectionBannerFieldMapper = new SectionBanner.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Whatever readFragment returns goes straight to the Fragments constructor, which
          // rejects null, so a banner whose fragment cannot be read fails at this point.
          final SectionBanner sectionBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SectionBanner>() {
            @Override
            public SectionBanner read(ResponseReader reader) {
              return sectionBannerFieldMapper.map(reader);
            }
          });
          return new Fragments(sectionBanner);
        }
      }
    }
  }
}
