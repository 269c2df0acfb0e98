/*
 * Models a GraphQL fragment whose response objects arrive either as a product sub-module, with a
 * title, a required redirect and optional banners, or as a bare sub-module holding only
 * __typename. The top-level mapper tries the richer variant through a type-conditioned fragment
 * read and otherwise builds the bare one, so the result is one of the two implementations. Each
 * value class pairs a static $responseFields table with a nested mapper that reads fields by table
 * index and a marshaller() that writes them back by the same indices. Banner and RedirectNotNull
 * read their __typename and then hand the same reader to a fragments holder that wraps a
 * separately mapped fragment. Instances are immutable after construction, and toString and
 * hashCode are computed lazily and cached in transient volatile fields.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shared type handed back by ProductSubModuleV2Mapper, whichever variant the response held.
 */
public interface ProductSubModuleV2 extends GraphqlFragment {
  /**
   * Each implementation returns a fresh marshaller that writes its own fields, so a mapped value
   * of either variant can be written back without knowing which one it is.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Reads the AsProductSubModuleV2 variant first and falls back to AsSubModule.
   */
  final class ProductSubModuleV2Mapper implements ResponseFieldMapper<ProductSubModuleV2> {
    /**
     * One fragment entry whose type condition lists ProductSubModuleV2; map passes it to
     * readFragment, so the richer variant is built when the response's __typename satisfies that
     * condition.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(((ResponseField.Condition) null).typeCondition(new String[]{"ProductSubModuleV2"}))),
    };

    /**
     * Both mappers are created once per outer mapper and reused on every map call.
     */
    public final AsProductSubModuleV2.AsProductSubModuleV2Mapper asProductSubModuleMapper = new AsProductSubModuleV2.AsProductSubModuleV2Mapper();

    public final AsSubModule.AsSubModuleMapper asSubModuleMapper = new AsSubModule.AsSubModuleMapper();

    @Override
    public ProductSubModuleV2 map(ResponseReader reader) {
      AsProductSubModuleV2 asProductSubModuleV2 = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsProductSubModuleV2>() {
        @Override
        public AsProductSubModuleV2 read(ResponseReader reader) {
          return asProductSubModuleMapper.map(reader);
        }
      });
      // A null here means the conditioned read did not produce the product variant, for example
      // when __typename names another type.
      if (asProductSubModuleV2 != null) {
        return asProductSubModuleV2;
      }
      // This fallback either returns a value or throws: AsSubModule's constructor rejects a null
      // __typename with NullPointerException, so a response lacking it fails here instead of
      // producing a null result.
      return asSubModuleMapper.map(reader);
    }
  }

  /**
   * Product variant: nullable title, required redirect and optional banner list, compared by
   * value.
   */
  class AsProductSubModuleV2 implements ProductSubModuleV2 {
    /**
     * The mapper reads and the marshaller writes by these indices. Entry 2 reads the response key
     * redirectNotNull while naming the schema field redirect and is non-optional; title and
     * banners are optional and may be null.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("redirectNotNull", "redirect", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final String title;

    public final RedirectNotNull redirectNotNull;

    public final List<Banner> banners;

    public final String typename;

    /**
     * Filled lazily by toString; transient keeps it out of Java serialization and volatile makes a
     * filled value visible to other threads.
     */
    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    /**
     * Set only after cachedHashCode is stored, so with both volatile a thread that sees true also
     * sees the finished hash.
     */
    public transient volatile boolean hashCodeComputed;

    /**
     * typename and redirectNotNull are required and rejected with NullPointerException when null;
     * title and banners are stored as given, null included, and the list is kept by reference.
     */
    public AsProductSubModuleV2(String typename, String title, RedirectNotNull redirectNotNull, List<Banner> banners) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.redirectNotNull = Utils.checkNotNull(redirectNotNull, "redirectNotNull == null");
      this.banners = banners;
    }

    public String getTitle() {
      return this.title;
    }

    public RedirectNotNull getRedirectNotNull() {
      return this.redirectNotNull;
    }

    public List<Banner> getBanners() {
      return this.banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes use the same indices and order as AsProductSubModuleV2Mapper's reads.
          writer.writeString($responseFields[0], AsProductSubModuleV2.this.typename);
          writer.writeString($responseFields[1], AsProductSubModuleV2.this.title);
          // The nested redirect is written through its own marshaller; the constructor guarantees
          // redirectNotNull is non-null, so this dereference cannot fail on null.
          writer.writeObject($responseFields[2], AsProductSubModuleV2.this.redirectNotNull.marshaller());
          // Each banner is written as a nested object through its own marshaller, in list order.
          writer.writeList($responseFields[3], AsProductSubModuleV2.this.banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Banner $item : (List<Banner>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string; the later write simply replaces the earlier one.
      if (cachedToString == null) {
        cachedToString = "AsProductSubModuleV2{"
            + "__typename=" + typename + ", "
            + "title=" + title + ", "
            + "redirectNotNull=" + redirectNotNull + ", "
            + "banners=" + banners
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsProductSubModuleV2) {
        AsProductSubModuleV2 that = (AsProductSubModuleV2) o;
        // typename and redirectNotNull are compared directly because the constructor forbids null
        // for them; title and banners use null-safe checks, so two instances whose titles are both
        // null match on that field.
        return this.typename.equals(that.typename)
            && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
            && this.redirectNotNull.equals(that.redirectNotNull)
            && ((this.banners == null) ? (that.banners == null) : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
      // overflow wrapping silently. For a first field hashing to 5: 1 * 1000003 = 1000003, then
      // 1000003 ^ 5 = 1000006. Null optional fields contribute 0, consistent with equals treating
      // both-null as equal.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= redirectNotNull.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        // The hash is stored before the flag is raised, so no thread reads the flag as true while
        // cachedHashCode still holds 0.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the four fields by table index and passes them straight to the constructor, so a
     * missing __typename or redirect surfaces as a NullPointerException rather than a null result.
     */
    public static final class AsProductSubModuleV2Mapper implements ResponseFieldMapper<AsProductSubModuleV2> {
      public final RedirectNotNull.RedirectNotNullMapper redirectNotNullFieldMapper = new RedirectNotNull.RedirectNotNullMapper();

      public final Banner.BannerMapper bannerFieldMapper = new Banner.BannerMapper();

      @Override
      public AsProductSubModuleV2 map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // The nested object at key redirectNotNull is handed to redirectNotNullFieldMapper through
        // a callback.
        final RedirectNotNull redirectNotNull = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<RedirectNotNull>() {
          @Override
          public RedirectNotNull read(ResponseReader reader) {
            return redirectNotNullFieldMapper.map(reader);
          }
        });
        // Every list element is mapped by the same bannerFieldMapper; readObject opens each
        // element's reader before BannerMapper sees it.
        final List<Banner> banners = reader.readList($responseFields[3], new ResponseReader.ListReader<Banner>() {
          @Override
          public Banner read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner>() {
              @Override
              public Banner read(ResponseReader reader) {
                return bannerFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsProductSubModuleV2(typename, title, redirectNotNull, banners);
      }
    }
  }

  /**
   * Fallback variant holding only __typename, built when the conditioned product read returns
   * null.
   */
  class AsSubModule implements ProductSubModuleV2 {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    /**
     * A null __typename throws NullPointerException with the message "__typename == null".
     */
    public AsSubModule(String typename) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSubModule.this.typename);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsSubModule{"
            + "__typename=" + typename
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSubModule) {
        AsSubModule that = (AsSubModule) o;
        // Equality and hash depend only on __typename, so two fallback values naming the same type
        // are interchangeable.
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads __typename and builds the fallback; ProductSubModuleV2Mapper calls it with the same
     * reader after the conditioned read yields null.
     */
    public static final class AsSubModuleMapper implements ResponseFieldMapper<AsSubModule> {
      @Override
      public AsSubModule map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        return new AsSubModule(typename);
      }
    }
  }

  /**
   * One element of the banners list: its own __typename plus a fragments holder read from, and
   * written to, the same response object rather than a nested one.
   */
  class Banner {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final BannerFragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Banner(String typename, BannerFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BannerFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Banner.this.typename);
          // The fragment's fields go into the same writer after __typename, so they sit beside it
          // in one object; getFragments() is non-null because the constructor rejects null.
          getFragments().marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Banner{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class BannerMapper implements ResponseFieldMapper<Banner> {
      public final BannerFragments.BannerFragmentsMapper bannerFragmentsFieldMapper = new BannerFragments.BannerFragmentsMapper();

      @Override
      public Banner map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment is taken from the banner object's own
        // fields, after __typename as in the marshaller's write order.
        final BannerFragments fragments = bannerFragmentsFieldMapper.map(reader);
        return new Banner(typename, fragments);
      }
    }

    /**
     * Holder for the fragment spread on a banner; its single required member drives marshalling,
     * equality, hashing and toString.
     */
    public static class BannerFragments {
      public final ProductBannerV2 productBannerV2;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public BannerFragments(ProductBannerV2 productBannerV2) {
        this.productBannerV2 = Utils.checkNotNull(productBannerV2, "productBannerV2 == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write into the current object instead
            // of under a new key.
            writer.writeFragment(productBannerV2.marshaller());
          }
        };
      }

      public ProductBannerV2 getProductBannerV2() {
        return this.productBannerV2;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "productBannerV2=" + productBannerV2
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BannerFragments) {
          BannerFragments that = (BannerFragments) o;
          return this.productBannerV2.equals(that.productBannerV2);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= productBannerV2.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class BannerFragmentsMapper implements ResponseFieldMapper<BannerFragments> {
        /**
         * No type condition is attached here, unlike the conditioned entry in
         * ProductSubModuleV2Mapper.
         */
        public static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ProductBannerV2.Mapper productBannerV2FieldMapper = new ProductBannerV2.Mapper();

        @Override
        public BannerFragments map(ResponseReader reader) {
          final ProductBannerV2 productBannerV2 = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductBannerV2>() {
            @Override
            public ProductBannerV2 read(ResponseReader reader) {
              return productBannerV2FieldMapper.map(reader);
            }
          });
          // If the fragment read yields null, the constructor throws NullPointerException, so a
          // BannerFragments never exists without its ProductBannerV2.
          return new BannerFragments(productBannerV2);
        }
      }
    }
  }

  /**
   * Same shape as Banner for the required redirect object: __typename plus a RedirectFragments
   * holder read from the same object.
   */
  class RedirectNotNull {
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final RedirectFragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public RedirectNotNull(String typename, RedirectFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public RedirectFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], RedirectNotNull.this.typename);
          // As in Banner, fragment output shares this object with __typename instead of nesting
          // under a key.
          getFragments().marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "RedirectNotNull{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RedirectNotNull) {
        RedirectNotNull that = (RedirectNotNull) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RedirectNotNullMapper implements ResponseFieldMapper<RedirectNotNull> {
      public final RedirectFragments.RedirectFragmentsMapper redirectFragmentsFieldMapper = new RedirectFragments.RedirectFragmentsMapper();

      @Override
      public RedirectNotNull map(ResponseReader reader) {
        final String typename = reader.readString($responseFields[0]);
        // The same reader goes to the fragments mapper after __typename, so the Redirect
        // fragment's fields are taken from this object.
        final RedirectFragments fragments = redirectFragmentsFieldMapper.map(reader);
        return new RedirectNotNull(typename, fragments);
      }
    }

    /**
     * Holds the required Redirect fragment; equals, hashCode and toString forward to it, and
     * toString uses the label Fragments as the banner holder does.
     */
    public static class RedirectFragments {
      public final Redirect redirect;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public RedirectFragments(Redirect redirect) {
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the redirect fragment's fields into the current object rather than under a
            // new key.
            writer.writeFragment(redirect.marshaller());
          }
        };
      }

      public Redirect getRedirect() {
        return this.redirect;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "redirect=" + redirect
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof RedirectFragments) {
          RedirectFragments that = (RedirectFragments) o;
          return this.redirect.equals(that.redirect);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= redirect.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public static final class RedirectFragmentsMapper implements ResponseFieldMapper<RedirectFragments> {
        public static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();

        @Override
        public RedirectFragments map(ResponseReader reader) {
          // Read without a type condition, the same way as the banner fragment; Redirect.Mapper
          // does the field-level work.
          final Redirect redirect = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Redirect>() {
            @Override
            public Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          // A null redirect from the read throws NullPointerException here instead of producing an
          // empty holder.
          return new RedirectFragments(redirect);
        }
      }
    }
  }
}
