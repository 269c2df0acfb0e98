/*
 * Maps a GraphQL banner into one of two shapes and writes it back. CategoryBannerMapper first
 * tries the conditional fragment. When that yields an object, the result is AsCategoryBanner with
 * its id, name, image, placeholder and redirect. Otherwise it falls back to AsBanner, which keeps
 * only __typename. Nested Image and Redirect2 objects are read by their own mappers from the same
 * reader. Each type's marshaller writes its fields back through the same FIELDS descriptors it was
 * read with. Redirect2 gets its content from a Redirect fragment held in Fragments rather than
 * from fields of its own.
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
 * The CategoryBanner fragment: an AsCategoryBanner when the banner's type is "CategoryBanner",
 * otherwise an AsBanner that keeps only __typename.
 */
public interface CategoryBanner extends GraphqlFragment {
  /**
   * Each variant writes its own fields, so the caller gets the same shape back whichever variant
   * the mapper produced.
   */
  ResponseFieldMarshaller marshaller();

  final class CategoryBannerMapper implements ResponseFieldMapper<CategoryBanner> {
    /**
     * The only entry is a fragment field whose type condition names "CategoryBanner", so the
     * reader applies the full fragment only for that typename.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
        ResponseField.Condition.typeCondition(new String[] {"CategoryBanner"})
      ))
    };

    /**
     * Both mappers are built once per CategoryBannerMapper and reused on every map call; they hold
     * nothing but other mappers.
     */
    final AsCategoryBanner.Mapper asCategoryBannerFieldMapper = new AsCategoryBanner.Mapper();

    final AsBanner.Mapper asBannerFieldMapper = new AsBanner.Mapper();

    @Override
    public CategoryBanner map(ResponseReader reader) {
      // The reader yields null here when the banner's typename fails the condition, and the
      // ObjectReader is then not used.
      final AsCategoryBanner asCategoryBanner = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AsCategoryBanner>() {
        @Override
        public AsCategoryBanner read(ResponseReader reader) {
          return asCategoryBannerFieldMapper.map(reader);
        }
      });
      if (asCategoryBanner != null) {
        return asCategoryBanner;
      }
      // This fallback reads only __typename from the same reader, so every other banner type still
      // maps; for example a typename "Banner" becomes AsBanner("Banner").
      return asBannerFieldMapper.map(reader);
    }
  }

  class AsCategoryBanner implements CategoryBanner {
    /**
     * The Mapper and the marshaller both index this array, so reordering it means changing both.
     * Only __typename is marked not optional (false); the other five are optional (true), matching
     * the constructor, which null-checks only __typename.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("placeholder", "placeholder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("redirect", "redirect", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String name;

    final Image image;

    final String placeholder;

    final Redirect2 redirect;

    public AsCategoryBanner(String __typename, Integer id, String name, Image image,
        String placeholder, Redirect2 redirect) {
      // checkNotNull throws NullPointerException with this message, so a response without
      // __typename fails mapping instead of producing a banner.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.image = image;
      this.placeholder = placeholder;
      this.redirect = redirect;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public Image image() {
      return this.image;
    }

    public String placeholder() {
      return this.placeholder;
    }

    public Redirect2 redirect() {
      return this.redirect;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeInt(FIELDS[1], id);
          writer.writeString(FIELDS[2], name);
          // Nested objects are written through their own marshallers, and a null image or redirect
          // is written as a null field.
          writer.writeObject(FIELDS[3], image != null ? image.marshaller() : null);
          writer.writeString(FIELDS[4], placeholder);
          writer.writeObject(FIELDS[5], redirect != null ? redirect.marshaller() : null);
        }
      };
    }

    /**
     * Reads the six fields in FIELDS order. An absent image or redirect comes back as null, which
     * the constructor accepts.
     */
    public static final class Mapper implements ResponseFieldMapper<AsCategoryBanner> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      final Redirect2.Mapper redirect2FieldMapper = new Redirect2.Mapper();

      @Override
      public AsCategoryBanner map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final Integer id = reader.readInt(FIELDS[1]);
        final String name = reader.readString(FIELDS[2]);
        final Image image = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final String placeholder = reader.readString(FIELDS[4]);
        final Redirect2 redirect = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Redirect2>() {
          @Override
          public Redirect2 read(ResponseReader reader) {
            return redirect2FieldMapper.map(reader);
          }
        });
        return new AsCategoryBanner(__typename, id, name, image, placeholder, redirect);
      }
    }
  }

  class AsBanner implements CategoryBanner {
    /**
     * Holds only the non-optional typename, so a non-category banner keeps no other data.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsBanner(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<AsBanner> {
      @Override
      public AsBanner map(ResponseReader reader) {
        // A missing __typename makes the constructor throw here as well.
        return new AsBanner(reader.readString(FIELDS[0]));
      }
    }
  }

  class Image {
    /**
     * url is optional, so an image may carry only its typename.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], url);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        // Both values are read straight from this object's reader; only a null __typename is
        // rejected.
        return new Image(reader.readString(FIELDS[0]), reader.readString(FIELDS[1]));
      }
    }
  }

  class Redirect2 {
    /**
     * The second entry is a fragment spread with no conditions, so it applies whatever the
     * redirect's typename is.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    public Redirect2(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike the other nested types, the fragment holder is required, so a redirect without its
      // Redirect fragment cannot be built.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment's fields are written into the same writer after __typename, so they land
          // in the redirect object itself rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Wraps the Redirect fragment that gives the redirect its content.
     */
    public static class Fragments {
      final Redirect redirect;

      public Fragments(Redirect redirect) {
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public Redirect redirect() {
        return this.redirect;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(redirect.marshaller());
          }
        };
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Uses the outer Redirect2.FIELDS[1] spread; if the reader returns null, the Fragments
          // constructor throws NullPointerException.
          final Redirect redirect = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<Redirect>() {
            @Override
            public Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          return new Fragments(redirect);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Redirect2> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Redirect2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The fragment is read from the same reader as __typename, because its fields sit directly
        // on the redirect object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Redirect2(__typename, fragments);
      }
    }
  }
}
