/*
 * Maps a GraphQL sub-module selection between response data and immutable Java objects, in both
 * directions. $Mapper is the entry point for reading. It first tries the AsUniverseSubModule shape
 * under a type condition and, when that read returns null, builds an AsSubModule that holds only
 * the type name. AsUniverseSubModule nests Colors2, Redirect2 and a list of Banner2, and each of
 * those holds a fragments wrapper that passes reading and writing on to ModuleColors, Redirect or
 * UniverseBanner. Mappers read and marshallers write by index into the $responseFields arrays, so
 * the array order, the reads and the writes must stay aligned, and every value class caches its
 * hash code and string form after first use.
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
 * Common type of both shapes a sub-module can take. marshaller() returns a writer that emits the
 * object's fields back in response form, so a caller can serialize either shape without knowing
 * which one it holds.
 */
public interface UniverseSubModule extends GraphqlFragment {
  ResponseFieldMarshaller marshaller();
  /**
   * Fallback shape holding only the type name; $Mapper builds it when the typed read of the full
   * shape returns null.
   */
  class AsSubModule implements UniverseSubModule {
    /**
     * Only the __typename field, marked non-optional by the false flag, which matches the null
     * check in the constructor.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    /**
     * Cached toString result, null until the first call; it stays correct for the object's
     * lifetime because every field it prints is final.
     */
    public transient volatile String $toString;

    public transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both fields are volatile, a thread that sees
     * true also sees the stored hash, and two threads racing on the first call compute the same
     * value.
     */
    public transient volatile boolean $hashCodeMemoized;

    public AsSubModule(String __typename) {
      // A null type name fails here with a NullPointerException carrying the given message, so a
      // mapper that reads a missing __typename stops at construction rather than later.
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // A new marshaller is made per call and captures this object; it writes the type name under
      // the descriptor at index 0, the same one the mapper reads.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality is by type name alone, so two AsSubModule values with the same __typename are
      // equal; an AsUniverseSubModule with the same name is not, since the instanceof check
      // rejects other classes.
      if (o instanceof AsSubModule) {
        AsSubModule that = (AsSubModule) o;
        return this.typename.equals(that.typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seeded at 1, then multiplied by 1000003 and XORed with the field hash; for example, if
        // typename.hashCode() were 5, h would become 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // The hash is stored before the flag is raised; with the two writes reversed, another
        // thread could see the flag and read a zero hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSubModule{"
          + "__typename=" + typename
          + "}";
      }
      return $toString;
    }

    public static final class AsSubModuleMapper implements ResponseFieldMapper<AsSubModule> {
      @Override
      public AsSubModule map(ResponseReader reader) {
        // Reads through the same descriptor the marshaller writes with; a null result makes the
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        return new AsSubModule(__typename);
      }
    }
  }

  /**
   * Object made of a type name plus a RedirectFragments wrapper; both reading and writing handle
   * the type name first, then the fragment.
   */
  class Redirect2 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final RedirectFragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, and a null for either throws before the object exists.
     */
    public Redirect2(String __typename, RedirectFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public RedirectFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          // The wrapper writes into this same writer rather than through writeObject, so its
          // output sits beside __typename at the same level instead of under a nested key.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Redirect2) {
        Redirect2 that = (Redirect2) o;
        // Both the type name and the wrapper must match; the wrapper in turn compares its
        // Redirect.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // The same multiply-then-XOR step is applied once per field; int multiplication wraps
        // silently on overflow, and equal inputs still give equal hashes.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Redirect{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class RedirectMapper implements ResponseFieldMapper<Redirect2> {
      /**
       * Built once with this mapper and reused on every map call, so reading many objects
       * allocates no further fragment mappers.
       */
      public final RedirectFragments.Mapper redirectFragmentsFieldMapper = new RedirectFragments.Mapper();

      @Override
      public Redirect2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader right after the type name, matching the
        // flat layout the marshaller writes.
        final RedirectFragments fragments = redirectFragmentsFieldMapper.map(reader);
        return new Redirect2(__typename, fragments);
      }
    }

    /**
     * Holds the Redirect fragment read from the enclosing object, so that fragment can be read and
     * written alongside its parent's own fields.
     */
    public static class RedirectFragments {
      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Required; the constructor rejects null, so redirect() does not return null.
       */
      public final Redirect redirect;

      public RedirectFragments(Redirect redirect) {
        this.redirect = Utils.checkNotNull(redirect, "redirect == null");
      }

      public Redirect redirect() {
        return redirect;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = redirect.marshaller();
            // writeFragment lets the Redirect marshaller add its fields to the current object
            // instead of to a child object.
            writer.writeFragment($fieldMarshaller);
          }
        };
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= redirect.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // All three wrappers in this file print the label Fragments; the field name that follows
          // tells them apart.
          $toString = "Fragments{"
            + "redirect=" + redirect
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<RedirectFragments> {
        /**
         * A fragment descriptor with no conditions, so readFragment is attempted for every object
         * this mapper sees.
         */
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final Redirect.Mapper redirectFieldMapper = new Redirect.Mapper();

        @Override
        public RedirectFragments map(ResponseReader reader) {
          // The callback maps the fragment with the shared Redirect.Mapper; a null from
          // readFragment would make the RedirectFragments constructor throw.
          final Redirect redirect = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<Redirect>() {
            @Override
            public Redirect read(ResponseReader reader) {
              return redirectFieldMapper.map(reader);
            }
          });
          return new RedirectFragments(redirect);
        }
      }
    }
  }

  /**
   * Mirrors Redirect2 line for line, with ColorsFragments wrapping a ModuleColors fragment.
   */
  class Colors2 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final ColorsFragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Colors2(String __typename, ColorsFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public ColorsFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          // As in Redirect2, the wrapper writes into the current writer, so the ModuleColors
          // fields share the object with __typename.
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Colors2) {
        Colors2 that = (Colors2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints as Colors rather than Colors2, the name of the field the object came from.
        $toString = "Colors{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    public static final class ColorsMapper implements ResponseFieldMapper<Colors2> {
      public final ColorsFragments.Mapper colorsFragmentsFieldMapper = new ColorsFragments.Mapper();

      @Override
      public Colors2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ColorsFragments fragments = colorsFragmentsFieldMapper.map(reader);
        return new Colors2(__typename, fragments);
      }
    }

    /**
     * Wrapper whose only content is the required ModuleColors fragment; a null fragment is
     * rejected at construction.
     */
    public static class ColorsFragments {
      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      public final ModuleColors moduleColors;

      public ColorsFragments(ModuleColors moduleColors) {
        this.moduleColors = Utils.checkNotNull(moduleColors, "moduleColors == null");
      }

      public ModuleColors moduleColors() {
        return moduleColors;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = moduleColors.marshaller();
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ColorsFragments) {
          ColorsFragments that = (ColorsFragments) o;
          return this.moduleColors.equals(that.moduleColors);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= moduleColors.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "moduleColors=" + moduleColors
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<ColorsFragments> {
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        public final ModuleColors.Mapper moduleColorsFieldMapper = new ModuleColors.Mapper();

        @Override
        public ColorsFragments map(ResponseReader reader) {
          // Reads ModuleColors through the reused mapper; the result goes straight into the
          // null-checking constructor.
          final ModuleColors moduleColors = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ModuleColors>() {
            @Override
            public ModuleColors read(ResponseReader reader) {
              return moduleColorsFieldMapper.map(reader);
            }
          });
          return new ColorsFragments(moduleColors);
        }
      }
    }
  }

  /**
   * Mirrors Redirect2 with a BannerFragments wrapper around UniverseBanner; instances are the
   * elements of AsUniverseSubModule.banners.
   */
  class Banner2 {
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public final String typename;

    public final BannerFragments fragments;

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public Banner2(String __typename, BannerFragments fragments) {
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BannerFragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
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

    public static final class BannerMapper implements ResponseFieldMapper<Banner2> {
      public final BannerFragments.Mapper bannerFragmentsFieldMapper = new BannerFragments.Mapper();

      @Override
      public Banner2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final BannerFragments fragments = bannerFragmentsFieldMapper.map(reader);
        return new Banner2(__typename, fragments);
      }
    }

    public static class BannerFragments {
      public transient volatile String $toString;

      public transient volatile int $hashCode;

      public transient volatile boolean $hashCodeMemoized;

      /**
       * Required and final, so universeBanner() returns the value checked at construction.
       */
      public final UniverseBanner universeBanner;

      public BannerFragments(UniverseBanner universeBanner) {
        this.universeBanner = Utils.checkNotNull(universeBanner, "universeBanner == null");
      }

      public UniverseBanner universeBanner() {
        return universeBanner;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = universeBanner.marshaller();
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BannerFragments) {
          BannerFragments that = (BannerFragments) o;
          return this.universeBanner.equals(that.universeBanner);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= universeBanner.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "universeBanner=" + universeBanner
            + "}";
        }
        return $toString;
      }

      public static final class Mapper implements ResponseFieldMapper<BannerFragments> {
        public static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Uses UniverseBanner.UniverseBannerMapper rather than a nested class named Mapper as the
         * other two wrappers do, so this type must follow that class's naming.
         */
        public final UniverseBanner.UniverseBannerMapper universeBannerFieldMapper = new UniverseBanner.UniverseBannerMapper();

        @Override
        public BannerFragments map(ResponseReader reader) {
          final UniverseBanner universeBanner = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UniverseBanner>() {
            @Override
            public UniverseBanner read(ResponseReader reader) {
              return universeBannerFieldMapper.map(reader);
            }
          });
          return new BannerFragments(universeBanner);
        }
      }
    }
  }

  /**
   * Full shape of a sub-module: a required type name plus four fields, any of which may be null.
   */
  class AsUniverseSubModule implements UniverseSubModule {
    /**
     * Index order here is the read and write order: 0 __typename, 1 title, 2 colors, 3 redirect, 4
     * banners; only __typename is non-optional, matching the constructor's single null check.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("colors", "colors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("redirect", "redirect", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banners", "banners", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public transient volatile String $toString;

    public transient volatile int $hashCode;

    public transient volatile boolean $hashCodeMemoized;

    public final String typename;

    public final String title;

    public final Colors2 colors;

    public final Redirect2 redirect;

    public final List<Banner2> banners;

    public AsUniverseSubModule(String __typename, String title, Colors2 colors,
        Redirect2 redirect, List<Banner2> banners) {
      // Only the type name is checked; the other fields are stored as given, null included.
      this.typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.colors = colors;
      this.redirect = redirect;
      // The list reference is stored as passed, with no copy made here, so the caller and
      // banners() share the same list object.
      this.banners = banners;
    }

    public String title() {
      return title;
    }

    public Colors2 colors() {
      return colors;
    }

    public Redirect2 redirect() {
      return redirect;
    }

    public List<Banner2> banners() {
      return banners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], typename);
          writer.writeString($responseFields[1], title);
          // An absent nested object is handed to writeObject as a null marshaller instead of
          // calling marshaller() on null.
          writer.writeObject($responseFields[2], colors != null ? colors.marshaller() : null);
          writer.writeObject($responseFields[3], redirect != null ? redirect.marshaller() : null);
          writer.writeList($responseFields[4], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list parameter is cast back to Banner2, and each element is written as an
              // object through its own marshaller, in list order.
              for (Banner2 item : (List<Banner2>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsUniverseSubModule) {
        AsUniverseSubModule that = (AsUniverseSubModule) o;
        // Each optional field is compared null-aware: two nulls are equal, while a null and a
        // value are not; banners use List.equals, so element order and Banner2 equality both
        // count.
        return this.typename.equals(that.typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.colors == null ? that.colors == null : this.colors.equals(that.colors))
         && (this.redirect == null ? that.redirect == null : this.redirect.equals(that.redirect))
         && (this.banners == null ? that.banners == null : this.banners.equals(that.banners));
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
        // A null optional field contributes 0, so a sub-module with no title hashes as if
        // title.hashCode() were 0.
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (colors == null) ? 0 : colors.hashCode();
        h *= 1000003;
        h ^= (redirect == null) ? 0 : redirect.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested values print through their own cached toString, so the first call here also fills
        // the caches of colors, redirect and each banner.
        $toString = "AsUniverseSubModule{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "colors=" + colors + ", "
          + "redirect=" + redirect + ", "
          + "banners=" + banners
          + "}";
      }
      return $toString;
    }

    public static final class AsUniverseSubModuleMapper implements ResponseFieldMapper<AsUniverseSubModule> {
      /**
       * Child mappers are built once with this mapper and reused across calls and list items.
       */
      public final Colors2.ColorsMapper colorsFieldMapper = new Colors2.ColorsMapper();

      public final Redirect2.RedirectMapper redirectFieldMapper = new Redirect2.RedirectMapper();

      public final Banner2.BannerMapper bannerFieldMapper = new Banner2.BannerMapper();

      @Override
      public AsUniverseSubModule map(ResponseReader reader) {
        // Reads follow the index order of $responseFields, the same order the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final Colors2 colors = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Colors2>() {
          @Override
          public Colors2 read(ResponseReader reader) {
            return colorsFieldMapper.map(reader);
          }
        });
        final Redirect2 redirect = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Redirect2>() {
          @Override
          public Redirect2 read(ResponseReader reader) {
            return redirectFieldMapper.map(reader);
          }
        });
        // Each list element is read as a nested object and mapped by the shared bannerFieldMapper.
        final List<Banner2> banners = reader.readList($responseFields[4], new ResponseReader.ListReader<Banner2>() {
          @Override
          public Banner2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner2>() {
              @Override
              public Banner2 read(ResponseReader reader) {
                return bannerFieldMapper.map(reader);
              }
            });
          }
        });
        return new AsUniverseSubModule(__typename, title, colors, redirect, banners);
      }
    }
  }

  /**
   * Reads the UniverseSubModule variant when the type matches, otherwise falls back to AsSubModule.
   */
  final class $Mapper implements ResponseFieldMapper<UniverseSubModule> {
    /**
     * The type condition names UniverseSubModule, and it is the only condition attached to the
     * read of the full shape below.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
          ResponseField.Condition.typeCondition(new String[] {"UniverseSubModule"}),
      }))
    };

    public final AsUniverseSubModule.AsUniverseSubModuleMapper asUniverseSubModuleFieldMapper = new AsUniverseSubModule.AsUniverseSubModuleMapper();

    public final AsSubModule.AsSubModuleMapper asSubModuleFieldMapper = new AsSubModule.AsSubModuleMapper();

    @Override
    public UniverseSubModule map(ResponseReader reader) {
      // Tries the full shape first; a null return is treated as a non-match and sends the reader
      // to the fallback.
      final AsUniverseSubModule asUniverseSubModule = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsUniverseSubModule>() {
        @Override
        public AsUniverseSubModule read(ResponseReader reader) {
          return asUniverseSubModuleFieldMapper.map(reader);
        }
      });
      if (asUniverseSubModule != null) {
        return asUniverseSubModule;
      }
      // The fallback reads only __typename from the same reader; a missing type name still throws
      // in the AsSubModule constructor.
      return asSubModuleFieldMapper.map(reader);
    }
  }
}
