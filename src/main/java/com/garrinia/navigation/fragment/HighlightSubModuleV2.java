/*
 * Turns one GraphQL fragment result into immutable value objects and writes it back through Apollo
 * response readers and writers. HighlightSubModuleMapper is the entry point. It first tries to
 * read the object as the HighlightSubModuleV2 type, which yields AsHighlightSubModule with a
 * title, a Redirect and a list of Banner2; otherwise it falls back to AsSubModule, which carries
 * only __typename. Each nested type pairs a mapper that builds it from a ResponseReader with a
 * marshaller() that writes the same fields to a ResponseWriter, indexing the type's FIELDS array
 * the same way in both directions. Every value type computes its hashCode and toString once and
 * keeps them in transient volatile fields.
 */
package com.garrinia.navigation.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Common result type of HighlightSubModuleMapper; callers can serialize either implementation
 * through marshaller() without knowing which shape was read.
 */
public interface HighlightSubModuleV2 extends GraphqlFragment {
  /**
   * Returns a new writer-side view on each call; nothing is written until its marshal method runs.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Fallback shape for objects that do not match the HighlightSubModuleV2 type condition; only the
   * concrete __typename is kept.
   */
  public static class AsSubModule implements HighlightSubModuleV2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    /**
     * Built on the first toString call and reused after that; transient keeps it out of Java
     * serialization.
     */
    public transient volatile String cachedToString;

    /**
     * Meaningful only once hashCodeComputed is true; a separate flag is needed because a computed
     * hash may itself be 0.
     */
    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsSubModule(String typename) {
      // A missing __typename fails here rather than later, because equals and hashCode dereference
      // typename without a null check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSubModule) {
        AsSubModule that = (AsSubModule) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seeds h with 1, multiplies by 1000003 and XORs in the typename hash; for typename "A"
      // (hash 65) this gives 1000003 ^ 65 = 999938.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that reads
        // hashCodeComputed as true also sees the stored value; with the two writes swapped, a
        // racing caller could return 0. Two threads may both compute it, which only repeats the
        // same deterministic work.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string; both produce the same text, so it does
      // not matter whose write is kept.
      if (cachedToString == null) {
        cachedToString = "AsSubModule{"
          + "__typename=" + typename
          + "}";
      }
      return cachedToString;
    }

    public static final class AsSubModuleMapper implements ResponseFieldMapper<AsSubModule> {
      @Override
      public AsSubModule map(ResponseReader reader) {
        // Reads nothing but __typename, so any object can be mapped this way whatever its type.
        final String __typename = reader.readString(FIELDS[0]);
        return new AsSubModule(__typename);
      }
    }
  }

  /**
   * Shape used when the object matches the HighlightSubModuleV2 type condition; typename is
   * required, while title, redirect and banners may each be null.
   */
  public static class AsHighlightSubModule implements HighlightSubModuleV2 {
    /**
     * Marshaller and mapper use these entries by position, 0 to 3. The boolean argument marks
     * title, redirect and banners as optional and __typename as required.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("redirect", "redirect", null, true, Collections.emptyList()),
      ResponseField.forList("banners", "banners", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String title;

    public final Redirect redirect;

    public final List<Banner2> banners;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public AsHighlightSubModule(String typename, String title, Redirect redirect,
        List<Banner2> banners) {
      // Only typename is checked; the other three values are stored exactly as passed, including
      // null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.redirect = redirect;
      this.banners = banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // A null redirect passes a null marshaller, so no Redirect method is called for it.
          writer.writeObject(FIELDS[2], redirect != null ? redirect.marshaller() : null);
          // Each banner is written as a nested object by its own marshaller; the untyped list
          // handed to the ListWriter is cast back to Banner2 items.
          writer.writeList(FIELDS[3], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Banner2 item : (List<Banner2>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    public String getTitle() {
      return this.title;
    }

    public Redirect getRedirect() {
      return this.redirect;
    }

    public List<Banner2> getBanners() {
      return this.banners;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsHighlightSubModule) {
        AsHighlightSubModule that = (AsHighlightSubModule) o;
        // typename is compared directly because the constructor guarantees it is non-null; each
        // optional field counts as equal when both sides are null or equals holds between them.
        return this.typename.equals(that.typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.redirect == null ? that.redirect == null : this.redirect.equals(that.redirect))
         && (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Folds in each field as h = (h * 1000003) ^ fieldHash, using 0 for a null field. With
        // typename hash T and the three optional fields null, the result is (1000003 ^ T)
        // multiplied by 1000003 three more times, wrapping on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (redirect == null) ? 0 : redirect.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        // Same ordering as in AsSubModule: store the value first, then publish it through the
        // volatile flag.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "AsHighlightSubModuleV2{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "redirect=" + redirect + ", "
          + "banners=" + banners
          + "}";
      }
      return cachedToString;
    }

    public static final class AsHighlightSubModuleMapper implements ResponseFieldMapper<AsHighlightSubModule> {
      /**
       * The child mappers are created once per mapper instance and reused for every redirect and
       * every banner item it reads.
       */
      public final Redirect.RedirectMapper redirectFieldMapper = new Redirect.RedirectMapper();

      public final Banner2.BannerMapper bannersFieldMapper = new Banner2.BannerMapper();

      @Override
      public AsHighlightSubModule map(ResponseReader reader) {
        // Java evaluates constructor arguments left to right, so the reads happen in FIELDS order:
        // __typename, title, redirect, then the banners list.
        return new AsHighlightSubModule(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]), reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Redirect>() {
          @Override
          public Redirect read(ResponseReader reader) {
            return redirectFieldMapper.map(reader);
          }
        }), reader.readList(FIELDS[3], new ResponseReader.ListReader<Banner2>() {
          @Override
          public Banner2 read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as an object and passed to the shared Banner2 mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner2>() {
              @Override
              public Banner2 read(ResponseReader reader) {
                return bannersFieldMapper.map(reader);
              }
            });
          }
        }));
      }
    }
  }

  /**
   * The redirect object, held as its __typename plus the fields of the separately defined Redirect
   * fragment, which live inside RedirectFragments.
   */
  public static class Redirect {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final RedirectFragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Redirect(String typename, RedirectFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both parts are required, so a redirect whose fragment could not be read fails at
      // construction instead of producing a partial object.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public RedirectFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields go into the same writer right after __typename, so they appear
          // flat on the redirect object rather than nested under a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Redirect) {
        Redirect that = (Redirect) o;
        // No null checks are needed here because the constructor rejected null typename and
        // fragments.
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

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Redirect{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    public static final class RedirectMapper implements ResponseFieldMapper<Redirect> {
      public final RedirectFragments.RedirectFragmentsMapper redirectFragmentsFieldMapper = new RedirectFragments.RedirectFragmentsMapper();

      @Override
      public Redirect map(ResponseReader reader) {
        // __typename and the fragment are read from the same reader, because the fragment's fields
        // sit on the redirect object itself.
        final String __typename = reader.readString(FIELDS[0]);
        final RedirectFragments fragments = redirectFragmentsFieldMapper.map(reader);
        return new Redirect(__typename, fragments);
      }
    }

    public static class RedirectFragments {
      /**
       * Fully qualified because, inside this interface, the simple name Redirect refers to the
       * enclosing nested class rather than to the fragment type.
       */
      public final com.garrinia.navigation.fragment.Redirect redirect;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public RedirectFragments(com.garrinia.navigation.fragment.Redirect redirect) {
        // The fragment is mandatory here, unlike the banner fragment, which may be absent.
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the fragment's own marshaller the current writer, so its fields
            // merge into the enclosing object.
            writer.writeFragment(redirect.marshaller());
          }
        };
      }

      public com.garrinia.navigation.fragment.Redirect getRedirect() {
        return this.redirect;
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

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "redirect=" + redirect
            + "}";
        }
        return cachedToString;
      }

      public static final class RedirectFragmentsMapper implements ResponseFieldMapper<RedirectFragments> {
        /**
         * This spread carries no type condition, unlike the banner and sub-module spreads, so
         * reading it does not depend on the redirect's __typename.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final com.garrinia.navigation.fragment.Redirect.Mapper redirectFieldMapper = new com.garrinia.navigation.fragment.Redirect.Mapper();

        @Override
        public RedirectFragments map(ResponseReader reader) {
          com.garrinia.navigation.fragment.Redirect redirect = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<com.garrinia.navigation.fragment.Redirect>() {
            @Override
            public com.garrinia.navigation.fragment.Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          return new RedirectFragments(redirect);
        }
      }
    }
  }

  /**
   * A banner entry: __typename plus a HighlightBanner fragment, which is filled in only for the
   * banner types listed in BannerFragmentsMapper.
   */
  public static class Banner2 {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final BannerFragments fragments;

    public transient volatile String cachedToString;

    public transient volatile int cachedHashCode;

    public transient volatile boolean hashCodeComputed;

    public Banner2(String typename, BannerFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The fragments holder is required, but the HighlightBanner inside it may still be null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BannerFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Flattens the fragment's fields into this banner object, just as Redirect does.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner2) {
        Banner2 that = (Banner2) o;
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

    public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
      public final BannerFragments.BannerFragmentsMapper bannerFragmentsFieldMapper = new BannerFragments.BannerFragmentsMapper();

      @Override
      public Banner2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final BannerFragments fragments = bannerFragmentsFieldMapper.map(reader);
        return new Banner2(__typename, fragments);
      }
    }

    /**
     * Holds the optional HighlightBanner fragment; equals, hashCode, toString and the marshaller
     * all accept it being null.
     */
    public static class BannerFragments {
      public final HighlightBanner highlightBanner;

      public transient volatile String cachedToString;

      public transient volatile int cachedHashCode;

      public transient volatile boolean hashCodeComputed;

      public BannerFragments(HighlightBanner highlightBanner) {
        // No null check here: a banner whose type is outside the condition list keeps a null
        // highlightBanner.
        this.highlightBanner = highlightBanner;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When the fragment is absent, nothing beyond the __typename written by Banner2 is
            // emitted for this banner.
            if (highlightBanner != null) {
              writer.writeFragment(highlightBanner.marshaller());
            }
          }
        };
      }

      public HighlightBanner getHighlightBanner() {
        return this.highlightBanner;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BannerFragments) {
          BannerFragments that = (BannerFragments) o;
          // Two holders that both lack the fragment compare equal; hashCode folds such a missing
          // fragment in as 0, giving 1000003.
          return (this.highlightBanner == null ? that.highlightBanner == null : this.highlightBanner.equals(that.highlightBanner));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (highlightBanner == null) ? 0 : highlightBanner.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "highlightBanner=" + highlightBanner
            + "}";
        }
        return cachedToString;
      }

      public static final class BannerFragmentsMapper implements ResponseFieldMapper<BannerFragments> {
        /**
         * The HighlightBanner mapper is applied only when the banner's __typename is one of these
         * eight names; for any other banner the read yields null, which the null-tolerant code
         * above relies on.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              ResponseField.Condition.typeCondition(new String[] {"HighlightBanner","CategoryBanner","CampaignBanner","NotificationBanner","SaleBanner","UniverseBanner","SplitBanner","ProductBannerV2"})
          ))
        };

        public final HighlightBanner.HighlightBannerMapper highlightBannerFieldMapper = new HighlightBanner.HighlightBannerMapper();

        @Override
        public BannerFragments map(ResponseReader reader) {
          HighlightBanner highlightBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<HighlightBanner>() {
            @Override
            public HighlightBanner read(ResponseReader reader) {
              return highlightBannerFieldMapper.map(reader);
            }
          });
          return new BannerFragments(highlightBanner);
        }
      }
    }
  }

  public static final class HighlightSubModuleMapper implements ResponseFieldMapper<HighlightSubModuleV2> {
    /**
     * The single type condition decides the shape: only objects whose __typename is
     * HighlightSubModuleV2 are read through AsHighlightSubModuleMapper.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {"HighlightSubModuleV2"})
      ))
    };

    /**
     * Both shape mappers live as long as this mapper and are reused for every object it maps.
     */
    public final AsHighlightSubModule.AsHighlightSubModuleMapper asHighlightSubModuleFieldMapper = new AsHighlightSubModule.AsHighlightSubModuleMapper();

    public final AsSubModule.AsSubModuleMapper asSubModuleFieldMapper = new AsSubModule.AsSubModuleMapper();

    @Override
    public HighlightSubModuleV2 map(ResponseReader reader) {
      // A non-null result means the type condition matched and the full shape was read from this
      // reader.
      HighlightSubModuleV2 highlightSubModule = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsHighlightSubModule>() {
        @Override
        public AsHighlightSubModule read(ResponseReader reader) {
          return asHighlightSubModuleFieldMapper.map(reader);
        }
      });
      // On a null result the same reader is passed to the fallback mapper, which reads __typename
      // on its own.
      if (highlightSubModule != null) {
        return highlightSubModule;
      }
      // Any other type is read as a plain sub module.
      return asSubModuleFieldMapper.map(reader);
    }
  }
}
