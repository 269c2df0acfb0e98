/*
 * Models one GraphQL fragment response in two shapes and converts it to and from the Apollo reader
 * and writer API. HighlightBannerMapper reads a fragment guarded by a "HighlightBanner" type
 * condition. On a match it builds AsHighlightBanner, whose nested image and redirect objects are
 * read by Image.ImageMapper and Redirect2.RedirectMapper; otherwise it builds AsBanner from
 * __typename alone. Each class lists its fields in a static FIELDS array, and its mapper reads and
 * its marshaller writes them by index in that order, so the array and both methods must stay
 * aligned. Every value class is immutable and caches toString and hashCode in volatile fields on
 * first use.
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

/**
 * Common type for both shapes: callers get an AsHighlightBanner or an AsBanner from
 * HighlightBannerMapper and can write either back through marshaller() without knowing which one
 * they hold.
 */
public interface HighlightBanner extends GraphqlFragment {
  /**
   * Each implementation returns a new anonymous marshaller per call, capturing the object's final
   * fields, so the callback always replays the values the object was built with.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Holds a banner's redirect object, made of its __typename plus the fields of an inline
   * fragment; those fragment fields are read from and written to this same response object, not a
   * nested one.
   */
  class Redirect2 {
    /**
     * The mapper and the marshaller below only read and write index 0.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public final HighlightBannerDetailsLink fragments;

    /**
     * Both arguments are required, so a response without __typename makes checkNotNull throw when
     * RedirectMapper calls this constructor.
     */
    public Redirect2(String typename, HighlightBannerDetailsLink fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public HighlightBannerDetailsLink getFragments() {
      return fragments;
    }

    /**
     * Writes __typename first, then lets the fragment wrapper append its fields to the same
     * writer, in the same order RedirectMapper reads them.
     */
    public ResponseFieldMarshaller createMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.createMarshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // The cached string cannot go stale because every field it is built from is final; two
      // threads racing here just build equal strings.
      if ($toString == null) {
        $toString = "Redirect{"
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
      if (o instanceof Redirect2) {
        Redirect2 that = (Redirect2) o;
        // The constructor rejects null for both fields, so equals can call them directly without
        // null checks.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once: start at 1, multiply by 1000003 and XOR in typename's hash,
      // then multiply again and XOR in the fragment wrapper's hash. Int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode. A thread that sees the volatile flag as true
        // therefore also sees the stored hash. If the two writes were swapped, that thread could
        // return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The cache fields are transient, so they are left out of Java serialization, and volatile, so
     * a value one thread computes is visible to the others.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public static final class RedirectMapper implements ResponseFieldMapper<Redirect2> {
      /**
       * Built once per RedirectMapper and reused for every redirect it reads.
       */
      public final HighlightBannerDetailsLink.Mapper fragmentsFieldMapper = new HighlightBannerDetailsLink.Mapper();

      @Override
      public Redirect2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The fragment mapper gets the same reader, not a nested one, because the fragment's
        // fields sit beside __typename in this object.
        final HighlightBannerDetailsLink fragments = fragmentsFieldMapper.map(reader);
        return new Redirect2(typename, fragments);
      }
    }

    /**
     * Wraps the single fragment a redirect carries; its mapper and marshaller only delegate to
     * Redirect.
     */
    public static class HighlightBannerDetailsLink {
      public final Redirect redirect;

      public HighlightBannerDetailsLink(Redirect redirect) {
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public Redirect getRedirect() {
        return redirect;
      }

      public ResponseFieldMarshaller createMarshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes through Redirect's own marshaller as a fragment, so its fields land in the
            // enclosing redirect object.
            writer.writeFragment(redirect.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "redirect=" + redirect
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof HighlightBannerDetailsLink) {
          HighlightBannerDetailsLink that = (HighlightBannerDetailsLink) o;
          return this.redirect.equals(that.redirect);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redirect.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public static final class Mapper implements ResponseFieldMapper<HighlightBannerDetailsLink> {
        /**
         * This fragment field has no type conditions, so the reader applies it to the object
         * whatever its __typename is.
         */
        public static final ResponseField[] FIELDS = new ResponseField[] {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        public final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();

        @Override
        public HighlightBannerDetailsLink map(ResponseReader reader) {
          // The ObjectReader passes the reader to Redirect.Mapper, and the result goes straight
          // into the constructor, which throws if it is null.
          final Redirect redirect = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<Redirect>() {
            @Override
            public Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          return new HighlightBannerDetailsLink(redirect);
        }
      }
    }
  }

  /**
   * A banner's image object, in which __typename is required and url may be absent.
   */
  class Image {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    public final String typename;

    public final String url;

    /**
     * Only __typename is checked; a null url is stored as it is.
     */
    public Image(String typename, String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = url;
    }

    public String getUrl() {
      return url;
    }

    public ResponseFieldMarshaller createMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The writer receives url even when it is null, matching the nullable flag declared in
          // FIELDS[1].
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Null-safe url comparison: two images whose url fields are both null are equal when their
        // typenames match.
        return this.typename.equals(that.typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null url contributes 0 to the XOR, so an image with a null url hashes to (1000003 ^
        // typename hash) * 1000003.
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and then url in FIELDS order. It holds no state, so one instance serves
     * every image.
     */
    public static final class ImageMapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String url = reader.readString(FIELDS[1]);
        return new Image(typename, url);
      }
    }
  }

  /**
   * The full banner shape, produced when the response matches the HighlightBanner type condition.
   */
  class AsHighlightBanner implements HighlightBanner {
    /**
     * marshaller() and the mapper share these indices. Index 0 is __typename, 1 and 7 are ints,
     * and 3 and 6 are nested objects; every entry except __typename is declared nullable.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
      ResponseField.forString("placeholder", "placeholder", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forObject("redirect", "redirect", null, true, Collections.emptyList()),
      ResponseField.forInt("businessUnit", "businessUnit", null, true, Collections.emptyList())
    };

    public final String typename;

    public final Integer id;

    public final String name;

    public final Image image;

    public final String placeholder;

    public final String description;

    public final Redirect2 redirect;

    public final Integer businessUnit;

    /**
     * Only __typename is checked; every other field may be null when the response leaves it out.
     */
    public AsHighlightBanner(String typename, Integer id, String name, Image image,
        String placeholder, String description, Redirect2 redirect, Integer businessUnit) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.image = image;
      this.placeholder = placeholder;
      this.description = description;
      this.redirect = redirect;
      this.businessUnit = businessUnit;
    }

    public Integer getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public Image getImage() {
      return image;
    }

    public String getPlaceholder() {
      return placeholder;
    }

    public String getDescription() {
      return description;
    }

    public Redirect2 getRedirect() {
      return redirect;
    }

    public Integer getBusinessUnit() {
      return businessUnit;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Nested objects are written through their own marshallers, and a null image is written
          // as a null object value.
          writer.writeObject(FIELDS[3], image != null ? image.createMarshaller() : null);
          writer.writeString(FIELDS[4], placeholder);
          writer.writeString(FIELDS[5], description);
          writer.writeObject(FIELDS[6], redirect != null ? redirect.createMarshaller() : null);
          writer.writeInt(FIELDS[7], businessUnit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsHighlightBanner{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "image=" + image + ", "
          + "placeholder=" + placeholder + ", "
          + "description=" + description + ", "
          + "redirect=" + redirect + ", "
          + "businessUnit=" + businessUnit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsHighlightBanner) {
        AsHighlightBanner that = (AsHighlightBanner) o;
        // Each nullable field uses the same null-safe test, and the nested Image and Redirect2
        // compare by value through their own equals.
        return this.typename.equals(that.typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.placeholder == null) ? (that.placeholder == null) : this.placeholder.equals(that.placeholder))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.redirect == null) ? (that.redirect == null) : this.redirect.equals(that.redirect))
         && ((this.businessUnit == null) ? (that.businessUnit == null) : this.businessUnit.equals(that.businessUnit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Eight rounds of multiply-then-XOR, one per field in FIELDS order. A null field XORs in
        // 0, and reordering these lines changes the resulting hashes.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (placeholder == null) ? 0 : placeholder.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (redirect == null) ? 0 : redirect.hashCode();
        h *= 1000003;
        h ^= (businessUnit == null) ? 0 : businessUnit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * The nested mappers are created once per AsHighlightBannerMapper and reused for each banner
     * it reads.
     */
    public static final class AsHighlightBannerMapper implements ResponseFieldMapper<AsHighlightBanner> {
      public final Image.ImageMapper imageFieldMapper = new Image.ImageMapper();

      public final Redirect2.RedirectMapper redirectFieldMapper = new Redirect2.RedirectMapper();

      @Override
      public AsHighlightBanner map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        // readObject gives the ObjectReader a reader for the nested image object, and the
        // ObjectReader delegates to ImageMapper; redirect is read the same way below.
        final Image image = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final String placeholder = reader.readString(FIELDS[4]);
        final String description = reader.readString(FIELDS[5]);
        final Redirect2 redirect = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Redirect2>() {
          @Override
          public Redirect2 read(ResponseReader reader) {
            return redirectFieldMapper.map(reader);
          }
        });
        final Integer businessUnit = reader.readInt(FIELDS[7]);
        return new AsHighlightBanner(typename, id, name, image, placeholder, description, redirect, businessUnit);
      }
    }
  }

  /**
   * Fallback shape for responses that do not match the HighlightBanner condition. It keeps only
   * __typename.
   */
  class AsBanner implements HighlightBanner {
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    public final String typename;

    public AsBanner(String typename) {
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
    public String toString() {
      if ($toString == null) {
        $toString = "AsBanner{"
          + "__typename=" + typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBanner) {
        AsBanner that = (AsBanner) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: for a typename with hash 65, 1 * 1000003 = 1000003, and 1000003 ^ 65 =
        // 999938.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Reads only __typename, so it needs none of the banner fields to be present.
     */
    public static final class AsBannerMapper implements ResponseFieldMapper<AsBanner> {
      @Override
      public AsBanner map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        return new AsBanner(typename);
      }
    }
  }

  /**
   * Entry point for reading this fragment: it chooses AsHighlightBanner or AsBanner for each
   * response object.
   */
  final class HighlightBannerMapper implements ResponseFieldMapper<HighlightBanner> {
    /**
     * The single conditional field carries a type condition naming HighlightBanner, so the
     * fragment is read only for objects of that type.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename",
          Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"HighlightBanner"})
          }))
    };

    /**
     * Both sub-mappers are built once here and shared by every map call.
     */
    public final AsHighlightBanner.AsHighlightBannerMapper asHighlightBannerFieldMapper = new AsHighlightBanner.AsHighlightBannerMapper();

    public final AsBanner.AsBannerMapper asBannerFieldMapper = new AsBanner.AsBannerMapper();

    // Reads a HighlightBanner when the type condition matches, otherwise falls back to AsBanner.
    @Override
    public HighlightBanner map(ResponseReader reader) {
      ResponseField[] $conditionalTypeFields = FIELDS;
      AsHighlightBanner asHighlightBanner = reader.readFragment($conditionalTypeFields[0], new ResponseReader.ObjectReader<AsHighlightBanner>() {
        @Override
        public AsHighlightBanner read(ResponseReader reader) {
          return asHighlightBannerFieldMapper.map(reader);
        }
      });
      // A null result is taken to mean the type condition did not match. In that case the same
      // reader is passed to the AsBanner mapper, which needs only __typename.
      if (asHighlightBanner != null) {
        return asHighlightBanner;
      }
      return asBannerFieldMapper.map(reader);
    }
  }
}
